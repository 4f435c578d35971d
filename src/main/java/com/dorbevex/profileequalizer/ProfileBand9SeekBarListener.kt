/*
 * Sends user drags on the band 9 seek bar to ProfileActivity: each user change is posted to the UI
 * thread, passes trackBand9 and the bar's current progress to seebBar9OnChangeHelper, and sets
 * only the last of nine selectBand9Helper flags; releasing the bar stops trackBand9.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand9

class ProfileBand9SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                // Throws if trackBand9 is null; band index passed is 9.
                activity.seebBar9OnChangeHelper(trackBand9!!, seekBar.progress, 9)
                activity.selectBand9Helper(false, false, false, false, false,
                        false, false, false, true)
            }
        })
    }
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        // The null check lets a release before trackBand9 is set pass without error.
        if (trackBand9 != null) {
            trackBand9!!.stop()
        }
    }

}
