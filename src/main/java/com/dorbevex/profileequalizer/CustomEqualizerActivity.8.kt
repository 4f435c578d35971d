package com.dorbevex.profileequalizer

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import com.dorbevex.profileequalizer.Static.Static10BandEqSettings
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog

class CustomEqualizerActivity : AppCompatActivity() {
    private var xmlTool: XmlTool? = null
    private var wasSavedClicked = false
    private var proVersionDialog: PresetProVersionDialog? = null 

    private var spinnerPresets: AppCompatSpinner? = null

    // level 5 bands
    private var seekBar60: SeekBar? = null
    private var seekBar230: SeekBar? = null
    private var seekBar910: SeekBar? = null
    private var seekBar3600: SeekBar? = null
    private var seekBar14000: SeekBar? = null
    
    //level 10 bands
    private var seekBar1: SeekBar? = null
    private var seekBar2: SeekBar? = null
    private var seekBar3: SeekBar? = null
    private var seekBar4: SeekBar? = null
    private var seekBar5: SeekBar? = null
    private var seekBar6: SeekBar? = null
    private var seekBar7: SeekBar? = null
    private var seekBar8: SeekBar? = null
    private var seekBar9: SeekBar? = null
    private var seekBar10: SeekBar? = null
    /**
     * Seek bar progress is a band level divided by this step and rounded. At 1f a level of 3.4
     * gives progress 3; at 0.5f the same level gives 6.8, rounded to 7.
     */
    private var stepSizeAdjustment = 1f

    /**
     * Kept in the companion so the values outlive this instance. They are set just before the
     * delete dialog is shown.
     */
    companion object {
        private var forDialogFragContext: Context? = null
        private var forDialogSpinnerString = ""
    }

