/*
 * Sends user drags to the activity on the UI thread by calling seebBar9OnChangeHelper with
 * trackBand3, the progress and index 3, then selectBand9Helper with only the third of nine flags
 * true; releasing the bar stops trackBand3.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand3

class ProfileBand3SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                activity.seebBar9OnChangeHelper(trackBand3!!, seekBar.progress, 3)
                activity.selectBand9Helper(false, false, true, false, false,
                        false, false, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        // A null check lets the bar be released before the track exists.
        if (trackBand3 != null) {
            trackBand3!!.stop()
        }
    }

}
