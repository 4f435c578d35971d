/*
 * Listens to the band 8 seek bar of CustomEqualizerActivity. On each change made by the user, it
 * marks band 8 as selected through selectLevelHelper10Band, calls seekBar10SetterHelper, and then
 * writes the bar's level in dB to textViewLevel8. Changes made by code are ignored, and touch
 * start and stop do nothing.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar

class Level8SeekBarListener(private val activity: CustomEqualizerActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // runOnUiThread posts the body to the UI thread, or runs it at once when the listener is
        // already on that thread.
        activity.runOnUiThread {
            if (fromUser) {
                // Only the eighth flag is true, marking band 8 as selected.
                activity.selectLevelHelper10Band(false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false
                )
                // Runs after the selection flags are set and before the label is written.
                activity.seekBar10SetterHelper()
                // Progress 120 with stepSizeAdjustment 0.5 gives 12 / 2 = 6.0, shown as df's
                // format plus " dB".
                activity.textViewLevel8.text = activity.df.format(activity.seekBar8!!.progress / 10.0f * activity.stepSizeAdjustment) + " dB"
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
