/*
 * Ties the bass boost slider to StaticBassBoost and the saved settings. Each change enables the
 * shared boost at the slider's strength and turns the switch on. Releasing the slider saves the
 * strength and the switch state. bassboostIsChanging stays true from the first change until
 * release.
 */
package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.Toast

import com.dorbevex.profileequalizer.Static.StaticBassBoost

internal class MainActivitySeekBarBassBoostListener(private val activity: MainActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.bassboostIsChanging = true
        try {
            StaticBassBoost.isBassBoostActive = true
            StaticBassBoost.bassboosStrength = activity.seekBarBassBoost!!.progress.toShort()
            activity.activateEqualizer()
            // performClick also runs the switch's click handling, and it fires only when the
            // switch is off.
            if (!activity.switchBassBoost!!.isChecked) activity.switchBassBoost!!.performClick()
        } catch (e: RuntimeException) {
            Toast.makeText(activity.applicationContext, R.string.deactivatOtherEqualizer, Toast.LENGTH_LONG).show()
            StaticBassBoost.deactivateBassBoost()
            activity.switchBassBoost!!.isChecked = false
            activity.customBassBoost!!.strength = activity.seekBarBassBoost!!.progress
            activity.customBassBoost!!.active = false
            activity.xmlTool!!.saveBassBoost(activity.mainContext!!, activity.customBassBoost!!)
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.customBassBoost!!.strength = seekBar.progress
        activity.customBassBoost!!.active = activity.switchBassBoost!!.isChecked
        activity.bassboostIsChanging = false
        activity.xmlTool!!.saveBassBoost(activity.mainContext!!, activity.customBassBoost!!)

    }
}
