/*
 * Hands user drags to the activity on the UI thread by calling seekBar5ChangeHelper with
 * trackBandc, the progress and bandC, then selectBand5Helper with only the third of five flags
 * true; releasing the bar stops trackBandc.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.dorbevex.profileequalizer.ProfileActivity.Companion.trackBandc

class ProfileBand910SeekBarListener(private val activity: ProfileActivity)  : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread(Runnable{
            if (fromUser){
                activity.seekBar5ChangeHelper(trackBandc!!, seekBar.progress,activity.bandC)
                activity.selectBand5Helper(false, false, true, false, false)
            }
        })
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // A null check lets touch end safely before the track exists.
        if (trackBandc != null) {
            trackBandc!!.stop()
        }
    }
}
