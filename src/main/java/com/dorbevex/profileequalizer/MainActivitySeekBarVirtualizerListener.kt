/*
 * Applies the virtualizer slider live and saves it on release. Each change lazily creates the
 * activity's Virtualizer, sets its strength, enables it and turns the toggle on. Ending a drag
 * saves the strength and the switch state through xmlTool.
 */
package com.dorbevex.profileequalizer

import android.media.audiofx.Virtualizer
import android.widget.SeekBar
import android.widget.Toast

internal class MainActivitySeekBarVirtualizerListener(private val activity: MainActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        try {
            if (activity.virtualizer == null)
                // Highest Int priority on audio session 0; the effect is created once, then
                // reused.
                activity.virtualizer = Virtualizer(Int.MAX_VALUE, 0)
            activity.virtualizer!!.setStrength(activity.seekBarVirtualizer!!.progress.toShort())
            activity.virtualizer!!.setEnabled(true)
            if (!activity.switchVirtualizer!!.isChecked) activity.switchVirtualizer!!.performClick()
        } catch (e: RuntimeException) {
            Toast.makeText(activity.applicationContext, R.string.DeactivateEqVirtualization, Toast.LENGTH_LONG).show()
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.customVirtualizer!!.strength = seekBar.progress
        activity.customVirtualizer!!.active = activity.switchVirtualizer!!.isChecked
        activity.xmlTool!!.saveVirtualizer(activity.mainContext!!, activity.customVirtualizer!!)

    }
}
