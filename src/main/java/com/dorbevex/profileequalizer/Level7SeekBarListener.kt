/*
 * Handles drags on the seventh slider of the 10-band screen. On the UI thread, user changes call
 * selectLevelHelper10Band with only the seventh flag true, then call seekBar10SetterHelper, then
 * write the level to textViewLevel7.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar

class Level7SeekBarListener(private val activity: CustomEqualizerActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread {
            if (fromUser) {
                activity.selectLevelHelper10Band(false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false
                )
                activity.seekBar10SetterHelper()
                // Progress is in tenths, scaled by stepSizeAdjustment: progress 35 with an
                // adjustment of 2 gives 7.0 before df formats it.
                activity.textViewLevel7.text = activity.df.format(activity.seekBar7!!.progress / 10.0f * activity.stepSizeAdjustment) + " dB"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
