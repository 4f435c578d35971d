/*
 * Sends user drags on the band 8 seek bar to ProfileActivity: each user change is posted to the UI
 * thread, passes trackBand8 and the bar's current progress to seebBar9OnChangeHelper, and sets
 * only the eighth of nine selectBand9Helper flags; releasing the bar stops trackBand8.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand8

class ProfileBand8SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                // Throws if trackBand8 is null; band index passed is 8.
                activity.seebBar9OnChangeHelper(trackBand8!!, seekBar.progress, 8)
                activity.selectBand9Helper(false, false, false, false, false,
                        false, false, true, false)
            }
        })
    }
    /**
     * Nothing happens when a touch begins; trackBand8 is stopped only on release.
     */
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        if (trackBand8 != null) {
            trackBand8!!.stop()
        }
    }

}
