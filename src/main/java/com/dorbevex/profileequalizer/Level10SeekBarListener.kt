/*
 * Handles user drags on seekBar10 of the ten-band layout. It sets only the tenth of ten flags,
 * runs seekBar10SetterHelper and writes the scaled level to textViewLevel10.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar

class Level10SeekBarListener(private val activity: CustomEqualizerActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread {
            // Progress changes made by code report fromUser as false and are skipped, so only
            // touches reach the helpers.
            if (fromUser) {
                activity.selectLevelHelper10Band(false, false, false, false, false, false, false, false, false, true)
                activity.seekBar10SetterHelper()
                activity.textViewLevel10.text =
                    activity.df.format(activity.seekBar10!!.progress / 10f * activity.stepSizeAdjustment) + " dB"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
