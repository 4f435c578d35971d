/*
 * Handles user drags on the 60 band seek bar by flagging the first of five bands, then running the
 * five-band setter and refreshing the dB label.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar

class Band60SeekBarListener(private val activity: CustomEqualizerActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The framework calls onProgressChanged on the UI thread, so runOnUiThread runs this block
        // at once rather than posting it.
        activity.runOnUiThread {
            if (fromUser) {
                activity.selectLevelHelper5Band(true, false, false, false, false)
                activity.seekBar5SetterHelper()
                activity.textViewLevelBand60.text =
                    activity.df.format(activity.seekBar60!!.progress / 10f * activity.stepSizeAdjustment) + " dB"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
