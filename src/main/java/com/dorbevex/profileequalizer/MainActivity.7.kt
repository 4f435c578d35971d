package com.dorbevex.profileequalizer

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10BandProfileSettings
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticProfileSettings
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.broadcastReceivers.VolumeReceiverDynamic
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing
import com.google.android.material.materialswitch.MaterialSwitch

class MainActivity : AppCompatActivity() {
    /**
     * Exposed as a plain field so Java code can read it without a getter.
     */
    @JvmField
    var mainContext: Context? = null
    var xmlTool: XmlTool? = null

    private var spinnerEqualizer: AppCompatSpinner? = null
    private var spinnerProfile: AppCompatSpinner? = null
    private var spinnerAudioDevices: AppCompatSpinner? = null
    private var spinnerVolumeDependentEq: AppCompatSpinner? = null
    private var spinnerBands: AppCompatSpinner? = null

    private var switchEqualizerOn: MaterialSwitch? = null
    private lateinit var switchNoiseReduction: MaterialSwitch
    private var switchEasyProfile: MaterialSwitch? = null
    private var switchProfileOn: MaterialSwitch? = null
    private var switchProcessingOnDirect: MaterialSwitch? = null
    private var switchBackgroundProcessing: MaterialSwitch? = null
    private val mOnNoiseReductionClickListener = View.OnClickListener { v -> noiseReductionSwitchClick(v) }


