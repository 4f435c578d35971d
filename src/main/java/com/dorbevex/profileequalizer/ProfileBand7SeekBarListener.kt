/*
 * Passes user drags to the activity on the UI thread by calling seebBar9OnChangeHelper with
 * trackBand7 and the progress, then marking this band through selectBand9Helper, where only the
 * seventh of nine flags is true; when touch ends, trackBand7 is stopped if it exists.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand7

class ProfileBand7SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            // Only changes made by the user reach the helpers; changes set from code are skipped.
            if (fromUser){
                // Throws if trackBand7 is null; band index passed is 7.
                activity.seebBar9OnChangeHelper(trackBand7!!, seekBar.progress, 7)
                activity.selectBand9Helper(false, false, false, false, false,
                        false, true, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        if (trackBand7 != null) {
            trackBand7!!.stop()
        }
    }

}
