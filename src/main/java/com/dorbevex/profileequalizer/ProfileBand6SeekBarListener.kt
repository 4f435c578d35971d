/*
 * Passes user drags to the activity on the UI thread by calling seebBar9OnChangeHelper with
 * trackBand6 and the progress, then marking this band through selectBand9Helper, where only the
 * sixth of nine flags is true; when touch ends, trackBand6 is stopped if it exists.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand6

class ProfileBand6SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            // Only changes made by the user reach the helpers; changes set from code are skipped.
            if (fromUser){
                // Throws if trackBand6 is null; band index passed is 6.
                activity.seebBar9OnChangeHelper(trackBand6!!, seekBar.progress, 6)
                activity.selectBand9Helper(false, false, false, false, false,
                        true, false, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        if (trackBand6 != null) {
            trackBand6!!.stop()
        }
    }

}
