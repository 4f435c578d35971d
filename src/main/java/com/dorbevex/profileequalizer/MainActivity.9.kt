package com.dorbevex.profileequalizer

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.google.android.material.materialswitch.MaterialSwitch

class MainActivity : AppCompatActivity() {
    private var switchEqualizerOn: MaterialSwitch? = null
    private var isEqualizerActive: EqualizerSetting? = null
    private var backFromPresetActivity: Boolean = false
    private var backFromProfileActivity: Boolean = false
    private lateinit var constraintNoiseReduction: ConstraintLayout
    private lateinit var switchNoiseReduction: MaterialSwitch
    private lateinit var constraintLayoutVisualizer: ConstraintLayout
    var mainContext: Context? = null
    var xmlTool: XmlTool? = null

    // Handles the results coming back from the other screens: restores the noise reduction,
    // visualizer and profile views, reloads the saved profiles and presets and refreshes
    // the spinners and seekbars.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Options screen: apply the visibility toggles for noise reduction, the profile panel and
        // the visualizer.
        if (requestCode == 2) {
            if (StaticOptions.isNoiseReductionOn) {
                constraintNoiseReduction.visibility = View.VISIBLE
                if (StaticOptions.isNoiseReductionMain) {
                    switchNoiseReduction.isChecked = true
                } else {
                    switchNoiseReduction.isChecked = false
                }
            } else {
                constraintNoiseReduction.visibility = View.GONE
                // Noise reduction was switched off on the options screen while it was the main
                // processing. Clear that role, and if the equalizer is on, go back to plain
                // equalizer processing. Then persist the matching named setting as false so the
                // next load agrees.
                if (StaticOptions.isNoiseReductionMain) {
                    StaticOptions.isNoiseReductionMain = false
                    if (switchEqualizerOn!!.isChecked) {
                        StaticDynamicProcessing.deactivateDynamic()
                        StaticDynamicProcessing.setEqualizer()
                        StaticDynamicProcessing.activateEqualizerWithPreset()
                        for (es in StaticEqualizerSettings.equalizerSettings!!) {
                            if (es.name == StaticOptions.noiseReductionMainText) {
                                es.setSetting(false)
                            }
                        }
                        xmlTool!!.saveEqualizerSettingsToXml(
                            StaticEqualizerSettings.equalizerSettings!!,
                            applicationContext
                        )
                    }
                }
            }
            if (StaticOptions.isOnlyEq) {
                getConstraintProfile().visibility = View.GONE
            } else {
                getConstraintProfile().visibility = View.VISIBLE
            }
            if (StaticOptions.isVisualizerOn) {
                constraintLayoutVisualizer.visibility = View.VISIBLE
            } else {
                constraintLayoutVisualizer.visibility = View.GONE
            }
        }
        // Profile screen: reload profiles from XML, then restore the preset and profile that were
        // active before leaving.
        if (requestCode == 0) {
            backFromProfileActivity = true

            setEqualizerSpinner()
            setProfileSpinner()
            xmlTool!!.loadSavedProfilefromXml(mainContext!!)
            xmlTool!!.loadProfileSettingsFromXml(mainContext!!)
            xmlTool!!.loadEightBandProfilefromXml(mainContext!!)
            // When band5 is false, the 10-band preset and profile objects are restored. Otherwise
            // the standard, custom and StaticProfile objects are used.
            if (!StaticDynamicProcessing.band5) {
                // Standard is applied before custom, so if both snapshots are set, the custom
                // preset is activated last.
                if (Static10CustomPresets.active10PresetBefore != null || Static10StandardPresets.active10StandardPresetBefore != null) {
                    if (Static10StandardPresets.active10StandardPresetBefore != null) {
                        Static10StandardPresets.setStandardEqualizerPresetActive(
                            Static10StandardPresets.active10StandardPresetBefore!!
                        )
                    }
                    if (Static10CustomPresets.active10PresetBefore != null) {
                        Static10CustomPresets.setCustomEqualizerPresetActive(
                            Static10CustomPresets.active10PresetBefore!!
                        )
                    }
                }
                if (Static10BandProfile.activeProfileBefore != null) {
                    // The previous profile is reapplied only if the current one is active. This
                    // assumes activeProfile is non-null whenever activeProfileBefore is set.
                    if (Static10BandProfile.activeProfile!!.isActive) {
                        Static10BandProfile.setProfileActice(Static10BandProfile.activeProfileBefore!!)
                    }
                }
                StaticDynamicProcessing.setProfileSetting(false)
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                // Profile processing is turned back on at most once per return, then the flag is
                // cleared.
                if (Static10BandProfile.profileWasActive) {
                    StaticDynamicProcessing.setProfileOn(true)
                    Static10BandProfile.profileWasActive = false
                }
                // Clear the snapshots so a later return does not reapply stale selections.
                Static10BandProfile.activeProfileBefore = null
                Static10StandardPresets.active10StandardPresetBefore = null
                Static10CustomPresets.active10PresetBefore = null
                // Refresh the switches and seekbars from the state restored above.
                getAndSetIsProfileActivated()
                getAndSetIsEqualizerActive()
                setPresetSeekbars()
            } else {
                StaticDynamicProcessing.setProfileSetting(false)
                // Deactivate all standard presets first, so that only the restored one ends up
                // active. The same saved preset is then passed to both the standard and custom
                // lists.
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                if (StaticStandardEqualizerPresets.activPresetBefore != null) {
                    StaticStandardEqualizerPresets.setEqualizerPresetActive(
                        StaticStandardEqualizerPresets.activPresetBefore!!
                    )
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(
                        StaticStandardEqualizerPresets.activPresetBefore!!
                    )
                }
                if (StaticProfile.activeProfileBefore != null) {
                    if (StaticProfile.activeProfile!!.isActive) {
                        StaticProfile.setProfileActice(StaticProfile.activeProfileBefore!!)
                        // Cleared here only when the profile was restored. It is cleared again
                        // unconditionally below.
                        StaticProfile.activeProfileBefore = null
                    }
                }
                if (StaticProfile.profileWasActive) {
                    StaticDynamicProcessing.setProfileOn(true)
                    StaticProfile.profileWasActive = false
                }
                StaticStandardEqualizerPresets.activPresetBefore = null
                StaticStandardEqualizerPresets.activPresetBefore = null
                StaticProfile.activeProfileBefore = null
                getAndSetIsProfileActivated()
                getAndSetIsEqualizerActive()
                setPresetSeekbars()
            }
        }

