package com.dorbevex.profileequalizer

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner

import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * The companion flags are shared by every MainActivity instance, so their values survive the
 * activity being recreated.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        var bool10band = false
        var lastActivatedBand10 = false
        var wasEqualizerActive = false
    }

    var mainContext: Context? = null
    private var spinnerEqualizerPresets: AppCompatSpinner? = null
    var spinnerProfile: AppCompatSpinner? = null
    private var switchBassBoost: MaterialSwitch? = null
    var switchEqualizerOn: MaterialSwitch? = null
    private lateinit var switchNoiseReduction: MaterialSwitch
    var switchProfileOn: MaterialSwitch? = null
    private var switchVirtualizer: MaterialSwitch? = null
    var xmlTool: XmlTool? = null
    private var bandCount: Short = 1
    private val logger = ta.c.a.a {}

    /**
     * Fills the profile spinner from the list that matches the current band mode and selects the
     * active profile. If either list or the spinner is null, the exception is logged and the
     * spinner stays as it was.
     */
    private fun setProfileSpinner() {
        try {
            if (!StaticDynamicProcessing.band5) {
                // 10-band mode
                val arrayListProfile = Static10BandProfile.arrayListProfile!!
                val profileNames = arrayListProfile.map { it.name }
                val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, profileNames).apply {
                    setDropDownViewResource(R.layout.spinner_style)
                }
                spinnerProfile!!.adapter = adapter
                // the last active profile is the one selected
                val activeIndex = arrayListProfile.indexOfLast { it.isActive }
                if (activeIndex >= 0) {
                    spinnerProfile!!.setSelection(activeIndex)
                }
            } else {
                // 5-band mode
                val arrayListProfile = StaticProfile.arrayListProfile!!
                val profileNames = arrayListProfile.map { it.name }
                val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, profileNames).apply {
                    setDropDownViewResource(R.layout.spinner_style)
                }
                spinnerProfile!!.adapter = adapter
                val activeIndex = arrayListProfile.indexOfLast { it.isActive }
                if (activeIndex >= 0) {
                    spinnerProfile!!.setSelection(activeIndex)
                }
            }
        } catch (e: Exception) {
            logger.a("SetSpinnerProfileError: ${e.stackTraceToString()}")
        }
    }
    private fun setSpinners() {
        // Android also calls onItemSelected when an adapter is set or setSelection runs. The
        // startup and back-from flags stop those calls from being treated as a user choice.
        spinnerProfile!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                if (0 <= position) {
                    if (!startup && !backFromProfileActivity && !backFromPresetActivity) {
                        try {
                            // When the profile switch is off, it is clicked on here instead of the
                            // profile being saved. Its click handler then does the activation.
                            if (!switchProfileOn!!.isChecked && !StaticOptions.isOnlyEq && !backFromProfileActivity) {
                                switchProfileOn!!.performClick()
                            } else {
                                if (!StaticDynamicProcessing.band5) {
                                    // All profiles are cleared first, so that only the chosen
                                    // profile is marked active. Matching is by name.
                                    Static10BandProfile.setProfilesInActive()
                                    if (spinnerProfile!!.selectedItem != null) {
                                        Static10BandProfile.setProfileActice(
                                            spinnerProfile!!.selectedItem.toString()
                                        )
                                    } else {
                                        // This fallback is used when the spinner has no selection.
                                        Static10BandProfile.setProfileActice("Standard")
                                    }
                                    if (Static10BandProfile.arrayListProfile != null) {
                                        xmlTool!!.saveEightBandProfilesToXml(
                                            Static10BandProfile.arrayListProfile,
                                            mainContext!!
                                        )
                                    }
                                } else {
                                    StaticProfile.setProfilesInActive()
                                    if (spinnerProfile!!.selectedItem != null) {
                                        StaticProfile.setProfileActice(
                                            spinnerProfile!!.selectedItem.toString()
                                        )
                                    } else {
                                        StaticProfile.setProfileActice("Standard")
                                    }
                                    if (StaticProfile.arrayListProfile != null) {
                                        xmlTool!!.saveProfilesToXml(
                                            StaticProfile.arrayListProfile,
                                            mainContext!!
                                        )
                                    }
                                }
                                // The equalizer is reapplied only after the new active profile has
                                // been saved.
                                StaticDynamicProcessing.activateEqualizerWithPreset()
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // This is set even when the selection was suppressed, so it only records that
                    // the spinner has reported a selection at least once.
                    spinnerProfileSetted = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        spinnerEqualizerPresets!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                v: View?,
                position: Int,
                id: Long
            ) {
                if (0 <= position) {
                    if (!startup && !backFromPresetActivity && !backFromProfileActivity) {
                        try {
                            // If the equalizer is off, clicking its switch runs activateEqualizer,
                            // and setPresetActive is not called here.
                            if (!switchEqualizerOn!!.isChecked) {
                                if (!backFromPresetActivity) {
                                    switchEqualizerOn!!.performClick()
                                }
                            } else {
                                setPresetActive()
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // Both back-from flags are reset only here and not in the profile listener.
                    // This means only the first preset selection event after returning is ignored.
                    backFromPresetActivity = false
                    backFromProfileActivity = false
                    spinnerPresetSetted = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Unchecked switches get their thumb icon cleared before the listeners are attached, because
     * the listeners react only to later changes.
     */
    private fun setSwitchOberservers() {
        if (!switchNoiseReduction.isChecked) {
            switchNoiseReduction.thumbIconDrawable = null
        }
        if (!switchProfileOn!!.isChecked) {
            switchProfileOn!!.thumbIconDrawable = null
        }
        if (!switchVirtualizer!!.isChecked) {
            switchVirtualizer!!.thumbIconDrawable = null
        }
        if (!switchEqualizerOn!!.isChecked) {
            switchEqualizerOn!!.thumbIconDrawable = null
        }
        if (!switchBassBoost!!.isChecked) {
            switchBassBoost!!.thumbIconDrawable = null
        }
        switchNoiseReduction.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                switchNoiseReduction.thumbIconDrawable =
                    getDrawable(R.drawable.check)
            } else {
                switchNoiseReduction.thumbIconDrawable = null
            }
        }
        switchProfileOn!!.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                switchProfileOn!!.thumbIconDrawable = getDrawable(R.drawable.check)
            } else {
                switchProfileOn!!.thumbIconDrawable = null
            }
        }
        switchEqualizerOn!!.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                switchEqualizerOn!!.thumbIconDrawable = getDrawable(R.drawable.check)
            } else {
                switchEqualizerOn!!.thumbIconDrawable = null
            }
        }
        switchBassBoost!!.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                switchBassBoost!!.thumbIconDrawable = getDrawable(R.drawable.check)
            } else {
                switchBassBoost!!.thumbIconDrawable = null
            }
        }
        switchVirtualizer!!.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                switchVirtualizer!!.thumbIconDrawable = getDrawable(R.drawable.check)
            } else {
                switchVirtualizer!!.thumbIconDrawable = null
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setSwitchOnClickListener() {
        switchEqualizerOn!!.setOnClickListener { view ->
            if (switchEqualizerOn!!.isChecked) {
                activateEqualizer()
            } else {
                // Bass boost and noise reduction are clicked off before the equalizer is
                // deactivated. This lets their own click handlers run and keeps their switches in
                // step.
                if (switchBassBoost!!.isChecked) {
                    switchBassBoost!!.performClick()
                }
                if (switchNoiseReduction.isChecked) {
                    switchNoiseReduction.performClick()
                }
                deactivateEqualizer()
            }
        }
        switchNoiseReduction.setOnClickListener { view -> onSwitchNoiseReductionClick(this, view) }
        switchProfileOn!!.setOnClickListener { view -> onSwitchProfileOnClick(this, view) }
        switchBassBoost!!.setOnClickListener { view -> onSwitchBassBoostClick(this, view) }
        switchVirtualizer!!.setOnClickListener { view -> onSwitchVirtualizerClick(this, view) }
    }

}
