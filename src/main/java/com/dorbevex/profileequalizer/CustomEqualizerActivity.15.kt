package com.dorbevex.profileequalizer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.MenuItem
import android.widget.Button
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dorbevex.profileequalizer.Static.Static10BandEqSettings
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog
import com.dorbevex.profileequalizer.objects.TenBandEqualizerSetting
import com.dorbevex.profileequalizer.service.ForegroundServiceCustomDynamic

class CustomEqualizerActivity : AppCompatActivity() {
    var seekBar1: SeekBar? = null
    var seekBar2: SeekBar? = null
    var seekBar3: SeekBar? = null
    var seekBar4: SeekBar? = null
    var seekBar5: SeekBar? = null
    var seekBar10: SeekBar? = null
    var seekBar60: SeekBar? = null
    var seekBar230: SeekBar? = null
    var seekBar910: SeekBar? = null
    var seekBar3600: SeekBar? = null
    var seekBar14000: SeekBar? = null
    var seekBar6: SeekBar? = null
    var seekBar7: SeekBar? = null
    var seekBar8: SeekBar? = null
    var seekBar9: SeekBar? = null
    var spinnerPresets: AppCompatSpinner? = null

    private var xmlTool: XmlTool? = null
    
    lateinit var buttonSelectLevel60: Button 
    lateinit var buttonSelectLevel230: Button 
    lateinit var buttonSelectLevel910: Button 
    lateinit var buttonSelectLevel3600: Button 
    lateinit var buttonSelectLevel14000: Button
    lateinit var buttonSelectLevel9: Button
    lateinit var buttonSelectLevel10: Button
    lateinit var buttonSelectLevel5: Button
    lateinit var buttonSelectLevel6: Button
    lateinit var buttonSelectLevel7: Button
    lateinit var buttonSelectLevel8: Button
    lateinit var buttonSelectLevel1: Button
    lateinit var buttonSelectLevel2: Button
    lateinit var buttonSelectLevel3: Button
    lateinit var buttonSelectLevel4: Button
    /**
     * Scale from slider progress to stored preset level, applied to every band.
     */
    var stepSizeAdjustment = 1f
    var a: Short = 0
    lateinit var buttonLevelUpRight: Button
    lateinit var buttonLevelUpLeft: Button
    lateinit var buttonLevelDownRight: Button
    lateinit var buttonLevelDownLeft: Button
    var constraintViewBand5: ConstraintLayout? = null

    private var customForegroundService: Intent? = null


     /**
      * A back press sets wasBackPressed and keeps the service and the active presets; any other
      * destroy stops the service and deactivates every preset and profile. The flag is then
      * cleared so it affects only one destroy.
      */
     override fun onDestroy() {
         super.onDestroy()
         if (!wasBackPressed) {
             if (customForegroundService != null) {
                 // A new intent with the "StopService" action is sent through
                 // startForegroundService, so ForegroundServiceCustomDynamic gets the stop request
                 // as a start command.
                 this.customForegroundService =
                     Intent(this, ForegroundServiceCustomDynamic::class.java)
                 customForegroundService!!.action = "StopService"
                 // The stop is sent only when POST_NOTIFICATIONS is granted. Otherwise the
                 // permission is requested with code 200, the service is left running, and the
                 // stored service reference is kept.
                 if (ContextCompat.checkSelfPermission(
                         this,
                         Manifest.permission.POST_NOTIFICATIONS
                     ) == PackageManager.PERMISSION_GRANTED
                 ) {
                     // startForegroundService can throw when the app may not start a foreground
                     // service. The error is swallowed so the stored reference is still cleared
                     // and the presets are still deactivated.
                     try {
                         startForegroundService(
                             customForegroundService!!
                         )
                     } catch (rtex: RuntimeException) {
                     }
                     StaticDynamicProcessing.setForegroundService(null)
                 } else {
                     ActivityCompat.requestPermissions(
                         this, arrayOf(
                             Manifest.permission.POST_NOTIFICATIONS
                         ), 200
                     )
                 }
             }
             StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
             StaticStandardEqualizerPresets.setEqualizerPresetInActive()
             Static10CustomPresets.set10CustomEqualizerPresetInActive()
             Static10StandardPresets.set10StandardEqualizerPresetInActive()
             Static10BandProfile.setProfilesInActive()
             StaticProfile.setProfilesInActive()
         } else wasBackPressed = false
     }