        // Preset screen: presets may have been edited, so the 5-band custom and both 10-band lists
        // are reloaded from XML before the previous selection is restored.
        if (requestCode == 1) {
            setEqualizerSpinner()
            setProfileSpinner()
            // One-shot flag: turns the equalizer setting back on and clears the flag so a later
            // return does not re-enable it. isEqualizerActive must be non-null whenever the flag
            // is true.
            if (wasEqualizerActive) {
                isEqualizerActive!!.setSetting(true)
                wasEqualizerActive = false
            }
            // Records that the preset screen was just left, for code that checks it later.
            backFromPresetActivity = true
            xmlTool!!.loadCustomEqualizerPresetsFromXml(mainContext!!)
            xmlTool!!.load10BandCustomEqualizerPresetsFromXml(mainContext!!)
            xmlTool!!.load10BandStandardEqualizerPresetsFromXml(mainContext!!)
            if (!StaticDynamicProcessing.band5) {
                if (Static10CustomPresets.active10PresetBefore != null || Static10StandardPresets.active10StandardPresetBefore != null) {
                    if (Static10StandardPresets.active10StandardPresetBefore != null) {
                        Static10StandardPresets.setStandardEqualizerPresetActive(
                            Static10StandardPresets.active10StandardPresetBefore!!
                        )
                    }
                    if (Static10CustomPresets.active10PresetBefore != null) {
                        Static10CustomPresets.setCustomEqualizerPresetActive(
                            Static10CustomPresets.active10PresetBefore!!
                        )
                    }
                }
                if (Static10BandProfile.activeProfileBefore != null) {
                    if (Static10BandProfile.activeProfile!!.isActive) {
                        Static10BandProfile.setProfileActice(Static10BandProfile.activeProfileBefore!!)
                    }
                }
                StaticDynamicProcessing.setProfileSetting(false)
                if (Static10BandProfile.profileWasActive) {
                    StaticDynamicProcessing.setProfileOn(true)
                    Static10BandProfile.profileWasActive = false
                }
                Static10BandProfile.activeProfileBefore = null
                Static10StandardPresets.active10StandardPresetBefore = null
                Static10CustomPresets.active10PresetBefore = null
                getAndSetIsProfileActivated()
                getAndSetIsEqualizerActive()
                setPresetSeekbars()
            } else {
                StaticDynamicProcessing.setProfileSetting(false)
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                if (StaticStandardEqualizerPresets.activPresetBefore != null) {
                    StaticStandardEqualizerPresets.setEqualizerPresetActive(
                        StaticStandardEqualizerPresets.activPresetBefore!!
                    )
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(
                        StaticStandardEqualizerPresets.activPresetBefore!!
                    )
                }
                if (StaticProfile.activeProfileBefore != null) {
                    if (StaticProfile.activeProfile!!.isActive) {
                        StaticProfile.setProfileActice(StaticProfile.activeProfileBefore!!)
                        StaticProfile.activeProfileBefore = null
                    }
                }
                if (StaticProfile.profileWasActive) {
                    StaticDynamicProcessing.setProfileOn(true)
                    StaticProfile.profileWasActive = false
                }
                StaticStandardEqualizerPresets.activPresetBefore = null
                StaticStandardEqualizerPresets.activPresetBefore = null
                StaticProfile.activeProfileBefore = null
                getAndSetIsProfileActivated()
                getAndSetIsEqualizerActive()
                setPresetSeekbars()
            }
        }

    }
    companion object {
        /**
         * Lives in the companion object, so every instance of this activity shares it. It is
         * consumed and cleared only when the preset screen returns (request code 1).
         */
        private var wasEqualizerActive: Boolean = false
    }
}
