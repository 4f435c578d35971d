package com.dorbevex.profileequalizer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.audiofx.Visualizer
import android.os.RemoteException
import android.widget.SeekBar

import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10BandProfileSettings
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticBassBoost
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticProfileSettings
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.UpdateBugDialog
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.dorbevex.profileequalizer.objects.TenBandSwitch
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing
import com.dorbevex.profileequalizer.visualization.SpectrumVisualizerView
import com.google.android.material.materialswitch.MaterialSwitch

import h0.a_2

class MainActivity : i.c_2() {

    /**
     * These fields live in the companion, so they are shared by all instances and survive activity
     * recreation within the process.
     */
    companion object {
        var bool10band = false
        var lastActivatedBand10 = false
        var wasEqualizerActive = false
    }

    private var switchProfileOn: MaterialSwitch? = null
    private var switchEqualizerOn: MaterialSwitch? = null
    private var isEqualizerActive: EqualizerSetting? = null
    private var is10BandActive: TenBandSwitch? = null
    private var isEqualizerAutoSetted = false
    private var seekBarMainBand1: SeekBar? = null
    private var seekBarMainBand10: SeekBar? = null
    private var seekbarPreset60: SeekBar? = null
    private var seekbarPreset230: SeekBar? = null
    private var seekbarPreset910: SeekBar? = null
    private var seekbarPreset3600: SeekBar? = null
    private var seekBarBassBoost: SeekBar? = null
    private lateinit var visualizationView: SpectrumVisualizerView
    private var visualizer: Visualizer? = null
    var mainContext: Context? = null
    private val logger: ta.a_2 = ta.c_2.a.a {}
    /**
     * The permission result map is ignored. The update check runs whether or not the permission
     * was granted.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(g.b_2()) { map ->
            checkIfAppWasUpdated()
        }
    private var bandCount: Short = 1
    var bassboostIsChanging = false
    var xmlTool: XmlTool? = null


    /**
     * Runs one-time upgrade steps. Each step is gated on the app's last update time being at or
     * before a fixed millisecond timestamp, and all of them sit behind the "my_first_time"
     * preference flag.
     */
    private fun checkIfAppWasUpdated() {
        //check if app was updated
        val installDate: Long =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).firstInstallTime
        val lastUpdateDate: Long =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).lastUpdateTime
        var now = System.currentTimeMillis()
        logger.f { "now = $now" }
        val prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        if (prefs.getBoolean(
                "my_first_time", true
            )
        ) { // running first time only do stuff that needs to be done after update here
            // Each threshold is compared independently, so an install updated before all three
            // thresholds runs every step below, in this order.
            if (lastUpdateDate <= 1674601620000) {
                UpdateBugDialog().show(
                    supportFragmentManager,
                    "updateBugDialog"
                )
            }
            if (lastUpdateDate <= 1682150395110) { // renumber the 10 band presets sequentially
                // Standard presets are numbered from 0 and custom presets continue the sequence.
                // For example, 12 standard and 3 custom presets become 0–11 and 12–14.
                var presetNumber = 0
                for (preset in Static10StandardPresets.standard10PresetArrayList!!) {
                    preset.number = presetNumber
                    presetNumber++
                }
                if (Static10CustomPresets.custom10PresetArrayList != null) {
                    for (preset in Static10CustomPresets.custom10PresetArrayList!!) {
                        preset.number = presetNumber
                        presetNumber++
                    }
                }
                // The new numbers only last if they are saved back to XML here. The custom list is
                // saved only when it exists.
                xmlTool!!.save10StandardEqualizerPresetsToXml(Static10StandardPresets.standard10PresetArrayList, mainContext!!)
                if (Static10CustomPresets.custom10PresetArrayList != null) xmlTool!!.save10BandCustomEqualizerPresetsToXml(
                    Static10CustomPresets.custom10PresetArrayList,
                    mainContext!!
                )
            }
            if (lastUpdateDate <= 1693223991948) { // reset the values of the standard profiles
                for (profile in StaticProfile.arrayListProfile!!) {
                    if (profile.name == "Standard") {
                        profile.profileSeekBarA = -100
                        profile.profileSeekBarB = -100
                        profile.profileSeekBarC = -100
                        profile.profileSeekBarD = -100
                        profile.profileSeekBarE = -100
                    }
                }
                for (profile in Static10BandProfile.arrayListProfile!!) {
                    if (profile.name == "Standard") {
                        profile.band1 = -100F
                        profile.band2 = -100F
                        profile.band3 = -100F
                        profile.band4 = -100F
                        profile.band5 = -100F
                        profile.band6 = -100F
                        profile.band7 = -100F
                        profile.band8 = -100F
                        profile.band9 = -100F
                    }
                }
            }

            // mark first time has ran.
            val editor = prefs.edit()
            editor.putBoolean("my_first_time", false)
            // commit() writes synchronously, so the flag is stored before this method returns.
            // Once it is false, the whole block is skipped.
            editor.commit()
        }
    }

    private fun deactivateEqualizer() {
        StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
        StaticStandardEqualizerPresets.setEqualizerPresetInActive()
        Static10CustomPresets.set10CustomEqualizerPresetInActive()
        Static10StandardPresets.set10StandardEqualizerPresetInActive()
        // performClick() toggles the switch through its click handling, so any click listener on
        // it runs as well.
        if (switchProfileOn!!.isChecked) {
            switchProfileOn!!.performClick()
        }
        if (switchEqualizerOn!!.isChecked) {
            switchEqualizerOn!!.performClick()

        }
        StaticDynamicProcessing.equalizerOn = false
        for (setting in StaticEqualizerSettings.equalizerSettings!!) {
            if (setting.name.contains("isActive")) {
                setting.isSetting = false
            }
        }
        try {
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, mainContext!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (StaticEqualizer.equalizer != null) {
            StaticEqualizer.equalizer!!.release()
            StaticEqualizer.equalizer = null
        }
        // The service is stopped only while bass boost is inactive.
        if (StaticDynamicProcessing.foregroundService != null && !StaticBassBoost.isBassBoostActive) {
            if (a_2.a(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    // Sends a fresh Intent whose action is "StopService" to the running service,
                    // then clears the stored reference.
                    StaticDynamicProcessing.foregroundService = Intent(this, ForegroundDynamicProcessing::class.java)
                    StaticDynamicProcessing.foregroundService!!.action = "StopService"
                    startForegroundService(StaticDynamicProcessing.foregroundService)
                    StaticDynamicProcessing.foregroundService = null
                } catch (e: RemoteException) {
                }
            } else {
                // Without notification permission the service is not stopped. The permission is
                // requested instead, and the result callback runs the update check.
                requestMultiplePermissions.a(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
            }
        }
        if (StaticDynamicProcessing.dynamic != null) {
            StaticDynamicProcessing.deactivateDynamic()
            StaticDynamicProcessing.dynamic = null
        }

        if (isEqualizerActive!!.isSetting) {
            isEqualizerActive!!.isSetting = false
            getAndSetIsEqualizerActive()
        }
        setPresetSeekbars()
        // When bass boost is active, the equalizer is reactivated with the current bass boost
        // seekbar value as the strength.
        if (StaticBassBoost.isBassBoostActive) {
            StaticBassBoost.isBassBoostActive = true
            StaticBassBoost.bassboosStrength = seekBarBassBoost!!.progress.toShort()
            activateEqualizer()
        }
    }

    /**
     * Disables before releasing and clears the reference, so a second call is harmless for the
     * visualizer. visualizationView must already be initialized.
     */
    private fun deactivateVisualizer() {
        // Release the visualizer if it exists
        visualizer?.setEnabled(false)
        visualizer?.release()
        visualizer = null
        // Stop visualization in the SpectrumVisualizerView
        visualizationView.stopVisualization()
    }


    /**
     * Syncs the switches and equalizer state with the stored settings. If several entries match by
     * name, the last one wins; if none match, the previous field value is kept.
     */
    private fun getAndSetIsEqualizerActive(): Unit? {
        if (StaticEqualizerSettings.equalizerSettings != null) {
            for (setting in StaticEqualizerSettings.equalizerSettings!!) {
                if (setting.name.contains("isActive")) {
                    isEqualizerActive = setting
                }
            }
        }
        if (Static10BandSwitch.tenBandSwitch != null) {
            for (tbs in Static10BandSwitch.tenBandSwitch!!) {
                if (tbs.name.contains("switch")) {
                    is10BandActive = tbs
                }
            }
        }

        // Throws if no "switch" entry was ever found. The 10-band state drives
        // StaticDynamicProcessing.band5, which getAndSetIsProfileActivated reads.
        if (is10BandActive!!.isActive) {
            StaticDynamicProcessing.band5 = false
            if (!bool10band) {
                isEqualizerAutoSetted = true
                setSwtichBands()
            }
            if (isEqualizerActive!!.isSetting) {
                // A switch already in the wanted state is not clicked, because clicking would
                // toggle it away. The activate or deactivate method is called directly instead.
                if (!switchEqualizerOn!!.isChecked) {
                    switchEqualizerOn!!.performClick()
                } else {
                    activateEqualizer()
                }
                StaticDynamicProcessing.equalizerOn = true
                setPresetSpinnerToActivePreset()
            } else {
                if (switchEqualizerOn!!.isChecked) {
                    switchEqualizerOn!!.performClick()
                } else {
                    deactivateEqualizer()
                }
                StaticDynamicProcessing.equalizerOn = false
            }
        } else if (!is10BandActive!!.isActive) {
            StaticDynamicProcessing.band5 = true
            // Switching from 10-band back to 5-band clears the shared flag and marks the change as
            // automatic.
            if (bool10band) {
                bool10band = false
                isEqualizerAutoSetted = true
            }
            if (isEqualizerActive!!.isSetting) {
                if (!switchEqualizerOn!!.isChecked) {
                    switchEqualizerOn!!.performClick()
                } else {
                    activateEqualizer()
                }
                StaticDynamicProcessing.equalizerOn = true
                setPresetSpinnerToActivePreset()
            } else {
                if (switchEqualizerOn!!.isChecked) {
                    switchEqualizerOn!!.performClick()
                } else {
                    deactivateEqualizer()
                }
                StaticDynamicProcessing.equalizerOn = false
            }
        }
        return Unit
    }

    /**
     * Only the first profile setting is consulted. An empty list throws NoSuchElementException,
     * and a null list throws NullPointerException.
     */
    private fun getAndSetIsProfileActivated(): Unit? {
        if (StaticDynamicProcessing.band5) {
            val o =
                StaticProfileSettings.profileSettings!!.iterator().next()
            if (o.isSetting) {
                // When StaticOptions.isOnlyEq is set, the profile switch is never turned on here,
                // but it can still be turned off.
                if (!switchProfileOn!!.isChecked && !StaticOptions.isOnlyEq) {
                    switchProfileOn!!.performClick()
                }
            } else {
                if (switchProfileOn!!.isChecked) {
                    switchProfileOn!!.performClick()
                }
                StaticEqualizer.profileOn = false
            }
        } else {
            val o =
                Static10BandProfileSettings.profileSettings!!.iterator().next()
            if (o.isSetting) {
                if (!switchProfileOn!!.isChecked && !StaticOptions.isOnlyEq) {
                    switchProfileOn!!.performClick()
                }
                StaticDynamicProcessing.profileOn = true
            } else {
                if (switchProfileOn!!.isChecked) {
                    switchProfileOn!!.performClick()
                }
                StaticDynamicProcessing.profileOn = false
            }
        }
        return Unit
    }
}
