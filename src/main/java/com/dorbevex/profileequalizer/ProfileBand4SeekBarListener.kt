/*
 * Sends user drags on the band 4 seek bar to ProfileActivity: each user change, posted to the UI
 * thread, gives trackBand4, the bar's progress and band number 4 to seebBar9OnChangeHelper and
 * sets only the fourth of nine selectBand9Helper flags; releasing the bar stops trackBand4.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand4

class ProfileBand4SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            // Progress set from code, with fromUser false, changes nothing.
            if (fromUser){
                activity.seebBar9OnChangeHelper(trackBand4!!, seekBar.progress, 4)
                activity.selectBand9Helper(false, false, false, true, false,
                        false, false, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        if (trackBand4 != null) {
            trackBand4!!.stop()
        }
    }

}
