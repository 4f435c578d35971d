/*
 * Forwards user drags of one seek bar to the activity on the UI thread by calling
 * seekBar5ChangeHelper with trackBandb, the progress and bandB, then selectBand5Helper with only
 * the second of five flags true; releasing the bar stops trackBandb.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBandb

class ProfileBand230SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            // Progress set from code is ignored, so only touch changes reach the helpers.
            if (fromUser){
                activity.seekBar5ChangeHelper(trackBandb!!, seekBar.progress, activity.bandB)
                activity.selectBand5Helper(false, true, false, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (trackBandb != null) {
            trackBandb!!.stop()
        }
    }
}
