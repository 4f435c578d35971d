/*
 * Sends user drags to the activity on the UI thread by calling seekBar5ChangeHelper with
 * trackBandd, the progress and bandD, then selectBand5Helper with only the fourth of five flags
 * true; stopping touch stops trackBandd.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBandd

class ProfileBand3600SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable {
            // Changes that do not come from the user are skipped.
            if (fromUser){
                activity.seekBar5ChangeHelper(trackBandd!!, seekBar.progress, activity.bandD)
                activity.selectBand5Helper(false, false, false, true, false)
            }
        })
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (trackBandd != null) {
            trackBandd!!.stop()
        }
    }
}
