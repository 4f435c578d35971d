/*
 * Passes user drags to the activity on the UI thread by calling seekBar5ChangeHelper with
 * trackBanda, the progress and bandA, then selectBand5Helper with only the first of five flags
 * true; releasing the bar stops trackBanda.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBanda

class ProfileBand60SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                // Throws if trackBanda is null at the time of the drag.
                activity.seekBar5ChangeHelper(trackBanda!!, seekBar.progress, activity.bandA)
                activity.selectBand5Helper(true, false, false, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (trackBanda != null) {
            trackBanda!!.stop()
        }
    }
}