       /**
        * Applies the active preset to the seek bars, turns the equalizer on and stores the
        * settings. The band5 flag chooses between the 5-band and 10-band data.
        */
       private fun activateEqualizerClick(view: View) {
        val staticDynamicProcessing = StaticDynamicProcessing
        if (!staticDynamicProcessing.band5) {
            // Custom presets are reloaded from XML only when no standard preset is active, so an
            // active standard preset is not replaced.
            if (!lookIfStandardPresetIsActive()) {
                xmlTool!!.load10BandCustomEqualizerPresetsFromXml(applicationContext)
            }
            val static10CustomPresets = Static10CustomPresets
            val preset10 = static10CustomPresets.active10Preset
            // With no active preset, the spinner's selection is made active, but the seek bars
            // keep their current progress. An empty spinner leaves nothing active.
            if (preset10 == null) {
                if (spinnerPresets!!.selectedItem != null) {
                    static10CustomPresets.setCustomEqualizerPresetActive(
                        spinnerPresets!!.selectedItem.toString()
                    )
                }
            } else {
                // update seekbars
                seekBar1!!.progress = Math.round(preset10.band1 / stepSizeAdjustment)
                seekBar2!!.progress = Math.round(preset10.band2 / stepSizeAdjustment)
                seekBar3!!.progress = Math.round(preset10.band3 / stepSizeAdjustment)
                seekBar4!!.progress = Math.round(preset10.band4 / stepSizeAdjustment)
                seekBar5!!.progress = Math.round(preset10.band5 / stepSizeAdjustment)
                seekBar6!!.progress = Math.round(preset10.band6 / stepSizeAdjustment)
                seekBar7!!.progress = Math.round(preset10.band7 / stepSizeAdjustment)
                seekBar8!!.progress = Math.round(preset10.band8 / stepSizeAdjustment)
                seekBar9!!.progress = Math.round(preset10.band9 / stepSizeAdjustment)
                seekBar10!!.progress = Math.round(preset10.band10 / stepSizeAdjustment)
            }
            // Runs on both branches, so it must cope with a null active preset.
            setSeekBars()
            staticDynamicProcessing.isEqualizerOn = true
            // Every 10-band setting is flagged, unlike the 5-band path, which flags only names
            // containing "isActive".
            for (setting in Static10BandEqSettings.equalizerSettings!!) {
                setting.isSetting = true
            }
            // A failed save is only printed. The equalizer is still turned on from the in-memory
            // settings.
            try {
                xmlTool!!.save10BandEqualizerSettingsToXml(
                    Static10BandEqSettings.equalizerSettings,
                    applicationContext
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            StaticDynamicProcessing.activateEqualizerWithPreset()
        } else {
            // If 5 band setting:
            if (!lookIfStandardPresetIsActive()) {
                xmlTool!!.loadCustomEqualizerPresetsFromXml(
                    applicationContext
                )
            } 
            val staticCustomPresets = StaticCustomEqualizerPresets
            val preset5 = staticCustomPresets.activeCustomEqualizerPreset
            if (preset5 == null) {
                // filter out discombobulation if no element in spinner is selected
                if (spinnerPresets!!.selectedItem != null) {
                    staticCustomPresets.setCustomEqualizerPresetActive(
                        spinnerPresets!!.selectedItem.toString()
                    )
                }
            } else {
                // update seekbars
                seekBar60!!.progress = Math.round(preset5.levelA / stepSizeAdjustment)
                seekBar230!!.progress = Math.round(preset5.levelB / stepSizeAdjustment)
                seekBar910!!.progress = Math.round(preset5.levelC / stepSizeAdjustment)
                seekBar3600!!.progress = Math.round(preset5.levelD / stepSizeAdjustment)
                seekBar14000!!.progress = Math.round(preset5.levelE / stepSizeAdjustment)
            }
            setSeekBars()
            staticDynamicProcessing.isEqualizerOn = true
            for (setting in StaticEqualizerSettings.equalizerSettings!!) {
                // Only settings whose name contains "isActive" are flagged. All others keep their
                // value.
                if (setting.name.contains("isActive")) {
                    setting.isSetting = true
                }
            }
            try {
                xmlTool!!.saveEqualizerSettingsToXml(
                    StaticEqualizerSettings.equalizerSettings,
                    applicationContext
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            StaticDynamicProcessing.activateEqualizerWithPreset()
        }
    }

    /**
     * Free users past the preset limit get the pro dialog instead of a new preset. Pro users
     * always get one.
     */
    private fun createPresetClick(view: View) {
        val staticDynamicProcessing = StaticDynamicProcessing
        // Checks free version. If more than allowed tries to create a preset checks user if he wants to
        // purchase a pro version
        if (!staticDynamicProcessing.band5) { 
            if (StaticProfile.isFreeVersion) {
                if (Static10CustomPresets.areMore10CustomProfilesAllowed()) {
                    createCustomPreset("Custom Preset")
                    saveOrUpdateCustomPreset()
                } else {
                    // Only one dialog instance is kept. A new one is created only when none exists
                    // or the old one is no longer added.
                    if (proVersionDialog == null) {
                        proVersionDialog = PresetProVersionDialog()
                        proVersionDialog!!.show(
                            supportFragmentManager, "dialog"
                        )
                    }
                    if (proVersionDialog != null) {
                        if (!proVersionDialog!!.isAdded) {
                            proVersionDialog!!.dismiss()
                            proVersionDialog = PresetProVersionDialog()
                            proVersionDialog!!.show(
                                supportFragmentManager, "dialog"
                            )
                        }
                    }
                }
            }
            // In pro version, always create preset
            else {
                // The pro 10-band path starts both StaticDynamicProcessing and StaticEqualizer
                // with the preset before saving.
                createCustomPreset("Custom Preset")
                staticDynamicProcessing.activateEqualizerWithPreset()
                StaticEqualizer.activateEqualizerWithPreset()
                saveOrUpdateCustomPreset()
            }
            // The first setting stands for the whole list, so settings are flagged and written
            // only when it is unset. next() throws on an empty collection, so the list must hold
            // at least one entry.
            if (!Static10BandEqSettings.equalizerSettings!!.iterator()
                    .next().isSetting
            ) {
for (setting in Static10BandEqSettings.equalizerSettings!!) {
                setting.isSetting = true
            }
            try {
                xmlTool!!.save10BandEqualizerSettingsToXml(
                    Static10BandEqSettings.equalizerSettings,
                    applicationContext
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }                
            }
        } else {
            if (StaticProfile.isFreeVersion) {
                if (StaticCustomEqualizerPresets.areMoreCustomProfilesAllowed()) {
                    createCustomPreset("Custom Preset")
                    staticDynamicProcessing.activateEqualizerWithPreset()
                    saveOrUpdateCustomPreset()
                } else {
                    if (proVersionDialog == null) {
                        proVersionDialog = PresetProVersionDialog()
                        proVersionDialog!!.show(
                            supportFragmentManager, "dialog"
                        )
                    }

                    if (proVersionDialog != null) {
                        if (!proVersionDialog!!.isAdded) {
                            proVersionDialog!!.dismiss()
                            proVersionDialog = PresetProVersionDialog()
                            proVersionDialog!!.show(
                                supportFragmentManager, "dialog"
                            )
                        }
                    }
                }
            } else {
                // In pro version, always create preset
                createCustomPreset("Custom Preset")
                staticDynamicProcessing.activateEqualizerWithPreset()
                saveOrUpdateCustomPreset()
            }
            // Same rule as the 10-band list: the first entry decides, and the list must not be
            // empty.
            if (!StaticEqualizerSettings.equalizerSettings!!.iterator()
                    .next().isSetting
            ) {
for (setting in StaticEqualizerSettings.equalizerSettings!!) {
                if (setting.name.contains("isActive")) {
                    setting.isSetting = true
                }
            }
            try {
                xmlTool!!.saveEqualizerSettingsToXml(
                    StaticEqualizerSettings.equalizerSettings,
                    applicationContext
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }          
            }
        }
    }

    /**
     * The flag is set only after the save returns. If the save throws, the flag is left unchanged.
     */
    private fun saveClick(view: View) {
        saveOrUpdateCustomPreset()
        wasSavedClicked = true
    }

    private fun deletePresetClick(view: View) {
        // Standard presets cannot be deleted. Only a toast is shown.
        if (lookIfStandardPresetIsActive()) {
            Toast.makeText(
                this@CustomEqualizerActivity,
                R.string.StandartPresetsNotDeleted,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val delete: DialogFragment = DeleteDialog()
            // Without a selected item, no dialog is shown and nothing is stored for it.
            if (spinnerPresets!!.selectedItem != null) {
                forDialogSpinnerString = spinnerPresets!!.selectedItem.toString()
                // The application context is stored, not the activity, so the stored reference
                // does not hold this activity.
                forDialogFragContext = applicationContext
                delete.show(supportFragmentManager, "Delete Preset Dialog")
                WaitThread(this).start()
            }
        }
    }

    /**
     * Each level handler selects exactly one of the five bands and clears the other four.
     */
    private fun level60Click(view: View) {
        selectLevelHelper5Band(
            isLEvel60Selected = true,
            isLEvel230Selected = false,
            isLEvel910Selected = false,
            isLEvel3600Selected = false,
            isLEvel14000Selected = false) 
    }

    private fun level230Click(view: View) {
        selectLevelHelper5Band(
            isLEvel60Selected = false,
            isLEvel230Selected = true,
            isLEvel910Selected = false,
            isLEvel3600Selected = false,
            isLEvel14000Selected = false) 
    }

    private fun level910Click(view: View) {
        selectLevelHelper5Band(
            isLEvel60Selected = false,
            isLEvel230Selected = false,
            isLEvel910Selected = true,
            isLEvel3600Selected = false,
            isLEvel14000Selected = false) 
    }

    private fun level3600Click(view: View) {
        selectLevelHelper5Band(
            isLEvel60Selected = false,
            isLEvel230Selected = false,
            isLEvel910Selected = false,
            isLEvel3600Selected = true,
            isLEvel14000Selected = false) 
    }

    private fun level14000Click(view: View) {
        selectLevelHelper5Band(
            isLEvel60Selected = false,
            isLEvel230Selected = false,
            isLEvel910Selected = false,
            isLEvel3600Selected = false,
            isLEvel14000Selected = true  ) 
    }

    /**
     * Selects only the first of the ten bands.
     */
    private fun level10BandClick(view: View) {
        selectLevelHelper10Band(true, false, false, false,
                false, false, false, false,
                false, false) }

    /**
     * Overwrites the ten levels of an existing custom preset with this name. Otherwise a new
     * preset is created under the name.
     */
    private fun setCustom10EqualizerPresetLevels(
        selectedBuiltinPresetStringName: String, levelpreset: Float,
        level2preset: Float, level3preset: Float, level4preset: Float, level5preset: Float,
        level6preset: Float, level7preset: Float, level8preset: Float,
        level9preset: Float, level10preset: Float) {
        if (lookIfCustomPresetExists(
                selectedBuiltinPresetStringName
            )
        ) {
            val static10CustomPresets = Static10CustomPresets
            // Both the custom and the standard presets are cleared first, so only the named preset
            // ends up active.
            static10CustomPresets.set10CustomEqualizerPresetInActive()
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            static10CustomPresets.setCustomEqualizerPresetActive(selectedBuiltinPresetStringName)
            // Non-null because lookIfCustomPresetExists has just confirmed that the name exists.
            val customPreset = static10CustomPresets.active10Preset
            customPreset!!.band1 = levelpreset
            customPreset.band2 = level2preset
            customPreset.band3 = level3preset
            customPreset.band4 = level4preset
            customPreset.band5 = level5preset
            customPreset.band6 = level6preset
            customPreset.band7 = level7preset
            customPreset.band8 = level8preset
            customPreset.band9 = level9preset
            customPreset.band10 = level10preset
        } else {
            createCustomPreset(selectedBuiltinPresetStringName)
        }
    }
}
