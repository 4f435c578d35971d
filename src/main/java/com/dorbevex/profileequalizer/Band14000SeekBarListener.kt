/*
 * Handles user drags on the 14000 band seek bar. It flags the fifth of five bands, runs the
 * activity's five-band setter, then writes the scaled level as dB text.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar

class Band14000SeekBarListener(private val activity: CustomEqualizerActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.runOnUiThread {
            if (fromUser) {
                activity.selectLevelHelper5Band(false, false, false, false, true)
                activity.seekBar5SetterHelper()
                // A progress of 35 with a stepSizeAdjustment of 1 gives 3.5 before df formats it.
                activity.textViewLevelBand14000.text =
                    activity.df.format(activity.seekBar14000!!.progress / 10f * activity.stepSizeAdjustment) + " dB"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