    /**
     * Keeps noise reduction and the equalizer in step. Turning it on with the equalizer off first
     * makes "Flat" the active preset in the current band mode, then switches the equalizer on. The
     * matching equalizer setting is always saved to XML afterwards.
     */
    private fun noiseReductionSwitchClick(view: View?) {
        if (switchNoiseReduction.isChecked) {
            StaticOptions.setNoiseReductionMain(true)
            if (!switchEqualizerOn!!.isChecked) {
                if (StaticDynamicProcessing.band5) {
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                    StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                    StaticDynamicProcessing.setEqualizer()
                    setPresetSpinnerToActivePreset()
                    // performClick fires the equalizer switch's own listener, so the Flat preset
                    // must be active before this call.
                    switchEqualizerOn!!.performClick()
                } else {
                    Static10CustomPresets.set10CustomEqualizerPresetInActive()
                    Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                    StaticDynamicProcessing.setEqualizer()
                    setPresetSpinnerToActivePreset()
                    switchEqualizerOn!!.performClick()
                }
            } else {
                // With the equalizer already on, the preset is only re-applied; the Flat reset
                // above does not happen here.
                StaticDynamicProcessing.deactivateDynamic()
                StaticDynamicProcessing.setEqualizer()
                StaticDynamicProcessing.activateEqualizerWithPreset()
            }
            // Only entries whose name equals noiseReductionMainText change; every other equalizer
            // setting is saved unchanged.
            for (setting in StaticEqualizerSettings.getEqualizerSettings()!!) {
                if (setting.name == StaticOptions.noiseReductionMainText)
                    setting.setSetting(true)
            }
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.getEqualizerSettings()!!, applicationContext)
        } else {
            StaticOptions.setNoiseReductionMain(false)
            StaticDynamicProcessing.deactivateDynamic()
            StaticDynamicProcessing.setEqualizer()
            StaticDynamicProcessing.activateEqualizerWithPreset()
            for (setting in StaticEqualizerSettings.getEqualizerSettings()!!) {
                if (setting.name == StaticOptions.noiseReductionMainText)
                    setting.setSetting(false)
            }
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.getEqualizerSettings()!!, applicationContext)
        }
    }
    private var isProfileSwitchUpdating: Boolean = false

    private var lastBandIndex: Short = 0
    private var bandStep: Short = 1
    private var bandOffset: Short = 3

    //audio profile listening switch-------------------------------------------------------------------------
    private val mOnProfileActiveClickListener = View.OnClickListener { v ->
        if (StaticOptions.isBluetoothListeningProfileActivated) {
            // check if it's connected with any bluetooth device
            val bluetoothManager: BluetoothManager =
                getSystemService<BluetoothManager>(BluetoothManager::class.java)
            val adapter = bluetoothManager.getAdapter()
            val pairedDevices = adapter?.getBondedDevices()
            // This stays empty when nothing matches. In that case no profile is selected by device
            // name and the loop below falls back to index 0.
            var devicename = ""
            if (pairedDevices != null) {
                // Scans bonded devices, not just connected ones. A later audio-class device
                // overwrites an earlier one, so the last one wins. A toast is shown for each
                // non-audio device, so it can appear several times.
                for (device in pairedDevices) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android 12 on, device class and name need BLUETOOTH_CONNECT.
                        // Without it every device is skipped and no toast is shown.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            when (device.bluetoothClass.deviceClass) {
                                BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET, BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES, BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER, BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED, BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA, BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE, BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER, BluetoothClass.Device.AUDIO_VIDEO_VCR, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR -> devicename =
                                    device.name

                                else -> Toast.makeText(
                                    applicationContext,
                                    "No connectable Bluetooth Device found", Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        when (device.bluetoothClass.deviceClass) {
                            BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET, BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES, BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER, BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED, BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA, BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE, BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER, BluetoothClass.Device.AUDIO_VIDEO_VCR, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY, BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR -> devicename =
                                device.name

                            else -> Toast.makeText(
                                applicationContext,
                                "No connected Bluetooth Device found", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            //go through profiles list
            var profileIndex = 0
            // Position in the profile list. It must match the spinner's item order for
            // setSelection to pick the right profile.
            var i = 0
            if (StaticDynamicProcessing.band5) {
                for (profileSetting in StaticProfile.arrayListProfile!!) {
                    // A later profile for the same device replaces an earlier match.
                    if (devicename == profileSetting.bluetoothDevice) {
                        profileIndex = i
                    }
                    i++
                }
                spinnerProfile!!.setSelection(profileIndex)
            } else {
                for (profileSetting in Static10BandProfile.arrayListProfile!!) {
                    if (devicename == profileSetting.bluetoothDevice) {
                        profileIndex = i
                    }
                    i++
                }
                spinnerProfile!!.setSelection(profileIndex)
            }
        } else {
            if (switchProfileOn!!.isChecked) {
                // In equalizer-only mode the profile switch may not stay on. performClick unchecks
                // it again before anything is registered or saved.
                if (StaticOptions.isOnlyEq) {
                    switchProfileOn!!.performClick()
                    return@OnClickListener
                }
                if (switchProfileOn!!.isChecked) {
                    // The volume receiver is registered from the activity only while
                    // POST_NOTIFICATIONS is missing. The switch-off branch uses the same condition
                    // to unregister it.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        ForegroundDynamicProcessing.volumeReceiver = VolumeReceiverDynamic()
                        val iF = IntentFilter()

                        // System broadcast sent when a stream volume changes. It drives
                        // volume-dependent processing.
                        iF.addAction("android.media.VOLUME_CHANGED_ACTION")
                        try {
                            // The shared flag stops a second registration. It is set before
                            // registerReceiver, and a thrown exception is swallowed.
                            if (!StaticDynamicProcessing.isDynamicVolumeReceiverRegistered) {
                                StaticDynamicProcessing.isDynamicVolumeReceiverRegistered = true
                                registerReceiver(
                                    ForegroundDynamicProcessing.volumeReceiver,
                                    iF
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // band5 false selects the 10-band tables; otherwise the 5-band ones are used. Both
                // branches follow the same order: profile flags, active profile, settings, save,
                // equalizer.
                if (!StaticDynamicProcessing.band5) {
                    StaticDynamicProcessing.setProfileOn(true)
                    StaticEqualizer.setProfileOn(true)

                    //set the profile active
                    Static10BandProfile.setProfilesInActive()
                    if (spinnerProfile!!.selectedItem != null) {
                        Static10BandProfile.setProfileActice(spinnerProfile!!.selectedItem.toString())
                    } else {
                        // Falls back to "Standard" when the spinner has no selection, for example
                        // when the list is empty.
                        Static10BandProfile.setProfileActice("Standard")
                    }
                    for (setting in Static10BandProfileSettings.getProfileSettings()!!) {
                        setting.setSetting(true)
                    }
                    // A failed save is only printed. The in-memory settings stay switched on.
                    try {
                        xmlTool!!.save10BandProfileSettingsToXml(
                            Static10BandProfileSettings.getProfileSettings()!!,
                            mainContext!!
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Profiles need a running equalizer. If it is off, it is clicked on and the
                    // presets are reset to Flat before the spinner is refreshed.
                    if (!switchEqualizerOn!!.isChecked) {
                        switchEqualizerOn!!.performClick()
                        Static10StandardPresets.set10StandardEqualizerPresetInActive()
                        Static10CustomPresets.set10CustomEqualizerPresetInActive()
                        StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                        setEqualizerSpinner()
                    }
                    // Runs whether or not the equalizer was already on, so the newly active
                    // profile is applied.
                    StaticDynamicProcessing.activateEqualizerWithPreset()
                } else {
                    StaticDynamicProcessing.setProfileOn(true)
                    StaticEqualizer.setProfileOn(true)

                    //set the profile active
                    StaticProfile.setProfilesInActive()
                    if (spinnerProfile!!.selectedItem != null) {
                        StaticProfile.setProfileActice(spinnerProfile!!.selectedItem.toString())
                    } else {
                        StaticProfile.setProfileActice("Standard")
                    }
                    for (setting in StaticProfileSettings.getProfileSettings()!!) {
                        setting.setSetting(true)
                    }
                    try {
                        xmlTool!!.saveProfileSettingsToXml(
                            StaticProfileSettings.getProfileSettings(),
                            mainContext!!
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (!switchEqualizerOn!!.isChecked) {
                        switchEqualizerOn!!.performClick()
                        StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                        StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                        StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                        setEqualizerSpinner()
                    }
                    StaticDynamicProcessing.activateEqualizerWithPreset()
                }
            } else {
                // Unregisters only under the same permission condition used for registration.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // The flag is cleared only after unregisterReceiver returns.
                    // IllegalArgumentException, thrown for a receiver that is not registered, is
                    // ignored.
                    if (StaticDynamicProcessing.isDynamicVolumeReceiverRegistered) {
                        try {
                            if (ForegroundDynamicProcessing.volumeReceiver != null) {
                                unregisterReceiver(ForegroundDynamicProcessing.volumeReceiver)
                                StaticDynamicProcessing.isDynamicVolumeReceiverRegistered = false
                            }
                        } catch (e: NullPointerException) {
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                }
                // Switching profiles off clears all profile settings and active flags and saves
                // them. The plain equalizer is then restored if it is still on.
                if (!StaticDynamicProcessing.band5) {
                    StaticDynamicProcessing.setProfileOn(false)
                    StaticEqualizer.setProfileOn(false)
                    for (setting in Static10BandProfileSettings.getProfileSettings()!!) {
                        setting.setSetting(false)
                    }
                    Static10BandProfile.setProfilesInActive()
                    try {
                        xmlTool!!.save10BandProfileSettingsToXml(
                            Static10BandProfileSettings.getProfileSettings()!!,
                            mainContext!!
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (switchEqualizerOn!!.isChecked) {
                        activateEqualizer()
                    }
                } else {
                    StaticDynamicProcessing.setProfileOn(false)
                    StaticEqualizer.setProfileOn(false)
                    for (setting in StaticProfileSettings.getProfileSettings()!!) {
                        setting.setSetting(false)
                    }
                    StaticProfile.setProfilesInActive()
                    try {
                        xmlTool!!.saveProfileSettingsToXml(
                            StaticProfileSettings.getProfileSettings(),
                            mainContext!!
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (switchEqualizerOn!!.isChecked) {
                        activateEqualizer()
                    }
                }
            }
        }
    }

    /**
     * Process-wide state shared by every MainActivity instance. It survives activity recreation.
     */
    companion object {
        var bool10band: Boolean = true
        var lastActivatedBand10: Boolean = false
        var wasEqualizerActive: Boolean = false
    }
}