     /**
      * Proversion stuff
      */
       private var proVersionDialog: PresetProVersionDialog? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result: Boolean
        // The toolbar up arrow goes through onBackPressed, so it follows the same path as the back
        // button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * Applies the ten 10-band sliders. A slider move while a standard preset is active turns it
     * into a new "Custom Preset". On the free version this happens only while more 10-band custom
     * presets are allowed; otherwise the pro dialog is shown.
     */
    fun seekBar10SetterHelper() {
        try {
            //Look if a standard preset is active
            if (lookIfStandardPresetIsActive()) {
                //Make the standard 10-band equalizer preset inactive
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                //Check if free version
                if (StaticProfile.isFreeVersion()) {
                    //Check if more 10-band custom presets are allowed
                    if (Static10CustomPresets.areMore10CustomProfilesAllowed()) {
                        //set custom preset
                        createCustomPreset("Custom Preset")
                        StaticDynamicProcessing.activateEqualizerWithPreset()
                    } else {
                        /**
                         * Proversion stuff
                         */
                        if (proVersionDialog == null) {
                            proVersionDialog = PresetProVersionDialog()
                            proVersionDialog!!.show(
                                supportFragmentManager, "dialog"
                            )
                        }
                        // A dialog that is no longer added is dismissed and replaced by a fresh
                        // instance shown under the same "dialog" tag.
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
                    //set custom preset
                    createCustomPreset("Custom Preset")
                    StaticDynamicProcessing.activateEqualizerWithPreset()
                }
            } else {
                //If custom preset is selected
                if (spinnerPresets!!.selectedItem != null) {
                    // Levels are written only when the spinner item names an existing 10-band
                    // custom preset. A null selection or an unknown name changes nothing.
                    if (Static10CustomPresets.checkIf10CustomPresetExists(
                            spinnerPresets!!.selectedItem.toString()
                        )
                    ) {
                        //get and set Preset Values from selected Slider
                        setCustom10EqualizerPresetLevels(
                            spinnerPresets!!.selectedItem
                                .toString(),
                            seekBar1!!.progress * stepSizeAdjustment,
                            seekBar2!!.progress * stepSizeAdjustment,
                            seekBar3!!.progress * stepSizeAdjustment,
                            seekBar4!!.progress * stepSizeAdjustment,
                            seekBar5!!.progress * stepSizeAdjustment,
                            seekBar6!!.progress * stepSizeAdjustment,
                            seekBar7!!.progress * stepSizeAdjustment,
                            seekBar8!!.progress * stepSizeAdjustment,
                            seekBar9!!.progress * stepSizeAdjustment,
                            seekBar10!!.progress * stepSizeAdjustment
                        )
                        StaticDynamicProcessing.activateEqualizerWithPreset()
                    }
                }
            }
            // Only the first setting's isSetting flag is read, as a stand-for-all marker. A null
            // settings collection throws here, and so does an empty one (next() throws
            // NoSuchElementException). In seekBar10SetterHelper the RuntimeException catch absorbs
            // both; in seekBar5SetterHelper they propagate.
            if (!Static10BandEqSettings.getEqualizerSettings()!!
                    .iterator().next().isSetting
            ) {
                // All flags are set before saving, so this save runs once until something clears
                // the first flag again.
                for (tbes: TenBandEqualizerSetting in Static10BandEqSettings.getEqualizerSettings()!!) tbes.isSetting =
                    true
                try {
                    xmlTool!!.save10BandEqualizerSettingsToXml(
                        Static10BandEqSettings.getEqualizerSettings(),
                        applicationContext
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        } catch (exRTE: RuntimeException) {
            // Runtime errors while applying the levels are ignored
        }
    }

    /**
     * Same flow as seekBar10SetterHelper. getBand5 decides which standard preset store is
     * deactivated and which custom preset limit applies.
     */
    fun seekBar5SetterHelper() {
                    if (lookIfStandardPresetIsActive()) {
                        //Make the standard dynamic processing (10 or 5 bands)
                        //eq preset inactive
                        if (!StaticDynamicProcessing.getBand5()) Static10StandardPresets.set10StandardEqualizerPresetInActive() else StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                        //Check if free version
                        if (StaticProfile.isFreeVersion()) {
                            //If not 5 bands
                            if (!StaticDynamicProcessing.getBand5()) {
                                //Check if more 10-band custom presets are allowed
                                if (Static10CustomPresets.areMore10CustomProfilesAllowed()) {
                                    createCustomPreset("Custom Preset")
                                    StaticDynamicProcessing.activateEqualizerWithPreset()
                                } else {
                                    /**
                                     * Proversion stuff
                                     */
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
                                // The 5-band branch checks the 5-band custom limit and activates
                                // through StaticEqualizer.
                                if (StaticCustomEqualizerPresets.areMoreCustomProfilesAllowed()) {
                                    //set custom preset
                                    createCustomPreset("Custom Preset")
                                    StaticEqualizer.activateEqualizerWithPreset()
                                } else {
                                    /**
                                     * Proversion stuff
                                     */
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
                        } else {
                            //set custom preset
                            createCustomPreset("Custom Preset")
                            StaticDynamicProcessing.activateEqualizerWithPreset()
                        }
                    } else {
                        //If custom preset is selected
                        if (spinnerPresets!!.selectedItem != null) {
                            // Only the five frequency-named sliders feed a 5-band custom preset.
                            if (StaticCustomEqualizerPresets.checkIfPresetExists(
                                    spinnerPresets!!.selectedItem.toString()
                                )
                            ) {
                                //get and set Preset Values from selected Slider
                                setCustomEqualizerPresetLevels(
                                    spinnerPresets!!.selectedItem
                                        .toString(), seekBar60!!.progress * stepSizeAdjustment,
                                    seekBar230!!.progress * stepSizeAdjustment,
                                    seekBar910!!.progress * stepSizeAdjustment,
                                    seekBar3600!!.progress * stepSizeAdjustment,
                                    seekBar14000!!.progress * stepSizeAdjustment
                                )
                                StaticDynamicProcessing.activateEqualizerWithPreset()
                            }
                        }
                    }
        // Same one-time marking and XML save as in seekBar10SetterHelper. Here it has no
        // RuntimeException guard.
        if (!Static10BandEqSettings.getEqualizerSettings()!!
                .iterator().next().isSetting
        ) {
            for (tbes: TenBandEqualizerSetting in Static10BandEqSettings.getEqualizerSettings()!!) tbes.isSetting =
                true
            try {
                xmlTool!!.save10BandEqualizerSettingsToXml(
                    Static10BandEqSettings.getEqualizerSettings(), applicationContext
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * The flag sits in the companion object, so it outlives activity instances and is read by
     * whichever instance is destroyed next.
     */
    companion object {
        private var wasBackPressed = false

        fun getWasBackPressed(): Boolean {
            return CustomEqualizerActivity.wasBackPressed
        }

        fun setWasBackPressed(wasBackPressed: Boolean) {
            CustomEqualizerActivity.wasBackPressed = wasBackPressed
        }
    }
}
