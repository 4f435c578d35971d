/*
 * Hands user drags to the activity on the UI thread by calling seekBar5ChangeHelper with
 * trackBande, the progress and bandE, then selectBand5Helper with only the fifth of five flags
 * true; releasing the bar stops trackBande.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBande

class ProfileBand8kSeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                // Throws if trackBande is still null when the user drags.
                activity.seekBar5ChangeHelper(trackBande!!, seekBar.progress, activity.bandE)
                activity.selectBand5Helper(false, false, false, false, true)
            }
        })
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (trackBande != null) {
            trackBande!!.stop()
        }
    }
}
