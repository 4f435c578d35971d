package com.dorbevex.profileequalizer

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorbevex.profileequalizer.Static.Static10BandEqSettings
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog
import i.c_2
import java.text.DecimalFormat
import java.text.NumberFormat

class CustomEqualizerActivity : c_2() {

    private var startup: Boolean = true

    var scrollView2: HorizontalScrollView? = null
        private set
    var seekBar1: SeekBar? = null
        private set
    var seekBar2: SeekBar? = null
        private set
    var seekBar3: SeekBar? = null
        private set
    var seekBar4: SeekBar? = null
        private set
    var seekBar5: SeekBar? = null
        private set
    var seekBar6: SeekBar? = null
        private set
    var seekBar7: SeekBar? = null
        private set
    var seekBar8: SeekBar? = null
        private set
    var seekBar9: SeekBar? = null
        private set
    var seekBar10: SeekBar? = null
        private set
    var seekBar60: SeekBar? = null
        private set
    var seekBar230: SeekBar? = null
        private set
    var seekBar910: SeekBar? = null
        private set
    var seekBar3600: SeekBar? = null
        private set
    var seekBar14000: SeekBar? = null
        private set
    var constraintViewBand5: ConstraintLayout? = null
        private set

    var spinnerPresets: AppCompatSpinner? = null
        private set

    lateinit var textViewLevel1: TextView

    lateinit var textViewLevel2: TextView

    lateinit var textViewLevel3: TextView
    lateinit var textViewLevel4: TextView

    lateinit var textViewLevel5: TextView
    lateinit var textViewLevel6: TextView
    lateinit var textViewLevel7: TextView

    lateinit var textViewLevel8: TextView
    lateinit var textViewLevel9: TextView

    lateinit var textViewLevel10: TextView

    lateinit var buttonLevelUpRight: Button

    lateinit var buttonLevelDownRight: Button

    lateinit var buttonLevelUpLeft: Button

    lateinit var buttonLevelDownLeft: Button

    lateinit var buttonSelectLevel14000: Button

    lateinit var buttonSelectLevel1: Button

    lateinit var buttonSelectLevel2: Button

    lateinit var buttonSelectLevel3: Button

    lateinit var buttonSelectLevel4: Button

    lateinit var buttonSelectLevel5: Button
    lateinit var buttonSelectLevel6: Button

    lateinit var buttonSelectLevel7: Button

    lateinit var buttonSelectLevel8: Button

    lateinit var buttonSelectLevel9: Button

    lateinit var buttonSelectLevel10: Button

    lateinit var buttonSelectLevel60: Button

    lateinit var buttonSelectLevel230: Button

    lateinit var buttonSelectLevel910: Button

    lateinit var buttonSelectLevel3600: Button

    var editTextSelectedPreset: EditText? = null
        private set

    lateinit var textViewLevelBand14000: TextView

    private var xmlTool: XmlTool? = null

    var proVersionDialog : PresetProVersionDialog? = null
        private set

    var imgArrowLeft: ImageView? = null
        private set
    var imgArrowRight: ImageView? = null
        private set

    private var wasSavedClicked: Boolean = false // was a Preset saved by Button clicked?
    var a: Short = 0
        private set

    lateinit var nf: NumberFormat
    /**
     * Formats with at most one decimal digit and no trailing zero, for example 1.26 becomes "1.3"
     * and 3.0 becomes "3".
     */
    val df: DecimalFormat = DecimalFormat("#.#")

    var stepSizeAdjustment = 1f
        private set


    /**
     * Selecting an item activates the preset with that name, updates the name field and the
     * SeekBars, saves the settings and applies them.
     */
    private fun setSpinnerOnClickListener() {
        // What to do when the Preset in the spinner is changed.
        spinnerPresets!!.setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // The work is posted via runOnUiThread, which runs it at once when already on
                    // the UI thread, so the preset switch, SeekBar update and save happen in a
                    // single pass.
                    runOnUiThread {
                        // A negative position only clears the startup flag. No preset is
                        // activated, nothing is saved, and the SeekBars keep their positions.
                        if(position >= 0) {
                            // A selection made in the spinner is not a save by button, so the flag
                            // is reset before the new preset is applied.
                            wasSavedClicked = false

                            // The band5 flag decides which preset stores are used: the 10-band
                            // ones or the 5-band standard and custom ones.
                            if(!StaticDynamicProcessing.band5) {
                                // Deactivate all presets
                                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                                Static10CustomPresets.set10CustomEqualizerPresetInActive()

                                if (spinnerPresets!!.selectedItem != null) {
                                    Static10CustomPresets.setCustomEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                                    Static10StandardPresets.setStandardEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                                } else {
                                    // With no selected item, the standard preset named "Flat" is
                                    // used as the fallback.
                                    Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                                }

                                // Check if standard preset or new preset
                                if (!lookIfStandardPresetIsActive()) {
                                    if (Static10CustomPresets.active10Preset != null) {
                                        editTextSelectedPreset!!.setText(
                                            Static10CustomPresets.active10Preset!!.name
                                        )
                                    }
                                } else {
                                    editTextSelectedPreset!!.setText("")
                                }

                                // Set the SeekBar positions
                                setSeekBars()

                                // Selecting a preset always switches the equalizer on and marks
                                // every band setting true before the settings are saved.
                                StaticDynamicProcessing.equalizerOn = true
                                Static10BandEqSettings.equalizerSettings!!.forEach { it.setting = true }
                                // A failed save is only printed. The preset is still activated
                                // below, so playback and the stored XML can differ until the next
                                // save.
                                try {
                                    xmlTool!!.save10BandEqualizerSettingsToXml(
                                        Static10BandEqSettings.equalizerSettings,
                                        applicationContext
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                StaticDynamicProcessing.activateEqualizerWithPreset()
                            } else { // For 5-Band equalizer
                                // Deactivate all presets
                                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()

                                if (spinnerPresets!!.selectedItem != null) {
                                    StaticStandardEqualizerPresets.setEqualizerPresetActive(
                                        spinnerPresets!!.selectedItem.toString()
                                    )
                                    StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(
                                        spinnerPresets!!.selectedItem.toString()
                                    )
                                } else {
                                    StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                                }

                                // Check if standard preset or new preset
                                if (!lookIfStandardPresetIsActive()) {
                                    editTextSelectedPreset!!.setText(StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.name)
                                } else {
                                    editTextSelectedPreset!!.setText("")
                                }

                                // Set the SeekBars
                                setSeekBars()

                                StaticDynamicProcessing.equalizerOn = true
                                // The 5-band branch also sets and saves the 10-band settings list.
                                Static10BandEqSettings.equalizerSettings!!.forEach { it.setting = true }

                                try {
                                    xmlTool!!.save10BandEqualizerSettingsToXml(
                                        Static10BandEqSettings.equalizerSettings,
                                        applicationContext
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                StaticDynamicProcessing.activateEqualizerWithPreset()
                            }
                        } else {
                            startup = false
                        }
                    }
                }

                // When nothing is selected, the previously active preset stays in effect.
                override fun onNothingSelected(arg0: AdapterView<*>?) {}
            })
    }

    // Sets the spinner's active preset
    fun setSpinnerToActivePreset() {

        setPresetsSpinner()

        StaticDynamicProcessing.activateEqualizerWithPreset()
    }

    companion object {

    }
}
