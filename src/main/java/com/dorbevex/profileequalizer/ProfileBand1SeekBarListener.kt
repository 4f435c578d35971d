/*
 * Sends user drags on the band 1 seek bar to ProfileActivity: each user change, posted to the UI
 * thread, gives trackBand1, the bar's progress and band number 1 to seebBar9OnChangeHelper and
 * sets only the first selectBand9Helper flag; lifting the finger stops trackBand1.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand1

class ProfileBand1SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                // Needs trackBand1 set before any drag, or !! throws.
                activity.seebBar9OnChangeHelper(trackBand1!!, seekBar.progress, 1)
                activity.selectBand9Helper(true, false, false, false, false,
                        false, false, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        if (trackBand1 != null) {
            trackBand1!!.stop()
        }
    }

}
