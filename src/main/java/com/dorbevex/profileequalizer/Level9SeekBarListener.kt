/*
 * Listens to the band 9 seek bar of CustomEqualizerActivity. A user drag flags band 9 alone as
 * selected, calls seekBar10SetterHelper, and then shows the bar's dB value in textViewLevel9. All
 * of this work runs through runOnUiThread.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar

class Level9SeekBarListener(private val activity: CustomEqualizerActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // runOnUiThread runs the body at once when it is already on the UI thread, and otherwise
        // posts it there.
        activity.runOnUiThread {
            // Ignores setProgress calls from code, so restoring bands doesn't reselect band 9.
            if (fromUser) {
                activity.selectLevelHelper10Band(false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false
                )
                activity.seekBar10SetterHelper()
                // Example: progress 50 and stepSizeAdjustment 2 give 5.0 * 2 = 10.0 before
                // formatting.
                activity.textViewLevel9.text = activity.df.format(activity.seekBar9!!.progress / 10.0f * activity.stepSizeAdjustment) + " dB"
            }
        }
    }

    /**
     * Touch start and stop do nothing, so only progress changes update the selection and the
     * label.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
