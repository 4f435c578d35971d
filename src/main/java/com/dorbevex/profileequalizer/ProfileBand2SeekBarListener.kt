/*
 * Forwards user drags to the activity on the UI thread by calling seebBar9OnChangeHelper with
 * trackBand2, the progress and band index 2, then selectBand9Helper with only the second of nine
 * flags true; releasing the bar stops trackBand2.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBand2

class ProfileBand2SeekBarListener(private val activity: ProfileActivity) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                // Throws if trackBand2 is still null when the user drags.
                activity.seebBar9OnChangeHelper(trackBand2!!, seekBar.progress, 2)
                activity.selectBand9Helper(false, true, false, false, false,
                        false, false, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {
        if (trackBand2 != null) {
            trackBand2!!.stop()
        }
    }

}
