/*
 * Runs the main screen of a 5-band and 10-band equalizer with profiles, bass boost, virtualizer,
 * noise reduction and a spectrum visualizer. The shared audio state lives in the Static*
 * singletons and is persisted through XmlTool. onCreate binds the views, loads every XML store
 * into those singletons and adds any missing settings. It then wires the listeners and spinners,
 * and calls getAndSetIsEqualizerActive, getAndSetIsProfileActivated and setSwtichBands to bring
 * the switches in line with the saved state. User actions flow from switches, spinners and the
 * drawer into activateEqualizer, deactivateEqualizer, setPresetActive and the profile click
 * listener, which set flags on StaticDynamicProcessing, start or stop the
 * ForegroundDynamicProcessing service and save the lists. The startup and back-from flags make the
 * spinner listeners ignore selections that the activity causes itself, and onActivityResult
 * restores the presets and profiles that were switched off before an editor screen opened.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.media.audiofx.Visualizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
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
import com.dorbevex.profileequalizer.Static.StaticProfileOld
import com.dorbevex.profileequalizer.Static.StaticProfileSettings
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticTenBandProfileOld
import com.dorbevex.profileequalizer.broadcastReceivers.VolumeReceiverDynamic
import com.dorbevex.profileequalizer.dialogs.InfoNoiseReductionMainActivity
import com.dorbevex.profileequalizer.dialogs.InfoPresetMainActivity
import com.dorbevex.profileequalizer.dialogs.InfoProfileMainActivity
import com.dorbevex.profileequalizer.dialogs.UpdateBugDialog
import com.dorbevex.profileequalizer.objects.CustomBassBoost
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.CustomVirtualizer
import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.dorbevex.profileequalizer.objects.Profile
import com.dorbevex.profileequalizer.objects.StartupCounter
import com.dorbevex.profileequalizer.objects.TenBandProfile
import com.dorbevex.profileequalizer.objects.TenBandSwitch
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing
import com.dorbevex.profileequalizer.visualization.SpectrumVisualizerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import java.util.ArrayList
import kotlin.math.sqrt
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

class MainActivity : AppCompatActivity() {

    private val logger: KLogger = KotlinLogging.logger {}
    /**
     * Registered as a field, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Each launch delivers a map from permission name to
     * granted flag, which onPermissionsResult walks to start or hide the visualizer. It is
     * launched from onCreate, deactivateEqualizer and the two edit buttons.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(this, permissions)
    }
    /**
     * Created at the start of onCreate and shared by nearly every method for loading and saving
     * the XML stores. All uses dereference it with !!, so no listener may fire before onCreate
     * assigns it.
     */
    var xmlTool: XmlTool? = null
    /**
     * Holds the application context. It is assigned first in onCreate and also handed to
     * StaticDynamicProcessing and StaticProfile; XML saves and several toasts use it.
     */
    @JvmField
    var mainContext: Context? = null

    /**
     * Points to the persisted EqualizerSetting whose name contains "isActive", found by
     * getAndSetIsEqualizerActive; its isSetting is the saved on/off state of the equalizer.
     * deactivateEqualizer and onActivityResult dereference it with !!, so
     * getAndSetIsEqualizerActive must have run first.
     */
    private var isEqualizerActive: EqualizerSetting? = null
    private var isEqualizerAutoSetted: Boolean = false
    /**
     * Both become true when their spinner first reports a selection after setSwtichBands cleared
     * them, and a background thread in setSwtichBands waits for both before it clears startup. The
     * profile flag is also set by the preset spinner in only-equalizer mode, where the profile
     * spinner is hidden.
     */
    private var isSpinnerPresetSetted: Boolean = false
    private var isSpinnerProfileSetted: Boolean = false
    /**
     * Container of the profile controls. It is hidden whenever StaticOptions.isOnlyEq is set, both
     * in onCreate and after the options screen returns.
     */
    private lateinit var constraintProfile: ConstraintLayout
    /**
     * setSwtichBands shows one of these two layouts and hides the other, according to bool10band.
     */
    private var constraint5Band: ConstraintLayout? = null
    private var constraint10Band: ConstraintLayout? = null
    /**
     * Registered in onCreate for ACTION_HEADSET_PLUG; it shows or hides the virtualizer controls
     * according to the plug state.
     */
    private lateinit var auxReceiver: AuxReceiver
    private var drawerLayout: DrawerLayout? = null
    private var navView: NavigationView? = null
    private var imageInfoPreset: ImageView? = null
    private var imageInfoProfile: ImageView? = null
    private lateinit var imageInfoNoiseReduction: ImageView

    // band indices of the five-band equalizer
    private var bandIndexA: Short = 0
    private var bandIndexB: Short = 1
    private var bandIndexC = 2.toShort()
    private var bandIndexD = 3.toShort()
    private var bandIndexE = 4.toShort()

    /**
     * Filled by setEqualizer from a temporary device equalizer, and only when that equalizer
     * reports exactly five bands; otherwise they keep their previous values, 0 at first.
     */
    private var centerFrequenzA: Int = 0
    private var centerFrequenzB: Int = 0
    private var centerFrequenzC: Int = 0
    private var centerFrequenzD: Int = 0
    private var centerFrequenzE: Int = 0

    private var textVirtualizer: TextView? = null
    /**
     * Bars of the 5-band layout. setPresetSeekbars writes the active preset's levelA to levelE
     * into seekbarPreset60 through seekbarPreset14000, and sets them to zero when the equalizer
     * setting is off.
     */
    private var seekbarPreset14000: SeekBar? = null
    private var seekbarPreset3600: SeekBar? = null
    private var seekbarPreset910: SeekBar? = null
    private var seekbarPreset230: SeekBar? = null
    private var seekbarPreset60: SeekBar? = null

    /**
     * Master equalizer switch. Code elsewhere turns it on or off with performClick, so the click
     * listener from setSwitchOnClickListener runs activateEqualizer or deactivateEqualizer;
     * setting isChecked directly would only change the thumb icon.
     */
    private var switchEqualizerOn: MaterialSwitch? = null
    /**
     * Lists the standard preset names first and the custom names after them. A preset's spinner
     * position is therefore compared with its number field when the active one is selected.
     */
    private var spinnerEqualizerPresets: AppCompatSpinner? = null
    private var spinnerProfile: AppCompatSpinner? = null
    /**
     * Names shown in the preset spinner. setEqualizerSpinner and setPresetSpinnerToActivePreset
     * rebuild them from the preset lists of the current band mode.
     */
    private var stringEqPresets: ArrayList<String>? = null

    private var buttonEditPreset: Button? = null
    private var buttonEditSaveProfile: Button? = null

    /**
     * Container of the spectrum view. It is visible only while StaticOptions.isVisualizerOn is set
     * and RECORD_AUDIO is granted.
     */
    private lateinit var constraintLayoutVisualizer: ConstraintLayout
    @JvmField
    var switchVirtualizer: MaterialSwitch? = null
    /**
     * Container of the noise-reduction switch. It is visible only while
     * StaticOptions.isNoiseReductionOn is set.
     */
    private lateinit var constraintNoiseReduction: ConstraintLayout
    @JvmField
    var seekBarVirtualizer: SeekBar? = null
    @JvmField
    var customVirtualizer: CustomVirtualizer? = null
    @JvmField
    var switchBassBoost: MaterialSwitch? = null
    @JvmField
    var seekBarBassBoost: SeekBar? = null
    @JvmField
    var customBassBoost: CustomBassBoost? = null
    var bassboostIsChanging: Boolean = false
    private var switchProfileOn: MaterialSwitch? = null
    private lateinit var switchNoiseReduction: MaterialSwitch

    /**
     * Global virtualizer effect, created with priority Int.MAX_VALUE on audio session 0, the
     * output mix. It is null when creation failed; setVirtualizer, the virtualizer seekbar
     * listener and onSwitchVirtualizerClick then create it again when needed.
     */
    @JvmField
    var virtualizer: Virtualizer? = null

    fun setVirtualizer(virtualizer: Virtualizer?) {
        this.virtualizer = virtualizer
    }

    /**
     * lateinit and bound in onCreate. onPermissionsResult may replace it with a newly built
     * SpectrumVisualizerView when a permission is denied.
     */
    private lateinit var visualizationView: SpectrumVisualizerView
    /**
     * The running capture effect, or null when the visualizer is stopped. onResume calls
     * setupVisualizer again while it is null and RECORD_AUDIO was granted.
     */
    private var visualizer: Visualizer? = null

    /**
     * Set in onCreate when RECORD_AUDIO is granted and updated by onPermissionsResult. onResume
     * restarts the visualizer only while it is true.
     */
    private var hasAudioRecordPermission: Boolean = false

    /**
     * Set in onActivityResult when an editor screen returns, so the selection reports caused by
     * rebuilding the spinners are ignored. Both are cleared by the profile spinner listener, or by
     * the preset spinner listener in only-equalizer mode.
     */
    private var backFromPresetActivity: Boolean = false
    private var backFromProfileActivity: Boolean = false

    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null

    /**
     * The TenBandSwitch entry whose name contains "switch", found by getAndSetIsEqualizerActive;
     * its isActive holds the saved choice of the 10-band layout.
     */
    private var is10BandActive: TenBandSwitch? = null

    private var TAG: String = "MainActivity"

    // seekbar
    private var seekBarMainBand1: SeekBar? = null
    private var seekBarMainBand2: SeekBar? = null
    private var seekBarMainBand3: SeekBar? = null
    private var seekBarMainBand4: SeekBar? = null
    private var seekBarMainBand5: SeekBar? = null
    private var seekBarMainBand6: SeekBar? = null
    private var seekBarMainBand7: SeekBar? = null
    private var seekBarMainBand8: SeekBar? = null
    private var seekBarMainBand9: SeekBar? = null
    private var seekBarMainBand10: SeekBar? = null


    /**
     * While true, both spinner listeners skip applying a selection. It starts true and is set
     * again before a band switch. The waiting thread started in setSwtichBands clears it once both
     * spinners have reported.
     */
    private var startup = true
    private var bandCount: Short = 1
    private var lastBandIndex: Short = 0
    private var indexProfile: Short = 1
    private var isProfileSwitchUpdating: Boolean = false
    private var bandStep: Short = 1
    private var bandOffset: Short = 3

    /**
     * Brings the virtualizer effect and its switch in line with customVirtualizer as loaded from
     * XML. When the saved state is active, it sets the strength, enables the effect and moves the
     * seekbar, and if the switch was still off it also checks it and saves. When the saved state
     * is inactive, it unchecks the switch and disables the effect. With no effect object it first
     * tries to create one on session 0. A RuntimeException from creating or driving the effect
     * only shows the DeactivateEqVirtualization toast.
     */
    private fun setVirtualizer() {
        if (virtualizer != null) {
            if (customVirtualizer!!.isActive) {
                if (!switchVirtualizer!!.isChecked) {
                    try {
                        // Virtualizer.setStrength takes a Short in per-mille, 0 to 1000, so the
                        // Int stored in customVirtualizer is narrowed with toShort.
                        val strengthscaled: Short = customVirtualizer!!.strength.toShort()
                        virtualizer!!.setStrength(strengthscaled)
                        // Assigning isChecked does not run onSwitchVirtualizerClick, which is a
                        // click listener. Only the checked-change listener from
                        // setSwitchOberservers runs, and it sets the check icon.
                        switchVirtualizer!!.isChecked = true
                        virtualizer!!.enabled = true
                        seekBarVirtualizer!!.progress = customVirtualizer!!.strength
                        // Saved only in this branch, where the switch state changed; the branch
                        // below leaves the stored values as they are.
                        xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                    } catch (_: RuntimeException) {
                        Toast.makeText(
                            applicationContext,
                            R.string.DeactivateEqVirtualization,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    try {
                        val strengthscaled: Short = customVirtualizer!!.strength.toShort()
                        virtualizer!!.setStrength(strengthscaled)
                        virtualizer!!.enabled = true
                        seekBarVirtualizer!!.progress = customVirtualizer!!.strength
                    } catch (_: RuntimeException) {
                        Toast.makeText(
                            applicationContext,
                            R.string.DeactivateEqVirtualization,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            } else {
                // An inactive saved state disables the effect whether or not the switch was
                // checked; unchecking the switch here again skips the click listener.
                if (switchVirtualizer!!.isChecked) {
                    switchVirtualizer!!.isChecked = false
                    virtualizer!!.enabled = false
                } else {
                    virtualizer!!.enabled = false
                }
            }

        } else {
            try {
                // A null effect, for example after the constructor in onCreate failed, gets one
                // more creation attempt here. If that throws, the outer catch shows the toast and
                // virtualizer stays null.
                virtualizer = Virtualizer(Int.MAX_VALUE, 0)
                if (customVirtualizer!!.isActive) {
                    if (!switchVirtualizer!!.isChecked) {
                        try {
                            val strengthscaled: Short = customVirtualizer!!.strength.toShort()
                            virtualizer!!.setStrength(strengthscaled)
                            switchVirtualizer!!.isChecked = true
                            virtualizer!!.enabled = true
                            seekBarVirtualizer!!.progress = customVirtualizer!!.strength
                            xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                        } catch (_: RuntimeException) {
                            Toast.makeText(
                                applicationContext,
                                R.string.DeactivateEqVirtualization,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    } else {
                        try {
                            val strengthscaled: Short = customVirtualizer!!.strength.toShort()
                            virtualizer!!.setStrength(strengthscaled)
                            virtualizer!!.enabled = true
                            seekBarVirtualizer!!.progress = customVirtualizer!!.strength
                        } catch (_: RuntimeException) {
                            Toast.makeText(
                                applicationContext,
                                R.string.DeactivateEqVirtualization,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                } else {
                    if (switchVirtualizer!!.isChecked) {
                        switchVirtualizer!!.isChecked = false
                        virtualizer!!.enabled = false
                    } else {
                        virtualizer!!.enabled = false
                    }
                }
            } catch (_: RuntimeException) {
                Toast.makeText(
                    applicationContext,
                    R.string.DeactivateEqVirtualization,
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

    }

    /**
     * Filled by the InterstitialAd load callback in onCreate and reset to null when a load fails.
     */
    private var mInterstitialAd: InterstitialAd? = null


    /**
     * Shows the loaded interstitial over this activity, or only logs when none is loaded. It is
     * called from the load callback in onCreate and five seconds after the first equalizer
     * activation.
     */
    private fun ShowAd() {
        // Copied into a local val because the mutable property cannot be smart-cast to non-null
        // between the check and the show call.
        val mInterstitialAd = this.mInterstitialAd
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * Turns the equalizer on for the current band mode and makes the audio processing follow it.
     * It flags the equalizer on in StaticEqualizer and in the saved settings, and makes sure some
     * preset is active. It then either starts the foreground service or applies the preset
     * in-process, and saves all four preset lists. On the first activation since the class was
     * loaded it also schedules an interstitial. Callers include the master switch listener, bass
     * boost, the profile switch and band changes.
     */
    internal fun activateEqualizer() {
        StaticEqualizer.isEqualizerOn = true

        // Every setting whose name contains "isActive" is switched on, not only the one held in
        // isEqualizerActive.
        StaticEqualizerSettings.equalizerSettings!!.forEach {
            if (it.name.contains("isActive")) {
                it.isSetting = true
            }
        }
        // A failure to write the settings file is printed and ignored, so the in-memory state
        // stays on even when the save fails.
        try {
            xmlTool!!.saveEqualizerSettingsToXml(
                StaticEqualizerSettings.equalizerSettings, mainContext!!
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (StaticDynamicProcessing.band5) {
            // Runs only when neither the standard nor the custom 5-band list has an active preset,
            // so an active preset is left untouched.
            if (StaticStandardEqualizerPresets.getActiveEqualizerPreset() == null && StaticCustomEqualizerPresets.activeCustomEqualizerPreset == null) {
                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                // With the switch on, the spinner's selected name is handed to both the standard
                // and the custom setter; "Flat" is used when the spinner has no selection.
                if (switchEqualizerOn!!.isChecked) {
                    if (spinnerEqualizerPresets!!.selectedItem != null) {
                        StaticStandardEqualizerPresets.setEqualizerPresetActive(spinnerEqualizerPresets!!.selectedItem.toString())
                        StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(
                            spinnerEqualizerPresets!!.selectedItem.toString()
                        )
                    } else {
                        StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                    }
                } else {
                    StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                    setPresetSpinnerToActivePreset()
                    if (!switchEqualizerOn!!.isChecked) switchEqualizerOn!!.performClick()
                }
            }
        } else {
            // The 10-band lists get the same choice: the spinner name goes into both setters when
            // the switch is on, otherwise "Flat" plus a click on the master switch.
            if (Static10StandardPresets.getActive10Preset() == null && Static10CustomPresets.getActive10Preset() == null) {
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                if (switchEqualizerOn!!.isChecked) {
                    if (spinnerEqualizerPresets!!.selectedItem != null) {
                        Static10CustomPresets.setCustomEqualizerPresetActive(
                            spinnerEqualizerPresets!!.selectedItem.toString()
                        )
                        Static10StandardPresets.setStandardEqualizerPresetActive(
                            spinnerEqualizerPresets!!.selectedItem.toString()
                        )
                    } else {
                        Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                    }
                } else {
                    Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                    setPresetSpinnerToActivePreset()
                    if (!switchEqualizerOn!!.isChecked) switchEqualizerOn!!.performClick()
                }
            }
        }
        // Set on every path through this method, before the service is started or the preset
        // applied below.
        StaticDynamicProcessing.isEqualizerOn = true

        // Check if the foregroundService object is already initialized
        if (StaticDynamicProcessing.foregroundService == null) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Start the foreground service only if permission is granted
                StaticDynamicProcessing.foregroundService =
                    Intent(this, ForegroundDynamicProcessing::class.java)
                // The "StartService" action is sent with startForegroundService;
                // deactivateEqualizer and the edit buttons later send "StopService" the same way.
                StaticDynamicProcessing.foregroundService!!.action = "StartService"
                try {
                    startForegroundService(StaticDynamicProcessing.foregroundService)
                } catch (_: RuntimeException) {
                    // A failed start clears the stored intent, so a later activation tries again,
                    // and the processing is applied directly meanwhile.
                    StaticDynamicProcessing.foregroundService = null
                    StaticDynamicProcessing.activateEqualizerWithPreset()
                }

            } else {
                // Without notification permission no service is started. The preset is applied
                // in-process, a toast asks the user to allow notifications, and the permission is
                // requested with request code 1 through the older requestPermissions call,
                // separate from the launcher.
                StaticDynamicProcessing.activateEqualizerWithPreset()
                Toast.makeText(
                    applicationContext,
                    R.string.enableNotification,
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Request the permission only if it's not already granted


                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )

            }
        } else {
            // If foregroundService is already initialized, check permission and update the service accordingly
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With the service already started and notifications allowed, the processing is
                // only told to apply the current preset; without permission, the permission is
                // asked for again.
                StaticDynamicProcessing.activateEqualizerWithPreset()
            } else {
                Toast.makeText(
                    applicationContext,
                    R.string.enableNotification,
                    Toast.LENGTH_SHORT
                )
                    .show()
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
        }

        // All four preset lists are written after every activation, so the active flags chosen
        // above are on disk in both band modes.
        xmlTool!!.saveEqualizerPresetsToXml(
            StaticStandardEqualizerPresets.equalizerPresetArrayList, mainContext!!
        )

        xmlTool!!.saveCustomcontEqualizerPresetsToXml(
            StaticCustomEqualizerPresets.customEqualizerPresets, mainContext!!
        )

        xmlTool!!.save10BandCustomEqualizerPresetsToXml(
            Static10CustomPresets.custom10PresetArrayList,
            mainContext!!
        )

        xmlTool!!.save10StandardEqualizerPresetsToXml(
            Static10StandardPresets.standard10PresetArrayList!!, mainContext!!
        )

        // The worker thread only hops back to the UI thread, where Looper.myLooper() is the main
        // looper, so the Handler posts there. The companion flag wasEqualizerActive limits this to
        // once per loaded class: the first activation schedules ShowAd five seconds later and
        // later activations skip it. ShowAd does nothing if no ad has loaded.
        Thread {
            this@MainActivity.runOnUiThread {
                if (!wasEqualizerActive) {
                    val handler = Handler(Looper.myLooper()!!)
                    try {
                        handler.postDelayed({ ShowAd() }, 5000)
                    } catch (e: RuntimeException) {
                        Log.i("error", e.toString())
                    }
                    wasEqualizerActive = true
                }
            }
        }.start()

    }


    /**
     * Runs one-off migrations once after install or update, gated by the "my_first_time"
     * preference, which is written false at the end. Inside, the package's lastUpdateTime in
     * milliseconds is compared with fixed thresholds, and an install updated at or before a
     * threshold gets that step. It is called from onCreate and at the end of onPermissionsResult;
     * after the first run, both calls only read the package info.
     */
    private fun checkIfAppWasUpdated() {
        //check if app was updated
        val installDate: Long =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).firstInstallTime
        val lastUpdateDate: Long =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).lastUpdateTime
        var now = System.currentTimeMillis()
        logger.debug { "now = $now" }
        val prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE)
        if (prefs.getBoolean(
                "my_first_time", true
            )
        ) { // running first time only do stuff that needs to be done after update here
            // A lastUpdateTime at or below this threshold shows UpdateBugDialog through the
            // support fragment manager.
            if (lastUpdateDate <= 1674601620000) {
                UpdateBugDialog().show(
                    supportFragmentManager,
                    "updateBugDialog"
                )
            }
            if (lastUpdateDate <= 1682150395110) { // renumber the 10 band presets sequentially
                // Standard presets get the numbers 0 to n-1 and custom presets continue from n, so
                // each number equals the preset's position in the spinner, which lists standard
                // names first. For example, 12 standard presets are numbered 0 to 11 and the first
                // custom preset becomes 12.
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
                // Both renumbered lists are written back; the custom list is saved only when it is
                // non-null.
                xmlTool!!.save10StandardEqualizerPresetsToXml(Static10StandardPresets.standard10PresetArrayList, mainContext!!)
                if (Static10CustomPresets.custom10PresetArrayList != null) xmlTool!!.save10BandCustomEqualizerPresetsToXml(
                    Static10CustomPresets.custom10PresetArrayList,
                    mainContext!!
                )
            }
            if (lastUpdateDate <= 1693223991948) { // reset the values of the standard profiles
                // Only entries named exactly "Standard" change: each of their bars is set to -100,
                // bands 1 to 9 on the 10-band side. The lists change in memory here and reach XML
                // when a later save of the profile lists runs.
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
            editor.commit()
        }
    }

    /**
     * Turns the equalizer off for both band modes. It clears every preset flag, turns off the
     * profile and master switches and saves the settings. It then releases
     * StaticEqualizer.equalizer, stops the foreground service unless bass boost still needs it,
     * and releases the dynamic processing. When called with the master switch still on, the click
     * below re-enters this method once through the switch listener. That nested run sees the
     * switch off and finishes, and the outer run then repeats the remaining steps.
     */
    private fun deactivateEqualizer() {
        StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
        StaticStandardEqualizerPresets.setEqualizerPresetInActive()
        Static10CustomPresets.set10CustomEqualizerPresetInActive()
        Static10StandardPresets.set10StandardEqualizerPresetInActive()
        // The profile switch goes first. Its off branch calls activateEqualizer while the master
        // switch is still checked, and the master switch is turned off right after.
        if (switchProfileOn!!.isChecked) {
            switchProfileOn!!.performClick()
        }
        if (switchEqualizerOn!!.isChecked) {
            switchEqualizerOn!!.performClick()

        }
        StaticDynamicProcessing.isEqualizerOn = false
        // Every setting whose name contains "isActive" is cleared and the list saved; a failed
        // save is printed and ignored.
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
        // The service is kept while bass boost is active. Otherwise a "StopService" intent is sent
        // through startForegroundService and the stored intent cleared, so the next
        // activateEqualizer starts the service again. Without notification permission, only the
        // permission is requested and the intent stays stored.
        if (StaticDynamicProcessing.foregroundService != null && !StaticBassBoost.isBassBoostActive) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    StaticDynamicProcessing.foregroundService = Intent(this, ForegroundDynamicProcessing::class.java)
                    StaticDynamicProcessing.foregroundService!!.action = "StopService"
                    startForegroundService(StaticDynamicProcessing.foregroundService)
                    StaticDynamicProcessing.foregroundService = null
                } catch (e: RemoteException) {
                }
            } else {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
            }
        }
        // The dynamic processing is released and dropped. The next
        // StaticDynamicProcessing.setEqualizer call, which setEqualizer makes while dynamic is
        // null, creates it again.
        if (StaticDynamicProcessing.dynamic != null) {
            StaticDynamicProcessing.deactivateDynamic()
            StaticDynamicProcessing.dynamic = null
        }

        // The loop above already cleared every "isActive" entry of the current list, so this is
        // only true when isEqualizerActive is not an entry of that list. In that case the flag is
        // cleared and getAndSetIsEqualizerActive runs. With the switch off it calls this method
        // again, where this check is false, which ends the recursion.
        if (isEqualizerActive!!.isSetting) {
            isEqualizerActive!!.isSetting = false
            getAndSetIsEqualizerActive()
        }
        // With the settings off, setPresetSeekbars sets every bar of the current layout to zero,
        // since it checks the first entry of the settings list.
        setPresetSeekbars()
        // The master switch listener clicks bass boost off before calling here, so this branch is
        // reached from other callers while bass boost is still on. It passes the bar's strength on
        // and turns the equalizer on again, because bass boost is applied through
        // activateEqualizer.
        if (StaticBassBoost.isBassBoostActive) {
            StaticBassBoost.isBassBoostActive = true
            StaticBassBoost.bassboosStrength = seekBarBassBoost!!.progress.toShort()
            activateEqualizer()
        }
    }

    /**
     * Stops the spectrum display and releases the capture effect; with visualizer null, only the
     * view is stopped. It is called from onPause and onDestroy, and from onCreate when the option
     * is off; onResume creates the effect again.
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
     * Reads the saved equalizer state and the saved 10-band choice and drives the UI to match. It
     * takes the last settings entry whose name contains "isActive" and the last switch entry whose
     * name contains "switch", and sets StaticDynamicProcessing.band5 from the latter. It then
     * turns the master switch on or off with performClick so its listener does the work. When the
     * switch already matches, activateEqualizer or deactivateEqualizer is called directly instead.
     * is10BandActive must be found, or the !! below throws.
     */
    private fun getAndSetIsEqualizerActive() {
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

        if (is10BandActive!!.isActive) {
            StaticDynamicProcessing.band5 = false
            if (!bool10band) {
                isEqualizerAutoSetted = true
                setSwtichBands()
            }
            // Saved on: an off switch is clicked so its listener activates the equalizer, while an
            // on switch gets activateEqualizer directly, which keeps an active preset. The spinner
            // then moves to that preset.
            if (isEqualizerActive!!.isSetting) {
                if (!switchEqualizerOn!!.isChecked) {
                    switchEqualizerOn!!.performClick()
                } else {
                    activateEqualizer()
                }
                StaticDynamicProcessing.isEqualizerOn = true
                setPresetSpinnerToActivePreset()
            } else {
                // Saved off: an on switch is clicked off, which runs deactivateEqualizer through
                // its listener; otherwise deactivateEqualizer is called directly.
                if (switchEqualizerOn!!.isChecked) {
                    switchEqualizerOn!!.performClick()
                } else {
                    deactivateEqualizer()
                }
                StaticDynamicProcessing.isEqualizerOn = false
            }
        } else if (!is10BandActive!!.isActive) {
            StaticDynamicProcessing.band5 = true
            // Leaving 10-band mode clears bool10band here; unlike the branch above, this branch
            // starts no layout switch.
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
                StaticDynamicProcessing.isEqualizerOn = true
                setPresetSpinnerToActivePreset()
            } else {
                if (switchEqualizerOn!!.isChecked) {
                    switchEqualizerOn!!.performClick()
                } else {
                    deactivateEqualizer()
                }
                StaticDynamicProcessing.isEqualizerOn = false
            }
        }
    }

    /**
     * Applies the saved profile on/off state of the current band mode by clicking the profile
     * switch, so mOnProfileActiveClickListener does the activation. In only-equalizer mode a saved
     * on state does not click the switch. Only the first entry of the matching profile settings
     * list is read, and an empty list makes next() throw NoSuchElementException.
     */
    private fun getAndSetIsProfileActivated() {
        if (StaticDynamicProcessing.band5) {
            val profileSetting =
                StaticProfileSettings.profileSettings!!.iterator().next()
            if (profileSetting.isSetting) {
                if (!switchProfileOn!!.isChecked && !StaticOptions.isOnlyEq) {
                    switchProfileOn!!.performClick()
                }
            } else {
                if (switchProfileOn!!.isChecked) {
                    switchProfileOn!!.performClick()
                }
                // In 5-band mode the off state also clears StaticEqualizer.isProfileOn; the
                // 10-band branch below only sets StaticDynamicProcessing.isProfileOn.
                StaticEqualizer.isProfileOn = false
                StaticDynamicProcessing.isProfileOn = false
            }
        } else {
            val profileSetting =
                Static10BandProfileSettings.profileSettings!!.iterator().next()
            if (profileSetting.isSetting) {
                if (!switchProfileOn!!.isChecked && !StaticOptions.isOnlyEq) {
                    switchProfileOn!!.performClick()
                }
                StaticDynamicProcessing.isProfileOn = true
            } else {
                if (switchProfileOn!!.isChecked) {
                    switchProfileOn!!.performClick()
                }
                StaticDynamicProcessing.isProfileOn = false
            }
        }
    }

    private fun waitForSpinnersSetup() {
        while (!isSpinnerPresetSetted || !isSpinnerProfileSetted) {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        startup = false
    }

    // Shows the in-app review once the review info request has completed
    private fun onReviewInfoRequested(reviewManager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val flow = reviewManager.launchReviewFlow(this, task.result)
            flow.addOnCompleteListener { _ -> }
        }
    }

    /**
     * Turns one FFT capture into 60 bars between 0 and 12000 Hz for the spectrum view. Consecutive
     * byte pairs are read as real and imaginary parts. Each pair's magnitude is placed at
     * frequency i times 44100 divided by the capture size in bytes, and the magnitudes are summed
     * into bars 200 Hz wide. The samplingRate reported by the capture callback is not used here.
     */
    private fun processFFTData(bytes: ByteArray) {
        // A capture of 1024 bytes gives 512 points and a step of 44100 / 1024, about 43.07 Hz.
        // Point i then sits at i × 43.07 Hz, and the last point, 511, at about 22008 Hz.
        val originalSampleCount = bytes.size / 2
        val frequencyResolution = 44100f / bytes.size // 44100 als Standard Sample Rate

        // FFT-Magnitude berechnen (hier einfache Magnitude berechnung)
        val magnitudes = FloatArray(originalSampleCount)
        val frequencies = FloatArray(originalSampleCount)

        for (i in 0 until originalSampleCount) {
            val realIndex = i * 2
            val imagIndex = realIndex + 1

            // Real und Imaginärteil (vereinfacht)
            val real = bytes[realIndex]
            val imag = bytes[imagIndex]

            // Byte times Byte is computed as Int, so nothing overflows. The largest sum is 2 ×
            // (−128)² = 32768, whose square root, about 181.0, is the biggest magnitude one point
            // can have.
            magnitudes[i] = sqrt((real * real + imag * imag).toDouble()).toFloat()
            frequencies[i] = i * frequencyResolution
        }

        // 60 bars over 0 to 12000 Hz make each bar 200 Hz wide. Bar k spans k × 200 to (k+1) × 200
        // Hz with its centre at k × 200 + 100, so bar 0 is centred at 100 Hz and bar 59 at 11900
        // Hz.
        val displayBinCount =
            60 // Anzahl der Striche

        val minFreq = 0f      // Minimale Frequenz in Hz, Bass
        val maxFreq = 12000f  // Maximale Frequenz in Hz

        // Einfaches lineares Mapping
        val binWidth = (maxFreq - minFreq) / displayBinCount
        val aggregatedMagnitudes = FloatArray(displayBinCount)
        val aggregatedFrequencies = FloatArray(displayBinCount)

		// Frequenzbereiche berechnen
        for (binIndex in 0 until displayBinCount) {
            val binStartFreq = minFreq + binIndex * binWidth
            aggregatedFrequencies[binIndex] = binStartFreq + binWidth / 2
        }


        // With the 43.07 Hz step, points 0 to 278 are inside the range; point 279, at about 12016
        // Hz, is skipped by the range check.
        for (i in 0 until originalSampleCount) {
            val frequency = frequencies[i]

            if (frequency < minFreq || frequency > maxFreq) continue

            // Example: point 10 lies at about 430.7 Hz, and 430.7 / 200 = 2.15, so it goes into
            // bar 2. A frequency of exactly 12000 Hz would give bar 60, which the index check
            // drops. Each bar sums, not averages, the points that fall into it, about 4 or 5
            // points per bar at a 43.07 Hz step.
            val binIndex = ((frequency - minFreq) / binWidth).toInt()

            if (binIndex in 0 until displayBinCount) {
                aggregatedMagnitudes[binIndex] += magnitudes[i]
            }
        }

        // In das View-Format konvertieren
        val spectrumData = aggregatedMagnitudes.indices.map { i ->
            Pair(
                aggregatedFrequencies[i],
                aggregatedMagnitudes[i]
            )
        }

        // Auf UI-Thread aktualisieren
        runOnUiThread {
            // The view receives 60 pairs of centre frequency and summed magnitude. runOnUiThread
            // runs this at once when already on the main thread and posts it otherwise.
            visualizationView.updateSpectrum(spectrumData)
        }
    }

    private fun seekbarPreset14000Touch(v: View, event: MotionEvent): Boolean {
        seekbarPreset14000!!.progress = seekbarPreset14000!!.progress
        return true
    }

    /**
     * Handles the drawer menu. Options opens the options screen for result with request code 2 and
     * returns false. The band items persist the new 10-band switch, set bool10band, turn bass
     * boost off through its switch and call setSwtichBands, then return true. A band item for the
     * layout already shown only closes the drawer.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
			R.id.Options -> {
				val intent = Intent(this@MainActivity,OptionsActivity::class.java)
				startActivityForResult(intent, OPTIONS_ACTIVITY)
				drawerLayout!!.closeDrawers()
			}

			R.id.TenBandEqualizer -> { // 10Band Equalizer
				// startup is set first so the spinner reports caused by rebuilding the adapters
				// are not applied as user choices; the thread started in setSwtichBands clears it
				// again.
				startup = true
				// Switch active/deactive
				if (!bool10band) {
					if (Static10BandSwitch.tenBandSwitch != null) {
						for (band10Switches in Static10BandSwitch.tenBandSwitch!!) {
							if (band10Switches.name.contains("switch")) {
								// Every switch entry whose name contains "switch" is marked active
								// and the list saved before the layout changes, so the choice
								// survives a restart.
								band10Switches.setActive(true)
							}
						}
					}
					xmlTool!!.saveSwitch10BandFromXml(
						Static10BandSwitch.tenBandSwitch,
						this@MainActivity.applicationContext
					)
					bool10band = true

					// If bass boost is active -> deactivate it
					if (customBassBoost!!.isActive) { //Check if CustomBassBoost object status is active
						if (switchBassBoost!!.isChecked) { //Check if BAssBoostSwitch is actual in da UI on or off
							switchBassBoost!!.performClick()
						}
					}
					setSwtichBands()
				}
				drawerLayout!!.closeDrawers()
				return true
			}

			R.id.FiveBandEqualizer -> { // 5Band Equalizer
				startup = true
				// Switch active/deactive
				if (bool10band) {
					if (Static10BandSwitch.tenBandSwitch != null) {
						for (band10Switches in Static10BandSwitch.tenBandSwitch!!) {
							if (band10Switches.name.contains("switch")) {
								band10Switches.setActive(false)
							}
						}
					}
					xmlTool!!.saveSwitch10BandFromXml(
						Static10BandSwitch.tenBandSwitch,
						this@MainActivity.applicationContext
					)
					bool10band = false

					// If bass boost is active -> deactivate it
					if (customBassBoost!!.isActive) { //Check if CustomBassBoost object status is active
						if (switchBassBoost!!.isChecked) { //Check if BAssBoostSwitch is actual in da UI on or off
							switchBassBoost!!.performClick()
						}
					}
					setSwtichBands()
				}
				drawerLayout!!.closeDrawers()
				return true
			}

			else -> {}
		}
		return false

	}

    /**
     * Sets touch handlers on the bass boost and virtualizer bars. On ACTION_DOWN the parent is
     * told not to intercept, so a drag inside a scrolling or drawer layout moves the bar, and
     * ACTION_UP allows interception again. Each touch event also installs the helper change
     * listener, replacing the anonymous listener that seekBarBassBoost or seekBarVirtualizer set
     * earlier. onCreate calls those first, so the anonymous listeners apply until the first touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun seekBarOnChangeListener(){
        seekBarBassBoost!!.setOnTouchListener(OnTouchListener { view, motionEvent ->
            when (motionEvent.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    view.getParent().requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    view.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            // The event is passed to the bar by hand because returning true below consumes it; the
            // bar's own handling happens only through this call.
            view.onTouchEvent(motionEvent)
            seekBarBassBoost!!.setOnSeekBarChangeListener(
                MainActivitySeekBarBassBoostListener(this@MainActivity)
            )
            true
        })
        seekBarVirtualizer!!.setOnTouchListener(OnTouchListener { view, motionEvent ->
            when (motionEvent.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    view.getParent().requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    view.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            view.onTouchEvent(motionEvent)
            seekBarVirtualizer!!.setOnSeekBarChangeListener(
                MainActivitySeekBarVirtualizerListener(this@MainActivity)
            )
            true
        })
    }

    private fun seekBarMainBand2Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand2!!.progress = seekBarMainBand2!!.progress
        return true
    }

    private fun seekBarMainBand3Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand3!!.progress = seekBarMainBand3!!.progress
        return true
    }

    private fun seekBarMainBand4Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand4!!.progress = seekBarMainBand4!!.progress
        return true
    }

    private fun seekBarMainBand5Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand5!!.progress = seekBarMainBand5!!.progress
        return true
    }

    private fun seekBarMainBand6Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand6!!.progress = seekBarMainBand6!!.progress
        return true
    }

    private fun seekBarMainBand7Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand7!!.progress = seekBarMainBand7!!.progress
        return true
    }

    private fun seekBarMainBand8Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand8!!.progress = seekBarMainBand8!!.progress
        return true
    }

    private fun seekBarMainBand9Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand9!!.progress = seekBarMainBand9!!.progress
        return true
    }

	/**
	 * Brings the bass boost switch and StaticBassBoost in line with customBassBoost, loaded in
	 * onCreate. An active saved state flags StaticBassBoost active with its strength, moves the
	 * bar and calls activateEqualizer, which applies it. The switch is checked and the state saved
	 * only when the switch was still off. An inactive state deactivates bass boost and unchecks
	 * the switch. A RuntimeException shows the deactivatOtherEqualizer toast, deactivates bass
	 * boost and unchecks the switch.
	 */
	private fun setBassBoost(){

		// If bass boost is active
		if (customBassBoost!!.isActive) {
			if (!switchBassBoost!!.isChecked) { // Check if Bass boost Switch UI is equal the objects settings

				// Checked programmatically, so only the icon listener runs and
				// onSwitchBassBoostClick is not triggered.
				switchBassBoost!!.isChecked = true // Set UI Switch Object to true

				try {
					StaticBassBoost.isBassBoostActive = true // object BAssBoost active true

					// The stored Int strength is narrowed to Short for StaticBassBoost, and the
					// same Int moves the seekbar.
					StaticBassBoost.bassboosStrength = customBassBoost!!.strength.toShort()
					seekBarBassBoost!!.progress = customBassBoost!!.strength

					activateEqualizer()
					xmlTool!!.saveBassBoost(mainContext!!,customBassBoost!!)

				} catch (e: RuntimeException) {
					// Code to run if a RuntimeException is caught
					val toast = Toast.makeText(
						mainContext, R.string.deactivatOtherEqualizer,
						Toast.LENGTH_LONG
					)
					toast.show()
					StaticBassBoost.deactivateBassBoost()
					switchBassBoost!!.isChecked = false
				}
			} else {//set BassBoost Settings and set Strength for all objects
				try {
					StaticBassBoost.isBassBoostActive = true
					StaticBassBoost.bassboosStrength = customBassBoost!!.strength.toShort()
					seekBarBassBoost!!.progress = customBassBoost!!.strength
					activateEqualizer()
				} catch (e: RuntimeException) {
					// Code to run if a RuntimeException is caught
					val toast = Toast.makeText(
						mainContext, R.string.deactivatOtherEqualizer,
						Toast.LENGTH_LONG
					)
					toast.show()
					StaticBassBoost.deactivateBassBoost()
					switchBassBoost!!.isChecked = false
				}
			}
		} else { // If bass boost is not active

			//Deactivate Bassboost
			try {
				StaticBassBoost.deactivateBassBoost()

				if (switchBassBoost!!.isChecked) {
					switchBassBoost!!.isChecked = false
				}
			} catch (e: RuntimeException) {
				val toast = Toast.makeText(
					mainContext, R.string.deactivatOtherEqualizer,
					Toast.LENGTH_LONG
				)
				toast.show()
				StaticBassBoost.deactivateBassBoost()
				switchBassBoost!!.isChecked = false
			}
		}

	}


    /**
     * Sets up the two edit buttons. Before opening an editor, each button stores the names of the
     * active profile and preset in the *Before fields and sets the WasActive flags. It then stops
     * a running foreground service when all three permissions are granted, and marks every preset
     * and profile of both modes inactive. onActivityResult reads those fields to restore the state
     * when the editor returns.
     */
    private fun setButtonOnClickListeners() {


        buttonEditSaveProfile!!.setOnClickListener {

            // In 5-band mode the standard and the custom active name go into the same field,
            // StaticStandardEqualizerPresets.activPresetBefore, with the custom one written last.
            // onActivityResult hands that one name to both the standard and the custom setter.
            if (StaticDynamicProcessing.band5) {
                if (StaticProfile.getActiveProfile() != null && StaticProfile.getActiveProfile()!!.isActive) {
                    StaticProfile.activeProfileBefore = StaticProfile.getActiveProfile()!!.name
                    StaticProfile.profileWasActive = true
                }
                if (StaticStandardEqualizerPresets.getActiveEqualizerPreset() != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticStandardEqualizerPresets.getActiveEqualizerPreset()!!.name
                }
                if (StaticCustomEqualizerPresets.activeCustomEqualizerPreset != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.name
                }

                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10BandProfile.setProfilesInActive()
                StaticProfile.setProfilesInActive()
            }
            else {
                // In 10-band mode the standard and the custom name are kept in separate fields,
                // each on its own list.
                if (Static10BandProfile.getActiveProfile() != null && Static10BandProfile.getActiveProfile()!!.isActive) {
                    Static10BandProfile.activeProfileBefore = Static10BandProfile.getActiveProfile()!!.name
                    Static10BandProfile.profileWasActive = true
                }
                if (Static10StandardPresets.getActive10Preset() != null) {
                    Static10StandardPresets.active10StandardPresetBefore = Static10StandardPresets.getActive10Preset()!!.name
                }
                if (Static10CustomPresets.getActive10Preset() != null) {
                    Static10CustomPresets.active10PresetBefore = Static10CustomPresets.getActive10Preset()!!.name
                }

                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10BandProfile.setProfilesInActive()
                StaticProfile.setProfilesInActive()
            }
            // The service is stopped only when notifications and both foreground-service
            // permissions are granted: the StopService intent is sent and the stored intent
            // cleared. Otherwise only POST_NOTIFICATIONS is requested through the launcher and the
            // service stays as it was.
            if (StaticDynamicProcessing.foregroundService != null) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.FOREGROUND_SERVICE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    StaticDynamicProcessing.foregroundService = Intent(
                        this,
                        ForegroundDynamicProcessing::class.java
                    )
                    StaticDynamicProcessing.foregroundService!!.action = ("StopService")
                    startForegroundService(StaticDynamicProcessing.foregroundService)
                    StaticDynamicProcessing.foregroundService = null
                } else {
                    requestMultiplePermissions.launch(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                        )
                    )
                }
            }
            // Request code 0, SECOND_ACTIVITY_REQUEST_CODE, routes the return to the profile
            // branch of onActivityResult.
            startActivityForResult(Intent(mainContext, ProfileActivity::class.java), SECOND_ACTIVITY_REQUEST_CODE)
        }

        // Unlike the profile button, this one also sets presetWasActive whenever a preset was
        // active. It deactivates everything only after the service check.
        buttonEditPreset!!.setOnClickListener {
            if (StaticDynamicProcessing.band5) {
                if (StaticProfile.getActiveProfile() != null && StaticProfile.getActiveProfile()!!.isActive) {
                    StaticProfile.activeProfileBefore = StaticProfile.getActiveProfile()!!.name
                    StaticProfile.profileWasActive = true
                }
                if (StaticStandardEqualizerPresets.getActiveEqualizerPreset() != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticStandardEqualizerPresets.getActiveEqualizerPreset()!!.name
                    // presetWasActive makes the preset branch of onActivityResult set the saved
                    // equalizer setting on again.
                    presetWasActive = true
                }
                if (StaticCustomEqualizerPresets.activeCustomEqualizerPreset != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.name
                    presetWasActive = true
                }
            } else {
                if (Static10BandProfile.getActiveProfile() != null && Static10BandProfile.getActiveProfile()!!.isActive) {
                    Static10BandProfile.activeProfileBefore = Static10BandProfile.getActiveProfile()!!.name
                    Static10BandProfile.profileWasActive = true
                }
                if (Static10StandardPresets.getActive10Preset() != null) {
                    Static10StandardPresets.active10StandardPresetBefore = Static10StandardPresets.getActive10Preset()!!.name
                    presetWasActive = true
                }
                if (Static10CustomPresets.getActive10Preset() != null) {
                    Static10CustomPresets.active10PresetBefore = Static10CustomPresets.getActive10Preset()!!.name
                    presetWasActive = true
                }
            }
            if (StaticDynamicProcessing.foregroundService != null) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.FOREGROUND_SERVICE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    StaticDynamicProcessing.foregroundService = Intent(
                        this,
                        ForegroundDynamicProcessing::class.java
                    )
                    StaticDynamicProcessing.foregroundService!!.action = ("StopService")
                    startForegroundService(StaticDynamicProcessing.foregroundService)
                    StaticDynamicProcessing.foregroundService = null
                } else {
                    requestMultiplePermissions.launch(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                        )
                    )
                }
            }
                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10BandProfile.setProfilesInActive()
                StaticProfile.setProfilesInActive()
                // Request code 1 routes the return to the preset branch of onActivityResult, which
                // consumes presetWasActive.
                startActivityForResult(
                    Intent(
                        mainContext,
                        CustomEqualizerActivity::class.java
                    ), CustomEqualizer_ACTIVITY_REQUEST_CODE
                )
        }
    }

    /**
     * Makes sure the processing object in StaticDynamicProcessing exists, creating it while
     * dynamic is null. In 5-band mode it also opens a temporary Equalizer on a new MediaPlayer's
     * audio session, a session of its own rather than the output mix, to read the device's five
     * center frequencies. When no standard preset list exists in memory or XML, it builds that
     * list from the device presets and saves it. Both objects are released afterwards, and a
     * RuntimeException from the effect shows the deactivatOtherEqualizer toast.
     */
    private fun setEqualizer() {
        if (!StaticDynamicProcessing.band5) {
            logger.debug {"setEqualizer: 10 band!"}
            if (StaticDynamicProcessing.dynamic == null) {
                StaticDynamicProcessing.setEqualizer()
            }
        }
        else {
            logger.debug {"setEqualizer: 5 band!"}

            if (StaticDynamicProcessing.dynamic == null) {
                StaticDynamicProcessing.setEqualizer()
            }
            try {
                val mediaPlayer = MediaPlayer()
                val equalizer =
                    Equalizer(0, mediaPlayer.audioSessionId)

                logger.debug {"setEqualizer: equalizer.numberOfBands"}

                // A device equalizer that reports any band count other than five leaves the
                // frequencies and the preset list untouched.
                if (equalizer.numberOfBands.toInt() == 5) {
                    centerFrequenzA = equalizer.getCenterFreq(bandIndexA)
                    centerFrequenzB = equalizer.getCenterFreq(bandIndexB)
                    centerFrequenzC = equalizer.getCenterFreq(bandIndexC)
                    centerFrequenzD = equalizer.getCenterFreq(bandIndexD)
                    centerFrequenzE = equalizer.getCenterFreq(bandIndexE)
                    centerFrequenzA += 40000

                    val numberPresets = equalizer.numberOfPresets.toInt()

                    // Device presets are enumerated only while the list is null, then saved to
                    // XML. After that, the existing list is kept. The saved list, with the
                    // user's active preset, is read first, so a new start doesn't overwrite it.
                    if (StaticStandardEqualizerPresets.equalizerPresetArrayList == null) xmlTool!!.loadEqualizerPresetsFromXml(mainContext!!)
                    if (StaticStandardEqualizerPresets.equalizerPresetArrayList == null) {
                        StaticStandardEqualizerPresets.equalizerPresetArrayList = ArrayList()

                        for (i in 0 until numberPresets) {
                            // Each device preset's index becomes its number, so device presets are
                            // numbered 0 to n-1 in device order and start inactive.
                            val name = equalizer.getPresetName(i.toShort())
                            StaticStandardEqualizerPresets.equalizerPresetArrayList!!
                                .add(
                                    EqualizerPreset(
                                        i,
                                        name,
                                        false
                                    )
                                )
                        }
                        xmlTool!!.saveEqualizerPresetsToXml(
                            StaticStandardEqualizerPresets.equalizerPresetArrayList,
                            mainContext!!
                        )
                    }
                }
                equalizer.release()
                mediaPlayer.release()
            } catch (re: RuntimeException) {
                Toast.makeText(
                    mainContext,
                    R.string.deactivatOtherEqualizer,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Rebuilds the preset spinner for the current band mode, with standard names first and custom
     * names after, loading each list from XML when it is empty. It notes the number of the last
     * active preset, sets a new adapter, selects that preset when the spinner shows another
     * position, and refreshes the band bars. setEqualizer runs first, so the 5-band device presets
     * exist before they are listed.
     */
    private fun setEqualizerSpinner() {
        setEqualizer()

        var idActivePreset = -1

        if (!StaticDynamicProcessing.band5) {

            stringEqPresets = ArrayList()

            if (
                Static10StandardPresets.standard10PresetArrayList == null ||
                Static10StandardPresets.standard10PresetArrayList!!.isEmpty()

            ) {
                xmlTool!!.load10BandStandardEqualizerPresetsFromXml(
                    applicationContext
                )
            }

            // If several presets are flagged active, the last one in list order sets
            // idActivePreset, with custom coming after standard.
            for (preset in Static10StandardPresets.standard10PresetArrayList!!) {
                stringEqPresets!!.add(preset.name)
                if (preset.isActive) {
                    idActivePreset = preset.number
                }
            }
            if (
                StaticCustomEqualizerPresets.customEqualizerPresets  == null ||
                StaticCustomEqualizerPresets.customEqualizerPresets!!.isEmpty()
            ) {
                xmlTool!!.load10BandCustomEqualizerPresetsFromXml(
                    applicationContext
                )
            }

            if (Static10CustomPresets.custom10PresetArrayList.isNotEmpty()) {
                for (preset in Static10CustomPresets.custom10PresetArrayList) {
                    stringEqPresets!!.add(preset.name)
                    if (preset.isActive) {
                        idActivePreset = preset.number
                    }
                }
            }
        }
        else {

            stringEqPresets = ArrayList()

            if (
                StaticStandardEqualizerPresets.equalizerPresetArrayList == null ||
                StaticStandardEqualizerPresets.equalizerPresetArrayList!!.isEmpty()
            ) {
                setEqualizer()
                xmlTool!!.loadEqualizerPresetsFromXml(
                    applicationContext
                )
            }
            // If the standard list is still null after loading, the !! throws and is caught, and
            // the spinner lists only the custom names.
            try {
                for (preset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                    stringEqPresets!!.add(preset.name)
                    if (preset.isActive) {
                        idActivePreset = preset.number
                    }
                }
            } catch (npe: NullPointerException) {
            }
            if (StaticCustomEqualizerPresets.customEqualizerPresets!!.isNotEmpty()) {
                for (preset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                    stringEqPresets!!.add(preset.name)
                    if (preset.isActive) {
                        idActivePreset = preset.number
                    }
                }
            }
        }
        // A new adapter is set on every call, and the spinner then reports a selection again. The
        // listeners from setSpinners ignore that report while startup or a back-from flag is set.
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            stringEqPresets!!
        )

        adapter.setDropDownViewResource(R.layout.spinner_style)

        spinnerEqualizerPresets!!.adapter = adapter

        // idActivePreset is a preset number compared with a spinner position; the two match while
        // numbers follow the spinner order, standard presets first.
        if (idActivePreset >= 0) {
            if (spinnerEqualizerPresets!!.selectedItemPosition != idActivePreset) {
                setPresetSpinnerToActivePreset()
            }
        }
        setPresetSeekbars()
    }

    private fun setImageViewOnClickListeners() {
        imageInfoNoiseReduction.setOnClickListener { v -> showNoiseReductionInfo(this, v) }
        imageInfoProfile!!.setOnClickListener { v -> showProfileInfo(this, v) }
        imageInfoPreset!!.setOnClickListener { v -> showPresetInfo(this, v) }
    }

    /**
     * Applies the spinner's selected preset while the master switch is on. Both lists of the
     * current mode are cleared and the selected name is handed to the custom and the standard
     * setter, with "Flat" used when nothing is selected. The processing then applies it, both
     * lists are saved and the bars follow.
     */
    private fun setPresetActive() {
        if (!StaticDynamicProcessing.band5) {
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            Static10CustomPresets.set10CustomEqualizerPresetInActive()
            if (spinnerEqualizerPresets!!.selectedItem != null) {
                Static10CustomPresets.setCustomEqualizerPresetActive(spinnerEqualizerPresets!!.selectedItem.toString())
                Static10StandardPresets.setStandardEqualizerPresetActive(spinnerEqualizerPresets!!.selectedItem.toString())
            } else Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
            StaticDynamicProcessing.activateEqualizerWithPreset()
            xmlTool!!.save10StandardEqualizerPresetsToXml(Static10StandardPresets.standard10PresetArrayList, mainContext!!)
            xmlTool!!.save10BandCustomEqualizerPresetsToXml(Static10CustomPresets.custom10PresetArrayList, mainContext!!)
            setPresetSeekbars()
        } else {
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
            if (spinnerEqualizerPresets!!.selectedItem != null) {
                StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(spinnerEqualizerPresets!!.selectedItem.toString())
                StaticStandardEqualizerPresets.setEqualizerPresetActive(spinnerEqualizerPresets!!.selectedItem.toString())
            } else StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
            StaticDynamicProcessing.activateEqualizerWithPreset()
            xmlTool!!.saveEqualizerPresetsToXml(StaticStandardEqualizerPresets.equalizerPresetArrayList, mainContext!!)
            xmlTool!!.saveCustomcontEqualizerPresetsToXml(StaticCustomEqualizerPresets.customEqualizerPresets, mainContext!!)
            setPresetSeekbars()
        }
    }

    /**
     * Shows the active preset on the band bars of the current layout, loading the equalizer
     * settings from XML first when they are missing. Only the first entry of the settings list
     * decides: when its isSetting is false, every bar is set to 0. When a custom and a standard
     * preset are both active, the standard one wins because it is written second.
     */
    private fun setPresetSeekbars() {
        if (StaticEqualizerSettings.equalizerSettings == null || StaticEqualizerSettings.equalizerSettings!!.isEmpty()) {
            xmlTool!!.loadEqualizerSettingsFromXml(applicationContext)
        }
        if (!StaticDynamicProcessing.band5) {
            if (StaticEqualizerSettings.equalizerSettings!!.iterator().next().isSetting) {
                val activeCustom10 = Static10CustomPresets.getActive10Preset()
                val activeStandard10 = Static10StandardPresets.getActive10Preset()
                if (activeCustom10 != null) {
                    // Band values are Floats rounded to the nearest Int for the bar; for example,
                    // 2.5 becomes 3 and −2.5 becomes −2.
                    seekBarMainBand1!!.progress = Math.round(activeCustom10.band1)
                    seekBarMainBand2!!.progress = Math.round(activeCustom10.band2)
                    seekBarMainBand3!!.progress = Math.round(activeCustom10.band3)
                    seekBarMainBand4!!.progress = Math.round(activeCustom10.band4)
                    seekBarMainBand5!!.progress = Math.round(activeCustom10.band5)
                    seekBarMainBand6!!.progress = Math.round(activeCustom10.band6)
                    seekBarMainBand7!!.progress = Math.round(activeCustom10.band7)
                    seekBarMainBand8!!.progress = Math.round(activeCustom10.band8)
                    seekBarMainBand9!!.progress = Math.round(activeCustom10.band9)
                    seekBarMainBand10!!.progress = Math.round(activeCustom10.band10)
                }
                if (activeStandard10 != null) {
                    seekBarMainBand1!!.progress = Math.round(activeStandard10.band1)
                    seekBarMainBand2!!.progress = Math.round(activeStandard10.band2)
                    seekBarMainBand3!!.progress = Math.round(activeStandard10.band3)
                    seekBarMainBand4!!.progress = Math.round(activeStandard10.band4)
                    seekBarMainBand5!!.progress = Math.round(activeStandard10.band5)
                    seekBarMainBand6!!.progress = Math.round(activeStandard10.band6)
                    seekBarMainBand7!!.progress = Math.round(activeStandard10.band7)
                    seekBarMainBand8!!.progress = Math.round(activeStandard10.band8)
                    seekBarMainBand9!!.progress = Math.round(activeStandard10.band9)
                    seekBarMainBand10!!.progress = Math.round(activeStandard10.band10)
                }
            } else {
                seekBarMainBand1!!.progress = 0
                seekBarMainBand2!!.progress = 0
                seekBarMainBand3!!.progress = 0
                seekBarMainBand4!!.progress = 0
                seekBarMainBand5!!.progress = 0
                seekBarMainBand6!!.progress = 0
                seekBarMainBand7!!.progress = 0
                seekBarMainBand8!!.progress = 0
                seekBarMainBand9!!.progress = 0
                seekBarMainBand10!!.progress = 0
            }
        } else {
            if (StaticEqualizerSettings.equalizerSettings!!.iterator().next().isSetting) {
                val activeCustom5 = StaticCustomEqualizerPresets.activeCustomEqualizerPreset
                val activeStandard5 = StaticStandardEqualizerPresets.getActiveEqualizerPreset()
                if (activeCustom5 != null) {
                    // A custom 5-band preset stores its levels in bar units, so they are shown as
                    // stored.
                    seekbarPreset60!!.progress = activeCustom5.levelA
                    seekbarPreset230!!.progress = activeCustom5.levelB
                    seekbarPreset910!!.progress = activeCustom5.levelC
                    seekbarPreset3600!!.progress = activeCustom5.levelD
                    seekbarPreset14000!!.progress = activeCustom5.levelE
                }
                if (activeStandard5 != null) {
                    // A standard 5-band preset shows the current levels held in
                    // StaticDynamicProcessing, converted to Int and multiplied by 10; a level of 3
                    // shows as 30.
                    seekbarPreset60!!.progress = StaticDynamicProcessing.levelA.toInt() * 10
                    seekbarPreset230!!.progress = StaticDynamicProcessing.levelB.toInt() * 10
                    seekbarPreset910!!.progress = StaticDynamicProcessing.levelC.toInt() * 10
                    seekbarPreset3600!!.progress = StaticDynamicProcessing.levelD.toInt() * 10
                    seekbarPreset14000!!.progress = StaticDynamicProcessing.levelE.toInt() * 10
                }
            } else {
                seekbarPreset60!!.progress = 0
                seekbarPreset230!!.progress = 0
                seekbarPreset910!!.progress = 0
                seekbarPreset3600!!.progress = 0
                seekbarPreset14000!!.progress = 0
            }
        }
    }

    /**
     * Selects the active preset in the preset spinner. It walks the standard list and then the
     * custom list of the current mode, keeps the number of the last active entry, and calls
     * setSelection with it. The 5-band branch moves the spinner only when it shows another
     * position, while the 10-band branch always calls setSelection. With no active preset, the
     * spinner is left alone.
     */
    private fun setPresetSpinnerToActivePreset() {
        var positionActivePreset = -1
        if (StaticDynamicProcessing.band5) {
            stringEqPresets = ArrayList()
            for (equalizerPreset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                stringEqPresets!!.add(equalizerPreset.name)
                if (equalizerPreset.isActive) positionActivePreset = equalizerPreset.number
            }
            val spinnerArrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, stringEqPresets!!)
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_style)
            for (customEqualizerPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                stringEqPresets!!.add(customEqualizerPreset.name)
                if (customEqualizerPreset.isActive) {
                    positionActivePreset = customEqualizerPreset.number
                }
            }
            if (positionActivePreset >= 0 && spinnerEqualizerPresets!!.selectedItemPosition != positionActivePreset) {
                spinnerEqualizerPresets!!.setSelection(positionActivePreset)
            }
        } else {
            stringEqPresets = ArrayList()
            for (equalizerPreset in Static10StandardPresets.standard10PresetArrayList!!) {
                stringEqPresets!!.add(equalizerPreset.name)
                if (equalizerPreset.isActive) positionActivePreset = equalizerPreset.number
            }
            val spinnerArrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, stringEqPresets!!)
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_style)
            for (customEqualizerPreset in Static10CustomPresets.custom10PresetArrayList) {
                stringEqPresets!!.add(customEqualizerPreset.name)
                if (customEqualizerPreset.isActive) {
                    positionActivePreset = customEqualizerPreset.number
                }
            }
            if (positionActivePreset >= 0) {
                spinnerEqualizerPresets!!.setSelection(positionActivePreset)
            }
        }
    }

    /**
     * Fills the profile spinner with the profile names of the current band mode and selects the
     * last profile flagged active; with none active, the spinner keeps its default selection. Any
     * exception, such as a null profile list, is logged and leaves the spinner as it was.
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
            logger.error { "SetSpinnerProfileError: ${e.stackTraceToString()}" }
        }
    }
    /**
     * Installs the selection listeners of both spinners. A selection is applied only when startup
     * and both back-from flags are false. In every case the listener marks its spinner as having
     * reported, which the waiting thread in setSwtichBands depends on.
     */
    private fun setSpinners() {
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
                            // With the profile switch off, a selection turns it on by clicking,
                            // and mOnProfileActiveClickListener activates the selected profile.
                            // With the switch on, the selected name, or "Standard", is marked
                            // active directly, the list is saved and the processing reapplies.
                            if (!switchProfileOn!!.isChecked && !StaticOptions.isOnlyEq && !backFromProfileActivity) {
                                switchProfileOn!!.performClick()
                            } else {
                                if (!StaticDynamicProcessing.band5) {
                                    Static10BandProfile.setProfilesInActive()
                                    if (spinnerProfile!!.selectedItem != null) {
                                        Static10BandProfile.setProfileActice(
                                            spinnerProfile!!.selectedItem.toString()
                                        )
                                    } else {
                                        Static10BandProfile.setProfileActice("Standard")
                                    }
                                    if (Static10BandProfile.arrayListProfile != null) {
                                        // 10-band profiles are written with
                                        // saveEightBandProfilesToXml, the same call onCreate uses
                                        // for that list.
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
                                StaticDynamicProcessing.activateEqualizerWithPreset()
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // This is set even when the selection was suppressed, so it only records that
                    // the spinner has reported a selection at least once.
                    // Both back-from flags are reset only here, after the profile spinner (set
                    // after the preset spinner) has reported, so the first selection event of
                    // each spinner after returning is ignored.
                    backFromPresetActivity = false
                    backFromProfileActivity = false
                    isSpinnerProfileSetted = true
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
                            // With the master switch off, the click turns it on, and
                            // activateEqualizer keeps an active preset or takes the spinner's
                            // selection. With the switch on, setPresetActive applies the new
                            // selection at once.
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
                    // Marked for every reported position, whether or not the selection was
                    // applied.
                    isSpinnerPresetSetted = true
                    // Only-equalizer hides the profile spinner, which then never reports, so this
                    // report stands in for it.
                    if (StaticOptions.isOnlyEq) {
                        backFromPresetActivity = false
                        backFromProfileActivity = false
                        isSpinnerProfileSetted = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Shows a check icon on each switch's thumb while it is checked. Icons of switches that are
     * unchecked at this point are cleared first, because the change listeners only react to later
     * changes. Any switch set with isChecked afterwards, by code or by the user, updates its icon
     * through them.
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

    /**
     * Click listeners run after the switch has toggled, so isChecked already holds the new state.
     * Turning the master switch off first clicks bass boost and noise reduction off, then
     * deactivates the equalizer and disables the preset spinner. Turning it on activates the
     * equalizer and enables the spinner.
     */
    @SuppressLint("MissingPermission")
    private fun setSwitchOnClickListener() {
        switchEqualizerOn!!.setOnClickListener { view ->
            if (switchEqualizerOn!!.isChecked) {
                activateEqualizer()
                spinnerPresetsActive(true)
            } else {
                if (switchBassBoost!!.isChecked) {
                    switchBassBoost!!.performClick()
                }
                if (switchNoiseReduction.isChecked) {
                    switchNoiseReduction.performClick()
                }
                deactivateEqualizer()
                spinnerPresetsActive(false)
            }
        }
        switchNoiseReduction.setOnClickListener { view -> onSwitchNoiseReductionClick(this, view) }
        switchProfileOn!!.setOnClickListener { view -> onSwitchProfileOnClick(this, view) }
        switchBassBoost!!.setOnClickListener { view -> onSwitchBassBoostClick(this, view) }
        switchVirtualizer!!.setOnClickListener { view -> onSwitchVirtualizerClick(this, view) }
    }

    /**
     * Lets the companion function onSwitchNoiseReductionClick route clicks into
     * noiseReductionSwitchClick.
     */
    private val mOnNoiseReductionClickListener = View.OnClickListener { v -> noiseReductionSwitchClick(v) }


    /**
     * Applies the noise-reduction switch. Turned on with the master switch off, it marks "Flat"
     * active, rebuilds the processing, syncs the spinner and clicks the master switch on. With the
     * master switch on, it deactivates, rebuilds and reapplies the processing so the option takes
     * effect. Turned off, it always rebuilds and reapplies. The setting whose name equals
     * StaticOptions.noiseReductionMainText is updated and the settings list saved.
     */
    private fun noiseReductionSwitchClick(view: View?) {
        if (switchNoiseReduction.isChecked) {
            StaticOptions.isNoiseReductionMain = true
            if (!switchEqualizerOn!!.isChecked) {
                if (StaticDynamicProcessing.band5) {
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                    StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                    StaticDynamicProcessing.setEqualizer()
                    setPresetSpinnerToActivePreset()
                    switchEqualizerOn!!.performClick()
                } else {
                    Static10CustomPresets.set10CustomEqualizerPresetInActive()
                    Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                    StaticDynamicProcessing.setEqualizer()
                    setPresetSpinnerToActivePreset()
                    switchEqualizerOn!!.performClick()
                }
            } else {
                StaticDynamicProcessing.deactivateDynamic()
                StaticDynamicProcessing.setEqualizer()
                StaticDynamicProcessing.activateEqualizerWithPreset()
            }
            for (setting in StaticEqualizerSettings.equalizerSettings!!) {
                if (setting.name == StaticOptions.noiseReductionMainText)
                    setting.setSetting(true)
            }
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
        } else {
            StaticOptions.isNoiseReductionMain = false
            StaticDynamicProcessing.deactivateDynamic()
            StaticDynamicProcessing.setEqualizer()
            StaticDynamicProcessing.activateEqualizerWithPreset()
            for (setting in StaticEqualizerSettings.equalizerSettings!!) {
                if (setting.name == StaticOptions.noiseReductionMainText)
                    setting.setSetting(false)
            }
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
        }
    }

    //audio profile listening switch-------------------------------------------------------------------------
    private val mOnProfileActiveClickListener = View.OnClickListener { v ->
        if (StaticOptions.isBluetoothListeningProfileActivated) {
            // check if it's connected with any bluetooth device
            val bluetoothManager: BluetoothManager =
                getSystemService<BluetoothManager>(BluetoothManager::class.java)!!
            // When Bluetooth profile switching is enabled, the profile of a paired device is
            // picked before the switch is applied. getBondedDevices lists paired devices whether
            // connected or not. devicename ends as the name of the last one whose class is in the
            // audio/video list below, and every other device shows a toast. On Android 12 and
            // later, devices are read only when BLUETOOTH_CONNECT is granted.
            val adapter = bluetoothManager.getAdapter()
            val pairedDevices = adapter?.getBondedDevices()
            var devicename = ""
            if (pairedDevices != null) {
                for (device in pairedDevices) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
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
            // profileIndex becomes the index of the last profile whose bluetoothDevice equals
            // devicename; it stays 0 when none matches, so the first profile is selected. Example:
            // with the profiles Standard and Car, and Car bound to a paired device named Car, the
            // index is 1.
            var i = 0
            if (StaticDynamicProcessing.band5) {
                for (profileSetting in StaticProfile.arrayListProfile!!) {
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
        }
        // The device's profile, once picked above, is switched on or off like any other.
        run {
            // Switched on in only-equalizer mode, the click below turns the switch off again and
            // its nested run takes the off branch, so no profile is applied.
            if (switchProfileOn!!.isChecked) {
                if (StaticOptions.isOnlyEq) {
                    switchProfileOn!!.performClick()
                    return@OnClickListener
                }
                if (switchProfileOn!!.isChecked) {
                    // Without notification permission no foreground service runs, so the volume
                    // receiver is registered on this activity for VOLUME_CHANGED_ACTION. The
                    // shared flag prevents a second registration, and registration errors are
                    // ignored.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        ForegroundDynamicProcessing.volumeReceiver = VolumeReceiverDynamic()
                        val iF = IntentFilter()

                        iF.addAction("android.media.VOLUME_CHANGED_ACTION")
                        try {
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
                // Activates the selected profile, or "Standard" with no selection, then sets every
                // profile setting of the mode on and saves them. If the master switch is off, it
                // is clicked on first; the processing then applies the equalizer with the profile.
                if (!StaticDynamicProcessing.band5) {
                    StaticDynamicProcessing.isProfileOn = true
                    StaticEqualizer.isProfileOn = true

                    //set the profile active
                    Static10BandProfile.setProfilesInActive()
                    if (spinnerProfile!!.selectedItem != null) {
                        Static10BandProfile.setProfileActice(spinnerProfile!!.selectedItem.toString())
                    } else {
                        Static10BandProfile.setProfileActice("Standard")
                    }
                    for (setting in Static10BandProfileSettings.profileSettings!!) {
                        setting.setSetting(true)
                    }
                    try {
                        xmlTool!!.save10BandProfileSettingsToXml(
                            Static10BandProfileSettings.profileSettings!!,
                            mainContext!!
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // After the click has activated the equalizer, the preset flags are cleared,
                    // "Flat" is marked in the standard 5-band list and the preset spinner is
                    // rebuilt.
                    if (!switchEqualizerOn!!.isChecked) {
                        switchEqualizerOn!!.performClick()
                        Static10StandardPresets.set10StandardEqualizerPresetInActive()
                        Static10CustomPresets.set10CustomEqualizerPresetInActive()
                        StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                        setEqualizerSpinner()
                    }
                    StaticDynamicProcessing.activateEqualizerWithPreset()
                } else {
                    StaticDynamicProcessing.isProfileOn = true
                    StaticEqualizer.isProfileOn = true

                    //set the profile active
                    StaticProfile.setProfilesInActive()
                    if (spinnerProfile!!.selectedItem != null) {
                        StaticProfile.setProfileActice(spinnerProfile!!.selectedItem.toString())
                    } else {
                        StaticProfile.setProfileActice("Standard")
                    }
                    for (setting in StaticProfileSettings.profileSettings!!) {
                        setting.setSetting(true)
                    }
                    try {
                        xmlTool!!.saveProfileSettingsToXml(
                            StaticProfileSettings.profileSettings,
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
                // Switched off: the volume receiver registered by the on branch is unregistered
                // when notifications are still not allowed. A missing or already unregistered
                // receiver is ignored.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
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
                // Every profile setting of the mode is cleared, all profiles are marked inactive
                // and the settings saved. With the master switch still on, activateEqualizer keeps
                // the active preset and brings the processing up without the profile.
                if (!StaticDynamicProcessing.band5) {
                    StaticDynamicProcessing.isProfileOn = false
                    StaticEqualizer.isProfileOn = false
                    for (setting in Static10BandProfileSettings.profileSettings!!) {
                        setting.setSetting(false)
                    }
                    Static10BandProfile.setProfilesInActive()
                    try {
                        xmlTool!!.save10BandProfileSettingsToXml(
                            Static10BandProfileSettings.profileSettings!!,
                            mainContext!!
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (switchEqualizerOn!!.isChecked) {
                        activateEqualizer()
                    }
                } else {
                    StaticDynamicProcessing.isProfileOn = false
                    StaticEqualizer.isProfileOn = false
                    for (setting in StaticProfileSettings.profileSettings!!) {
                        setting.setSetting(false)
                    }
                    StaticProfile.setProfilesInActive()
                    try {
                        xmlTool!!.saveProfileSettingsToXml(
                            StaticProfileSettings.profileSettings,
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

    private fun createCustomBassBoost() {
        if (xmlTool!!.loadBassBoost(mainContext!!).equals("Empty")) {
            xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
            return
        }
        customBassBoost = xmlTool!!.loadBassBoost(mainContext!!)
        if (customBassBoost!!.isActive) {
            try {
                StaticBassBoost.setBassBoost(customBassBoost!!.strength.toShort())
                StaticBassBoost.isBassBoostActive = true
                StaticBassBoost.deactivateVirtualizer()
                switchVirtualizer!!.isChecked = false
                activateEqualizer()
                switchBassBoost!!.isChecked = true
                customBassBoost!!.isActive = true
            } catch (e: RuntimeException) {
                customBassBoost!!.isActive = false
                switchBassBoost!!.isChecked = false
            }
        } else {
            customBassBoost!!.isActive = false
            switchBassBoost!!.isChecked = false
        }
        seekBarBassBoost!!.progress = customBassBoost!!.strength
        xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
    }

    /**
     * Listener for bass boost strength; onProgressChanged only records the value. On release, the
     * value is applied through StaticBassBoost and saved as active when the switch is on;
     * otherwise it is saved as inactive with the new strength. A failed apply shows
     * errorSBBStrength and saves nothing. seekBarOnChangeListener replaces this listener on the
     * first touch.
     */
    private fun seekBarBassBoost() {
        seekBarBassBoost!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, b: Boolean) {
                progress = progressValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (switchBassBoost!!.isChecked) {
                    try {
                        StaticBassBoost.setBassBoost(progress.toShort())
                        customBassBoost!!.strength = seekBarBassBoost!!.progress
                        customBassBoost!!.isActive = true
                        xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
                    } catch (e: RuntimeException) {
                        Toast.makeText(
                            applicationContext,
                            R.string.errorSBBStrength,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    customBassBoost!!.strength = seekBarBassBoost!!.progress
                    customBassBoost!!.isActive = false
                    xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
                }
            }
        })
    }

    private fun createCustomVirtualizer() {
        if (xmlTool!!.loadVirtualizer(mainContext!!).equals("Empty")) {
            xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
        } else {
            customVirtualizer = xmlTool!!.loadVirtualizer(mainContext!!)
            if (customVirtualizer!!.isActive) {
                try {
                    if (virtualizer == null) {
                        virtualizer = Virtualizer(Int.MAX_VALUE, 0)
                    }
                    virtualizer!!.setStrength(customVirtualizer!!.strength.toShort())
                    virtualizer!!.setEnabled(true)
                    StaticBassBoost.deactivateBassBoost()
                    switchBassBoost!!.isChecked = false
                    switchVirtualizer!!.isChecked = true
                    customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                    customVirtualizer!!.isActive = true
                } catch (e: RuntimeException) {
                    switchVirtualizer!!.isChecked = false
                    seekBarVirtualizer!!.progress = customVirtualizer!!.strength
                    customVirtualizer!!.isActive = false
                }
            } else {
                seekBarVirtualizer!!.progress = customVirtualizer!!.strength
                virtualizer!!.setEnabled(false)
                customVirtualizer!!.isActive = false
            }
            xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
        }
    }

    /**
     * Listener for virtualizer strength, applied on release. With the switch on, setStrength is
     * tried on the current effect. If that throws, a new Virtualizer on session 0 is created and
     * the set is tried once more, showing couldntGetVirt if it fails again. With the switch off,
     * only the strength is saved as inactive.
     */
    private fun seekBarVirtualizer() {
        seekBarVirtualizer!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, b: Boolean) {
                progress = progressValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (switchVirtualizer!!.isChecked) {
                    if (virtualizer != null) {
                        try {
                            virtualizer!!.setStrength(progress.toShort())
                            customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                            customVirtualizer!!.isActive = true
                            xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                        } catch (ignored: RuntimeException) {
                            //The previous created intance is gone
                            virtualizer = Virtualizer(Int.MAX_VALUE, 0)
                            try {
                                virtualizer!!.setStrength(progress.toShort())
                                customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                                customVirtualizer!!.isActive = true
                                xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                            } catch (ignored1: RuntimeException) {
                                Toast.makeText(
                                    applicationContext,
                                    R.string.couldntGetVirt,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        //Virtualizer is null
                        try {
                            virtualizer = Virtualizer(Int.MAX_VALUE, 0)
                            virtualizer!!.setStrength(progress.toShort())
                            customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                            customVirtualizer!!.isActive = true
                            xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                        } catch (e: RuntimeException) {
                            Toast.makeText(
                                applicationContext,
                                R.string.couldntGetVirt,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                    customVirtualizer!!.isActive = false
                    xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                }
            }
        })
    }

    /**
     * Switches the screen between the 10-band and 5-band layouts according to bool10band, which
     * the caller sets. It clears the spinner-reported flags and, when the layout actually changes,
     * turns off the previous layout's profile and master switches. It then sets
     * StaticDynamicProcessing.band5, swaps the visible layout, rebuilds the spinners and
     * processing, saves the switch state and re-enables bass boost if it is still flagged active.
     */
    private fun setSwtichBands() {
        if (bool10band) {
            // Selects the 10-band drawer item. When that reaches onNavigationItemSelected,
            // bool10band is already true there, so only the drawer is closed, though startup is
            // set to true again.
            navView!!.menu.performIdentifierAction(R.id.TenBandEqualizer, 0)
            isSpinnerPresetSetted = false
            isSpinnerProfileSetted = false
            // When a processing object exists but the saved equalizer setting is off, the
            // equalizer is turned off before the layout changes.
            if (StaticDynamicProcessing.dynamic != null) {
                if (!isEqualizerActive!!.isSetting) {
                    deactivateEqualizer()
                }
            }
            isEqualizerAutoSetted = false
            // The switches are clicked off while band5 still names the layout being left, so its
            // own settings are the ones cleared.
            if (!lastActivatedBand10) {
                if (switchProfileOn!!.isChecked) switchProfileOn!!.performClick()
                if (switchEqualizerOn!!.isChecked) switchEqualizerOn!!.performClick()
            }
            StaticDynamicProcessing.band5 = false
            lastActivatedBand10 = true
            constraint10Band!!.visibility = View.VISIBLE
            constraint5Band!!.visibility = View.GONE
            // Polls every 500 ms until both spinners have reported a selection, then clears
            // startup so later selections are applied. It runs on its own thread so the UI thread,
            // which delivers those reports, is not blocked.
            Thread {
                while (!isSpinnerPresetSetted || !isSpinnerProfileSetted) {
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                startup = false
            }.start()
            // In this branch the listeners are installed before the new adapters, so the reports
            // from the rebuilt spinners reach them and set both flags.
            StaticDynamicProcessing.setEqualizer()
            setSpinners()
            setEqualizerSpinner()
            setProfileSpinner()
            // Here the entry must be named exactly "switch", while the drawer handler matches any
            // name containing it.
            for (tbs in Static10BandSwitch.tenBandSwitch!!) {
                if (tbs.name!! == "switch") {
                    tbs.active = true
                }
            }
            xmlTool!!.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, mainContext!!)
            // Bass boost still flagged active is switched back on by a click, which applies it in
            // the new mode.
            if (StaticBassBoost.isBassBoostActive) {
                if (!switchBassBoost!!.isChecked) switchBassBoost!!.performClick()
            }
        } else {
            // Unlike the 10-band branch, this branch sets startup itself before rebuilding.
            startup = true
            isSpinnerPresetSetted = false
            isSpinnerProfileSetted = false
            if (StaticDynamicProcessing.dynamic != null) {
                if (!isEqualizerActive!!.isSetting) {
                    deactivateEqualizer()
                }
            }
            isEqualizerAutoSetted = false
            if (lastActivatedBand10) {
                if (switchProfileOn!!.isChecked) switchProfileOn!!.performClick()
                if (switchEqualizerOn!!.isChecked) switchEqualizerOn!!.performClick()
            }
            StaticDynamicProcessing.band5 = true
            lastActivatedBand10 = false
            constraint10Band!!.visibility = View.GONE
            constraint5Band!!.visibility = View.VISIBLE
            setEqualizerSpinner()
            setProfileSpinner()
            Thread {
                while (!isSpinnerPresetSetted || !isSpinnerProfileSetted) {
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                startup = false
            }.start()
            setSpinners()
            StaticDynamicProcessing.setEqualizer()
            for (tbs in Static10BandSwitch.tenBandSwitch!!) {
                if (tbs.name!! == "switch") {
                    tbs.active = false
                }
            }
            xmlTool!!.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, mainContext!!)
            if (StaticBassBoost.isBassBoostActive) {
                if (!switchBassBoost!!.isChecked) switchBassBoost!!.performClick()
            }
        }
    }

    /**
     * Starts the spectrum visualizer when MODIFY_AUDIO_SETTINGS and RECORD_AUDIO are granted. A
     * capture effect on session 0, the output mix, gets the largest capture size and delivers FFT
     * data only, no waveform, at half the maximum capture rate, and each capture goes to
     * processFFTData. On a RuntimeException the visualizer option is set on and saved and a new
     * MainActivity is started. Without the permissions, only a toast is shown.
     */
    private fun setupVisualizer() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            )
            == PackageManager.PERMISSION_GRANTED
        ) try {
            visualizer = Visualizer(0)
            visualizer!!.setEnabled(false)
            val tempVisualizer = Visualizer(0)
            // getCaptureSizeRange returns the smallest and the largest size; index 1 picks the
            // largest, which gives processFFTData the most points.
            tempVisualizer.captureSize = Visualizer.getCaptureSizeRange()[1]
            // getMaxCaptureRate is in millihertz, so half of it is half the fastest rate; a
            // maximum of 20000 mHz would give 10 captures per second.
            tempVisualizer.setDataCaptureListener(
                object : Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(
                        visualizer: Visualizer,
                        bytes: ByteArray,
                        samplingRate: Int
                    ) {
                    }

                    override fun onFftDataCapture(
                        visualizer: Visualizer,
                        bytes: ByteArray,
                        samplingRate: Int
                    ) {
                        processFFTData(bytes)
                    }
                },
                Visualizer.getMaxCaptureRate() / 2,
                false,
                true
            )
            tempVisualizer.setEnabled(true)
            visualizationView.startVisualization()
            // The field points to the capture only once it is running, so deactivateVisualizer
            // disables and releases this instance.
            visualizer = tempVisualizer
        } catch (e: RuntimeException) {
            // When creating the capture effect failed, the visualizer setting is forced on and
            // saved and MainActivity is started again. The new activity repeats the setup in its
            // onCreate if RECORD_AUDIO is granted.
            Toast.makeText(
                this@MainActivity,
                "Failed to initialize Visualizer. Allow storage/record permission",
                Toast.LENGTH_SHORT
            )
                .show()
            for (equalizerSetting in StaticEqualizerSettings.equalizerSettings!!) {
                if (equalizerSetting.name.contains(
                        StaticOptions.visualizerText,
                        ignoreCase = false
                    )
                ) {
                    equalizerSetting.isSetting = true
                }
            }
            StaticOptions.isVisualizerOn = true
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            try {
                startActivity(Intent(this@MainActivity, MainActivity::class.java))
            } catch (e1: ActivityNotFoundException) {
                Toast.makeText(this@MainActivity, "Failed to initialize Visualizer.", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(
                this@MainActivity,
                "Failed to initialize Visualizer. Allow storage/record permission",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Disabling the spinner stops the user from choosing presets while the equalizer is off; the
     * master switch listener toggles it.
     */
    private fun spinnerPresetsActive(active: Boolean) {
        spinnerEqualizerPresets!!.isEnabled = active
    }

    fun getConstraintProfile(): ConstraintLayout {
        return constraintProfile
    }

    fun getBackFromPresetActivity(): Boolean {
        return backFromPresetActivity
    }

    fun getBackFromProfileActivity(): Boolean {
        return backFromProfileActivity
    }

    fun getConstraint10Band(): ConstraintLayout? {
        return constraint10Band
    }

    fun getConstraint5Band(): ConstraintLayout? {
        return constraint5Band
    }

    fun getCustomBassBoost(): CustomBassBoost? {
        return customBassBoost
    }

    fun getCustomVirtualizer(): CustomVirtualizer? {
        return customVirtualizer
    }

    fun getSeekBarBassBoost(): SeekBar? {
        return seekBarBassBoost
    }

    fun getSeekBarVirtualizer(): SeekBar? {
        return seekBarVirtualizer
    }

    fun getSpinnerProfile(): AppCompatSpinner? {
        return spinnerProfile
    }

    fun getStartup(): Boolean {
        return startup
    }

    fun getSwitchBassBoost(): MaterialSwitch? {
        return switchBassBoost
    }

    fun getSwitchEqualizerOn(): MaterialSwitch? {
        return switchEqualizerOn
    }

    fun getSwitchProfileOn(): MaterialSwitch? {
        return switchProfileOn
    }

    fun getSwitchVirtualizer(): MaterialSwitch? {
        return switchVirtualizer
    }

    fun getTextVirtualizer(): TextView? {
        return textVirtualizer
    }

    fun getVirtualizer(): Virtualizer? {
        return virtualizer
    }

    fun isSpinnerPresetSetted(): Boolean {
        return isSpinnerPresetSetted
    }

    fun isSpinnerProfileSetted(): Boolean {
        return isSpinnerProfileSetted
    }

    fun setBackFromPresetActivity(backFromPresetActivity: Boolean) {
        this.backFromPresetActivity = backFromPresetActivity
    }

    fun setBackFromProfileActivity(backFromProfileActivity: Boolean) {
        this.backFromProfileActivity = backFromProfileActivity
    }

    /**
     * Only turns bass boost off: when it is active and false is requested, the switch is clicked
     * so onSwitchBassBoostClick runs its off branch and saves the state. Any other combination
     * does nothing.
     */
    fun setBassBoostActive(active: Boolean) {
        if (StaticBassBoost.isBassBoostActive) {
            if (!active) {
                switchBassBoost!!.performClick()
            }
        }
    }

    /**
     * While bass boost is active, only the stored strength changes, not the bar or the effect.
     * Otherwise only the bar moves and customBassBoost stays as it was.
     */
    fun setBassBoostProgress(progress: Int) {
        if (StaticBassBoost.isBassBoostActive) {
            customBassBoost!!.strength = progress
        } else {
            seekBarBassBoost!!.progress = progress
        }
    }

    /**
     * isChecked is set without a click, so only the check icon changes and StaticBassBoost is not
     * touched.
     */
    fun setSwitchBassBoost(enabled: Boolean) {
        switchBassBoost!!.isChecked = enabled
    }

    fun setVirtsetSeekBar(progress: Int) {
        seekBarVirtualizer!!.progress = progress
    }

    /**
     * Like setSwitchBassBoost, this only changes the switch and its icon; the virtualizer effect
     * is left as it is.
     */
    fun setVirtsetSwitch(enabled: Boolean) {
        switchVirtualizer!!.isChecked = enabled
    }

    // Handles the results coming back from the other screens: restores the noise reduction,
    // visualizer and profile views, reloads the saved profiles and presets and refreshes
    // the spinners and seekbars.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The options screen may have changed the noise-reduction, only-equalizer and visualizer
        // options. The noise-reduction row and switch follow those options. If noise reduction was
        // switched off while its main toggle was on, the toggle is cleared; with the master switch
        // on, the processing is also rebuilt without it and the setting saved.
        if (requestCode == OPTIONS_ACTIVITY) {
            if (StaticOptions.isNoiseReductionOn) {
                constraintNoiseReduction.visibility = View.VISIBLE
                if (StaticOptions.isNoiseReductionMain) {
                    switchNoiseReduction.isChecked = true
                } else {
                    switchNoiseReduction.isChecked = false
                }
            } else {
                constraintNoiseReduction.visibility = View.GONE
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
                constraintProfile.visibility = View.GONE
            } else {
                constraintProfile.visibility = View.VISIBLE
            }
            if (StaticOptions.isVisualizerOn) {
                constraintLayoutVisualizer.visibility = View.VISIBLE
            } else {
                constraintLayoutVisualizer.visibility = View.GONE
            }
        }
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE) {
            // Marks the return so the selection reports from the spinners rebuilt below are
            // ignored until the profile spinner listener clears the flag.
            backFromProfileActivity = true

            setEqualizerSpinner()
            setProfileSpinner()
            // The spinners are rebuilt from the lists in memory before these XML reloads. The
            // state recorded by the edit button is then restored from the *Before fields, and
            // those fields are cleared.
            xmlTool!!.loadSavedProfilefromXml(mainContext!!)
            xmlTool!!.loadProfileSettingsFromXml(mainContext!!)
            xmlTool!!.loadEightBandProfilefromXml(mainContext!!)
            if (!StaticDynamicProcessing.band5) {
                // Earlier standard and custom 10-band preset names are reactivated by name when
                // recorded.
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
                    // The earlier profile is set active again only when getActiveProfile currently
                    // returns an active one.
                    if (Static10BandProfile.getActiveProfile()!!.isActive) {
                        Static10BandProfile.setProfileActice(Static10BandProfile.activeProfileBefore!!)
                    }
                }
                StaticDynamicProcessing.isProfileSetting = false
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                // profileWasActive turns the processing's profile state back on once and is then
                // cleared.
                if (Static10BandProfile.profileWasActive) {
                    StaticDynamicProcessing.isProfileOn = true
                    Static10BandProfile.profileWasActive = false
                }
                Static10BandProfile.activeProfileBefore = null
                Static10StandardPresets.active10StandardPresetBefore = null
                Static10CustomPresets.active10PresetBefore = null
                // The profile state is applied first, then the equalizer state:
                // getAndSetIsEqualizerActive clicks or activates the master switch from the saved
                // setting, and the bars follow.
                getAndSetIsProfileActivated()
                getAndSetIsEqualizerActive()
                setPresetSeekbars()
            } else {
                StaticDynamicProcessing.isProfileSetting = false
                // In 5-band mode the standard presets are cleared first, then the single recorded
                // name is handed to both the standard and the custom setter.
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
                    // Here activeProfileBefore is cleared only when the profile is restored; the
                    // lines below clear it in every case.
                    if (StaticProfile.getActiveProfile()!!.isActive) {
                        StaticProfile.setProfileActice(StaticProfile.activeProfileBefore!!)
                        StaticProfile.activeProfileBefore = null
                    }
                }
                if (StaticProfile.profileWasActive) {
                    StaticDynamicProcessing.isProfileOn = true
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

        // Return from the preset editor, request code 1; it follows the same restore steps as the
        // profile branch.
        if (requestCode == CustomEqualizer_ACTIVITY_REQUEST_CODE) {
            setEqualizerSpinner()
            setProfileSpinner()
            // A preset that was active before the editor opened sets the saved equalizer setting
            // on, so getAndSetIsEqualizerActive below turns the equalizer back on.
            if (presetWasActive) {
                isEqualizerActive!!.setSetting(true)
                presetWasActive = false
            }
            // Set after the spinners are rebuilt. The custom and 10-band presets are then reloaded
            // from XML before the recorded names are restored.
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
                    if (Static10BandProfile.getActiveProfile()!!.isActive) {
                        Static10BandProfile.setProfileActice(Static10BandProfile.activeProfileBefore!!)
                    }
                }
                StaticDynamicProcessing.isProfileSetting = false
                if (Static10BandProfile.profileWasActive) {
                    StaticDynamicProcessing.isProfileOn = true
                    Static10BandProfile.profileWasActive = false
                }
                Static10BandProfile.activeProfileBefore = null
                Static10StandardPresets.active10StandardPresetBefore = null
                Static10CustomPresets.active10PresetBefore = null
                getAndSetIsProfileActivated()
                getAndSetIsEqualizerActive()
                setPresetSeekbars()
            } else {
                StaticDynamicProcessing.isProfileSetting = false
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
                    if (StaticProfile.getActiveProfile()!!.isActive) {
                        StaticProfile.setProfileActice(StaticProfile.activeProfileBefore!!)
                        StaticProfile.activeProfileBefore = null
                    }
                }
                if (StaticProfile.profileWasActive) {
                    StaticDynamicProcessing.isProfileOn = true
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

    /**
     * Builds the screen and restores the saved audio state, in an order the later steps rely on.
     * The XmlTool, receiver and views come first, then old profile files are converted and every
     * XML store is loaded into the Static* singletons. Missing settings are added with defaults,
     * and listeners and spinners are wired while startup is true. Only then are the equalizer,
     * profile and band state applied from the saved settings; bass boost and the visualizer come
     * last.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity field and the shared singletons get the application context before anything
        // else uses it.
        this.mainContext = this.applicationContext
        StaticDynamicProcessing.mainContext = this.applicationContext

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.MODIFY_AUDIO_SETTINGS),
                200)
        }
        // On Android 12 and later, a missing BLUETOOTH_CONNECT triggers one launcher request for
        // the whole batch. The results go to onPermissionsResult, which may start the visualizer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED) {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK,
                        Manifest.permission.FOREGROUND_SERVICE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                        )
                )
            }
        }
        // Notifications are requested on every start with request code 241 through the older API,
        // separately from the launcher.
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 241)

            // Must come before any XML access below, since every later step uses xmlTool with !!.
            this.xmlTool = XmlTool()
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver also gets the current plug
        // state soon after registering.
        val aux_filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        auxReceiver = AuxReceiver()
        registerReceiver(auxReceiver, aux_filter)
        setContentView(R.layout.activity_main)
        if(StaticProfile.isFreeVersion) {
            MobileAds.initialize(this) {}
        }

        val audioManager : AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The AudioManager is kept in StaticProfile alongside the main context.
        StaticProfile.audioManager = audioManager
        val mAdview: AdView = this.findViewById(R.id.adView)!!
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdview.loadAd(adRequest)
        visualizationView = findViewById(R.id.visualizationView)!!
        spinnerProfile = findViewById(R.id.spinnerProfile)
        spinnerEqualizerPresets = findViewById(R.id.spinnerEqualizerPreset)
        seekBarMainBand1 = findViewById(R.id.seekBarBandMain1)
        // A touch listener that returns false leaves the touch to the seekbar's own handling.
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand1!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand2 = findViewById(R.id.seekBarBandMain2)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand2!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand3 = findViewById(R.id.seekBarBandMain3)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand3!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand4 = findViewById(R.id.seekBarBandMain4)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand4!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand5 = findViewById(R.id.seekBarBandMain5)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand5!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand6 = findViewById(R.id.seekBarBandMain6)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand6!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand7 = findViewById(R.id.seekBarBandMain7)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand7!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand8 = findViewById(R.id.seekBarBandMain8)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand8!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand9 = findViewById(R.id.seekBarBandMain9)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand9!!.setOnTouchListener { _, _ ->
            false
        }
        seekBarMainBand10 = findViewById(R.id.seekBarBandMain10)
        @Suppress("ClickableViewAccessibility")
        seekBarMainBand10!!.setOnTouchListener { _, _ ->
            false
        }

        constraint10Band = findViewById(R.id.constraint10Band)
        constraint5Band = findViewById(R.id.constraint5BandProfile)
        constraintProfile = findViewById(R.id.constraintProfileMainAct)!!
        constraintLayoutVisualizer = findViewById(R.id.constraintMainVisalization)!!
        constraintNoiseReduction = findViewById(R.id.constraintMainNoiseReduction)!!
        switchNoiseReduction = findViewById(R.id.switchNoiseReductionMain)!!
        seekBarBassBoost = findViewById(R.id.seekBarBassBoost)
        seekBarBassBoost!!.isEnabled = true
        switchBassBoost = findViewById(R.id.switchBassBoost)
        // In 5-band mode this creates the processing object and reads the device presets before
        // the other stores are loaded.
        setEqualizer()
        try {
            // A failure only shows a toast and leaves virtualizer null; setVirtualizer tries to
            // create it again later in onCreate.
            virtualizer = Virtualizer(Int.MAX_VALUE, 0)
        } catch (e: RuntimeException) {
            Toast.makeText(applicationContext,
                R.string.DeactivateEqVirtualization, Toast.LENGTH_LONG).show()
        }
        seekBarVirtualizer = findViewById(R.id.seekBarVirtualizer)
        seekBarVirtualizer!!.isEnabled = true
        switchVirtualizer = findViewById(R.id.switchVirtualizer)
        textVirtualizer = findViewById(R.id.textVirtualizer)

        StaticProfile.mainContext = mainContext
        startup = true
        // When the newer profile files are missing from the cache directory, the old profile
        // stores are read. Each old profile is copied with no Bluetooth device name, appended to
        // the current list and saved, so this conversion runs only until the new file exists.
        val savedProfilFile = File("${mainContext!!.cacheDir}/savedprofilebt.xml")

        val savedEightBandFile = File("${mainContext!!.cacheDir}/eightbandprofilesbt.xml")
        if(!savedProfilFile.exists()) {
            xmlTool!!.loadOldProfilesFromXml(mainContext!!)
                for (profile in StaticProfileOld.staticProfileOld) {
                    val profileX = Profile(
                        profile.name, profile.isActive, profile.profileSeekBarA,
                        profile.profileSeekBarB, profile.profileSeekBarC,
                        profile.profileSeekBarD, profile.profileSeekBarE, ""
                    )
                    StaticProfile.arrayListProfile!!.add(profileX)
                }
            xmlTool!!.saveProfilesToXml(StaticProfile.arrayListProfile, mainContext!!)
        }
            if (!savedEightBandFile.exists()) {
                xmlTool!!.loadOldTenBandProfilesFromXml(mainContext!!)
                    for(profile in StaticTenBandProfileOld.staticTenBanProfileOld) {
                        val profileX = TenBandProfile(profile.name, profile.isActive,
                            profile.band1, profile.band2, profile.band3, profile.band4,
                            profile.band5, profile.band6, profile.band7, profile.band8,
                            profile.band9, "")
                        Static10BandProfile.arrayListProfile!!.add(profileX)
            }
            xmlTool!!.saveEightBandProfilesToXml(Static10BandProfile.arrayListProfile, mainContext!!)
        }


        // Loads every store into the singletons: the 5-band profiles, settings, custom presets and
        // profile settings, then the 10-band profiles, settings and presets, then the standard
        // 5-band presets. Later steps read these lists with !!.
        xmlTool!!.loadSavedProfilefromXml(mainContext!!)
        xmlTool!!.loadEqualizerSettingsFromXml(mainContext!!)
        xmlTool!!.loadCustomEqualizerPresetsFromXml(mainContext!!)
        xmlTool!!.loadProfileSettingsFromXml(mainContext!!)

        xmlTool!!.loadForProfilePresetFromXml(mainContext!!)

        xmlTool!!.loadEightBandProfilefromXml(mainContext!!)
        xmlTool!!.load10BandEqualizerSettingsFromXml(mainContext!!)
        xmlTool!!.load10BandProfileSettingsFromXml(mainContext!!)
        xmlTool!!.load10BandCustomEqualizerPresetsFromXml(mainContext!!)
        xmlTool!!.load10BandStandardEqualizerPresetsFromXml(mainContext!!)
        xmlTool!!.loadEqualizerPresetsFromXml(mainContext!!)
        // If neither memory nor XML holds the standard 5-band presets, they are built from a
        // temporary device equalizer, as setEqualizer does, and saved.
        if(StaticStandardEqualizerPresets.equalizerPresetArrayList == null) {
            try {
                val MP = MediaPlayer()
                val sessionId = MP.audioSessionId
                val eq = Equalizer(0, sessionId)
                logger.debug { }
                if (eq.numberOfBands.toInt() == 5) {
                    val presets = eq.numberOfPresets.toInt()
                    if (StaticStandardEqualizerPresets.equalizerPresetArrayList == null) {
                        StaticStandardEqualizerPresets.equalizerPresetArrayList = ArrayList()
                        for (i in 0 until presets) {
                            val name = eq.getPresetName(i.toShort())
                            val presetset = EqualizerPreset(i, name, false)
                            StaticStandardEqualizerPresets.equalizerPresetArrayList!!.add(presetset)
                        }
                        xmlTool!!.saveEqualizerPresetsToXml(StaticStandardEqualizerPresets.equalizerPresetArrayList, mainContext!!)
                    }
                }
                eq.release()
                MP.release()
            } catch (e: RuntimeException) {
                Toast.makeText(mainContext, R.string.deactivatOtherEqualizer, Toast.LENGTH_LONG).show()
            }
        }
        xmlTool!!.loadSwitch10BandFromXml(mainContext!!)
        // A "Rock" standard preset whose first band is 5 means all 10-band presets get scaled by 10.
        var truePreset = false
        // band1 is truncated by toInt, so any value from 5.0 up to but not including 6.0 counts.
        // Example: Rock with band1 = 5.0 sets the flag, and a band of 3.0 in any preset becomes
        // 30.0. The scaled values are not saved here, so the check sees the stored values again on
        // the next start.
        for(preset in Static10StandardPresets.standard10PresetArrayList!!) {
            if(preset.name.equals("Rock")) {
                if (preset.band1.toInt() == 5) {
                    truePreset = true
                }
            }
        }
        if(truePreset) {
            if(Static10CustomPresets.custom10PresetArrayList != null) {

                for (preset in Static10CustomPresets.custom10PresetArrayList) {
                    preset.band1 *= 10
                    preset.band2 *= 10
                    preset.band3 *= 10
                    preset.band4 *= 10
                    preset.band5 *= 10
                    preset.band6 *= 10
                    preset.band7 *= 10
                    preset.band8 *= 10
                    preset.band9 *= 10
                    preset.band10 *= 10
                }
            }
            if(Static10StandardPresets.standard10PresetArrayList != null) {
                for (preset in Static10StandardPresets.standard10PresetArrayList!!) {

                    preset.band1 *= 10
                    preset.band2 *= 10
                    preset.band3 *= 10
                    preset.band4 *= 10
                    preset.band5 *= 10
                    preset.band6 *= 10
                    preset.band7 *= 10
                    preset.band8 *= 10
                    preset.band9 *= 10
                    preset.band10 *= 10
                }
            }
        }

        // bool10band takes the isActive value of the last entry named "switch". It keeps its
        // previous value when there is no such entry or the list is null. The saved layout is
        // also the last one activated, so setSwtichBands doesn't switch its equalizer off.
        if (Static10BandSwitch.tenBandSwitch != null) {
            // Here the name must equal "switch", and the last such entry decides both flags.
            for (switch in Static10BandSwitch.tenBandSwitch!!) {
                if (switch.name.equals("switch")) {
                    bool10band = switch.isActive
                    lastActivatedBand10 = switch.isActive
                }
            }
        }
        // The switch list is written back even when it is unchanged.
        xmlTool!!.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, this.applicationContext)


        // Each flag records whether a known setting name exists in the loaded list. After the
        // loop, every missing one is appended with its default and the list saved, so older stores
        // gain the new entries.
        var noiseReductionmaingefunden = false
        var noiseReductiongefunden = false
        var onlyeqgefunden = false
        var visualizergefunden = false
        var stepsizegefunden = false
        var finprofgefunden = false
        var fineqgefunden = false
        var autoswitchgefunden = false
        for(setting in StaticEqualizerSettings.equalizerSettings!!) {



            // When noise reduction is allowed, the main toggle is looked up and copied to
            // StaticOptions and to the switch; when it is not allowed, the main toggle is forced
            // off in memory.
            if(setting.name.equals(StaticOptions.noiseReducitonText)) {
                StaticOptions.isNoiseReductionOn = setting.isSetting

                if(setting.isSetting) {
                    for (mainSetting in StaticEqualizerSettings.equalizerSettings!!) {

                        if (mainSetting.name.equals(StaticOptions.noiseReductionMainText)) {
                            StaticOptions.isNoiseReductionMain = mainSetting.isSetting
                            switchNoiseReduction.isChecked = mainSetting.isSetting

                         noiseReductionmaingefunden = true
                        }
                    }
                }else{
                    StaticOptions.isNoiseReductionMain = false
                }
                noiseReductiongefunden = true
            }
            if(setting.name.equals(StaticOptions.noiseReductionMainText)) {
                noiseReductionmaingefunden = true
            }
            if (setting.name.equals("fineAdjustmentEq")) {
                StaticOptions.fineAdjustmentEq = setting.isSetting
                fineqgefunden= true
            }
            if(setting.name.equals(StaticOptions.visualizerText)) {
                StaticOptions.isVisualizerOn = setting.isSetting
                visualizergefunden = true
            }
            if (setting.name.equals("bluetoothProfileActivated")) {
                StaticOptions.isBluetoothListeningProfileActivated = setting.isSetting
                autoswitchgefunden = true
            }
            if (setting.name.equals("fineAdjustmentProf")) {
                StaticOptions.fineAdjustmentProf = setting.isSetting
                finprofgefunden= true
            }
            if(setting.name.equals(StaticOptions.settingOnlyEq)) {
                StaticOptions.isOnlyEq = setting.isSetting
                onlyeqgefunden = true
            }
            // Any stepSize entry counts as found, so when one exists none of the others is added
            // back. If several are checked, the last in the list sets selectedStepSize.
            if(setting.name.equals("stepSize1")) {
                if(setting.isSetting) {
                    StaticOptions.selectedStepSize = "stepSize1"
                }
                stepsizegefunden = true
            } else if(setting.name.equals("stepSize05")) {
                if(setting.isSetting) {

                    if(setting.isSetting) {
                        StaticOptions.selectedStepSize = "stepSize05"
                    }
                }
                stepsizegefunden = true
            } else if(setting.name.equals("stepSize02")) {
                if(setting.isSetting) {
                    StaticOptions.selectedStepSize = "stepSize02"
                }
                stepsizegefunden = true
            } else if(setting.name.equals("stepSize01")) {
                if(setting.isSetting) {
                    StaticOptions.selectedStepSize = "stepSize01"
                }

                stepsizegefunden = true
            }


        }
        if(!noiseReductionmaingefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting(StaticOptions.noiseReductionMainText, false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }
        if(!noiseReductiongefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting(StaticOptions.noiseReducitonText, false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }
        if(!onlyeqgefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting(StaticOptions.settingOnlyEq, false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }
        // A missing visualizer entry defaults to on, unlike the other new entries.
        if(!visualizergefunden) {
            val visualizerSetting = EqualizerSetting(StaticOptions.visualizerText, true)
            StaticOptions.isVisualizerOn = true
            StaticEqualizerSettings.equalizerSettings!!.add(visualizerSetting)
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }
        if(!finprofgefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("fineAdjustmentProf", false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }
        if(!fineqgefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("fineAdjustmentEq", false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }
        if(!autoswitchgefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("bluetoothProfileActivated", false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }
        // With no step size stored, four entries are added with stepSize1 selected.
        if(!stepsizegefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize1", true))
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize05", false))
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize02", false))
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize01", false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }

        // Set before setSwitchOberservers, which clears the icon when the switch ends up
        // unchecked.
        if(StaticOptions.isNoiseReductionMain) {
            switchNoiseReduction.isChecked = true
        }else{
            switchNoiseReduction.isChecked = false
        }
        if(StaticOptions.isNoiseReductionOn) {
            constraintNoiseReduction.visibility = View.VISIBLE
        }else{
            constraintNoiseReduction.visibility = View.GONE
        }
        if(StaticOptions.isOnlyEq) {
            constraintProfile.visibility = View.GONE
        }else{
            constraintProfile.visibility = View.VISIBLE
        }
        if(StaticOptions.isVisualizerOn) {
            constraintLayoutVisualizer.visibility = View.VISIBLE
        }else{
            constraintLayoutVisualizer.visibility = View.GONE
        }
        // Loaded here and used near the end of onCreate for the ad and review counter.
        val startupCounter = xmlTool!!.loadStartupCounter(mainContext!!)
        // The bar shows the saved strength only when bass boost was saved active; setBassBoost
        // applies it later.
        customBassBoost = xmlTool!!.loadBassBoost(mainContext!!)
        if(customBassBoost!!.isActive) {
            seekBarBassBoost!!.progress = customBassBoost!!.strength
        }
        customVirtualizer = xmlTool!!.loadVirtualizer(mainContext!!)
        buttonEditPreset = findViewById(R.id.buttonCreatePreset)
        buttonEditSaveProfile = findViewById(R.id.buttonEditCreateProfile)
        switchEqualizerOn = findViewById(R.id.switchEqualizerOnOff)
        switchProfileOn = findViewById(R.id.switchProfile)
        seekbarPreset60 = findViewById(R.id.seekBarMainPreset60)
        @Suppress("ClickableViewAccessibility")
        seekbarPreset60!!.setOnTouchListener { _, _ ->
            false
        }
        seekbarPreset230 = findViewById(R.id.seekBarMainPreset230)
        @Suppress("ClickableViewAccessibility")
        seekbarPreset230!!.setOnTouchListener { _, _ ->
            false
        }
        seekbarPreset910 = findViewById(R.id.seekBarMainPreset910)
        @Suppress("ClickableViewAccessibility")
        seekbarPreset910!!.setOnTouchListener { _, _ ->
            false
        }
        seekbarPreset3600 = findViewById(R.id.seekBarMainPreset3600)
        @Suppress("ClickableViewAccessibility")
        seekbarPreset3600!!.setOnTouchListener { _, _ ->
            false
        }
        seekbarPreset14000 = findViewById(R.id.seekBarMainPreset14000)
        @Suppress("ClickableViewAccessibility")
        seekbarPreset14000!!.setOnTouchListener { _, _ ->
            false
        }
        imageInfoProfile = findViewById(R.id.imageInfoProfile)
        imageInfoPreset = findViewById(R.id.imageInfoPreset)
        imageInfoNoiseReduction = findViewById(R.id.imageInfoNoiseReduction)!!
        drawerLayout = findViewById(R.id.drawer_layout)
        actionBarDrawerToggle =
            ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.nav_open,
                R.string.nav_close
            )
        drawerLayout!!.addDrawerListener(actionBarDrawerToggle!!)
        actionBarDrawerToggle!!.syncState()
        // The icon listeners are attached before the click listeners and before the switches are
        // set from the saved state.
        setSwitchOberservers()

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar!!.setHomeButtonEnabled(false)

        supportActionBar!!.setBackgroundDrawable(getDrawable(R.drawable.drawable_new_background))
        navView = findViewById(R.id.nav_view)
        navView!!.bringToFront()
        navView!!.setNavigationItemSelectedListener { item ->
            onNavigationItemSelected(item)
        }
        Static10CustomPresets.reorderPresets()
        StaticCustomEqualizerPresets.reorderPresets()
        // The anonymous bar listeners are set first, and seekBarOnChangeListener's touch handlers
        // replace them on the first touch. setVirtualizer needs customVirtualizer, which was
        // loaded above.
        seekBarBassBoost()
        seekBarVirtualizer()
        seekBarOnChangeListener()
        setVirtualizer()
        setSwitchOnClickListener()
        setButtonOnClickListeners()
        setImageViewOnClickListeners()
        // The spinners are filled while startup is true, so their first reports are not treated as
        // user choices.
        setEqualizerSpinner()
        setProfileSpinner()
        setSpinners()
            // Runs the one-off migrations once the preset and profile lists are loaded.
            checkIfAppWasUpdated()
            // A "Standard" 5-band profile whose first bar is at −30 or higher gets all five bars
            // set to −75, and the list is saved. A profile left at −100 by the migration is below
            // −30 and stays as it is.
            for(a in StaticProfile.arrayListProfile!!) {
                if(a.name.equals("Standard")) {
                    if(a.profileSeekBarA >= -30) {
                        a.profileSeekBarA = -75
                        a.profileSeekBarB = -75
                        a.profileSeekBarC = -75
                        a.profileSeekBarD = -75
                        a.profileSeekBarE = -75
                        xmlTool!!.saveProfilesToXml(StaticProfile.arrayListProfile!!, mainContext!!)
                    }
                }
            }

        // The equalizer state is applied before the profile state. setSwtichBands then shows the
        // saved layout and clears startup once both spinners report.
        getAndSetIsEqualizerActive()
        getAndSetIsProfileActivated()
        setSwtichBands()
        Thread {
        }.start()
        // The start counter is increased and saved on each start. When the count reaches 7 or 14,
        // an interstitial is loaded and shown as soon as it arrives. At 16 or more the counter
        // returns to 0 and the in-app review flow is requested. Example: counts run 1 to 16, then
        // 0, and the next start saves 1.
        if(startupCounter != null) {
            startupCounter.countStartup = startupCounter.countStartup + 1
            val list = ArrayList<StartupCounter>()
            list.add(0, startupCounter)
            xmlTool!!.saveStartupCounter(list, mainContext!!)
            if(startupCounter.countStartup == 7 || startupCounter.countStartup == 14) {

                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {

                    override fun onAdFailedToLoad(adError : LoadAdError) {
                        // Handle the error.
                        Log.d(TAG, adError.toString())
                        mInterstitialAd = null
                    }

                    // The loaded ad is kept and shown right away through ShowAd.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                        ShowAd()
                    }
                })
                if (mInterstitialAd != null) {
                    mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.")
                            mInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError : AdError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.")
                            mInterstitialAd = null
                        }

                        override fun onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.")
                        }
                    })
                }
            }
            // The reset counter is saved before the review request, so the request is not repeated
            // on the next start whatever its outcome.
            if(startupCounter.countStartup >= 16) {
                startupCounter.countStartup = 0
                list.clear()
                list.add(0, startupCounter)
                xmlTool!!.saveStartupCounter(list, mainContext!!)
                val manager: ReviewManager = ReviewManagerFactory.create(this)
                val request: Task<ReviewInfo> = manager.requestReviewFlow()
                // The review flow is launched only when the request for ReviewInfo succeeded; the
                // completion of the flow is ignored.
                request.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        // We can get the ReviewInfo object
                        val reviewInfo = request.result

                            val flow = manager.launchReviewFlow(this, reviewInfo)
                            flow.addOnCompleteListener { _ ->
                            }

                    }
                }
            }
        }
        // Bass boost is applied last, after the equalizer and layout state, since it goes through
        // activateEqualizer.
        setBassBoost()
        // Without RECORD_AUDIO, the visualizer option is forced off, saved and its container
        // hidden. With it, hasAudioRecordPermission is set so onResume can restart the visualizer,
        // and the option decides whether the visualizer starts now.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            for (setting in StaticEqualizerSettings.equalizerSettings!!) {
                if (setting.name.equals(StaticOptions.visualizerText)) {
                    setting.isSetting = false
                }
            }
            StaticOptions.isVisualizerOn = false
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            constraintLayoutVisualizer.visibility = View.GONE
        }else{
            hasAudioRecordPermission = true
            if(StaticOptions.isVisualizerOn) {
                constraintLayoutVisualizer.visibility = View.VISIBLE
                setupVisualizer()
            }else{
                constraintLayoutVisualizer.visibility = View.GONE
                deactivateVisualizer()
            }
        }
    }

    /**
     * Releases the capture effect and stops the spectrum view when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        deactivateVisualizer()
    }

    /**
     * Lets the drawer toggle handle the home button first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (actionBarDrawerToggle!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * The visualizer is released on every pause and recreated in onResume; bass boost is saved
     * when its switch is on.
     */
    public override fun onPause() {
        super.onPause()
        deactivateVisualizer()
        if (switchBassBoost!!.isChecked)
            xmlTool!!.saveBassBoost(applicationContext, customBassBoost!!)
    }

    public override fun onResume() {
        super.onResume()
        // Every resume reloads all XML stores into the singletons, so changes saved by other
        // screens are picked up. It also restarts the visualizer if it was released and the
        // permission exists.
        val loader = XmlTool()
        loader.loadAllXmlToStatic(applicationContext)

        if (visualizer == null && hasAudioRecordPermission) setupVisualizer()
    }

    /**
     * Headset plug in Receiver
     */
    inner class AuxReceiver : BroadcastReceiver() {
        /**
         * The "state" extra is 0 when a headset is unplugged, which hides the virtualizer text,
         * bar and switch. 1 and any other value, including the −1 default when the extra is
         * missing, show them.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action == Intent.ACTION_HEADSET_PLUG) {
                when (intent.getIntExtra("state", -1)) {
                    0 -> {
                        textVirtualizer!!.visibility = View.GONE
                        seekBarVirtualizer!!.visibility = View.GONE
                        switchVirtualizer!!.visibility = View.GONE
                    }
                    1 -> {
                        textVirtualizer!!.visibility = View.VISIBLE
                        seekBarVirtualizer!!.visibility = View.VISIBLE
                        switchVirtualizer!!.visibility = View.VISIBLE
                    }
                    else -> {
                        textVirtualizer!!.visibility = View.VISIBLE
                        seekBarVirtualizer!!.visibility = View.VISIBLE
                        switchVirtualizer!!.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    private fun myStartServiceMethod() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(
            Intent(
                this, ForegroundDynamicProcessing
                ::class.java
            )
        )
        else startService(Intent(this, ForegroundDynamicProcessing::class.java))
    }

    companion object {

        /**
         * Process-wide flags kept in the companion. bool10band is the layout to show, set by the
         * drawer and the saved switch. lastActivatedBand10 is the layout setSwtichBands last
         * applied; it is used to click the old layout's switches off only when the layout really
         * changes.
         */
        var bool10band = false
        var lastActivatedBand10 = false
        /**
         * Set on the first equalizer activation after the class loads, so the interstitial is
         * scheduled only once.
         */
        var wasEqualizerActive = false
        /**
         * Set when the preset editor opens while a preset is active; consumed and cleared when the
         * preset screen returns (request code 1).
         */
        var presetWasActive = false


        /**
         * Request codes for startActivityForResult: 0 for the profile editor, 1 for the preset
         * editor, 2 for the options screen.
         */
        private const val SECOND_ACTIVITY_REQUEST_CODE = 0
        private const val CustomEqualizer_ACTIVITY_REQUEST_CODE = 1
        private const val OPTIONS_ACTIVITY = 2
        private const val SUPPORT_ACTIVITY = 3
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200

        //Info Buttons
        private fun showNoiseReductionInfo(activity: MainActivity, mp: View?) {
            // The info images call these three helpers, which setImageViewOnClickListeners
            // attaches; each shows a dialog fragment under its own tag.
            val infoDialog = InfoNoiseReductionMainActivity()
            infoDialog.show(
                activity.supportFragmentManager,
                "dialogInfoNoiseReductionMainActivity"
            )
        }

        private fun showProfileInfo(activity: MainActivity, v: View?) {
            val infoDialog = InfoProfileMainActivity()
            infoDialog.show(activity.supportFragmentManager, "dialogInfoProfileMainActivity")
        }

        private fun showPresetInfo(activity: MainActivity, mp: View?) {
            val infoDialog = InfoPresetMainActivity()
            infoDialog.show(activity.supportFragmentManager, "dialogInfoPresetMainActivity")
        }


        // Check RECORD_AUDIO permission
        private fun onPermissionsResult(activity: MainActivity, permissions: Map<String, Boolean>) = with(activity) {
            // Handles the launcher result map. A granted RECORD_AUDIO shows the visualizer, sets
            // and saves its option, starts it and records the permission.
            for ((key, value) in permissions) {
                Log.d("MyTag", "$key = $value")
                when (key) {
                    Manifest.permission.RECORD_AUDIO -> {
                        if (value) { // permission on RECORD_AUDIO granted
                            constraintLayoutVisualizer.visibility = View.VISIBLE
                            for (equalizerSetting in StaticEqualizerSettings.equalizerSettings!!) {
                                if (equalizerSetting.name.contains(StaticOptions.visualizerText)) {
                                    equalizerSetting.setSetting(true)
                                }
                            }
                            StaticOptions.isVisualizerOn = true
                            xmlTool!!.saveEqualizerSettingsToXml(
                                StaticEqualizerSettings.equalizerSettings!!, this.applicationContext
                            )
                            setupVisualizer()
                            hasAudioRecordPermission = true
                        }
                    }
                }
            }
            // A denied RECORD_AUDIO hides the visualizer and points to the settings.
            if (permissions[Manifest.permission.RECORD_AUDIO] == false) {
            // Handle permission requests results
            for (isGranted in permissions.values) {
                // This loop runs over every result in the map, not only RECORD_AUDIO.
                // hasAudioRecordPermission therefore ends with the value of the last entry
                // iterated, and each denied entry replaces the spectrum view with a new one.
                this.hasAudioRecordPermission = isGranted
                if (!this.hasAudioRecordPermission) {
                    // The old view is removed and a new SpectrumVisualizerView is built with the
                    // dynamic colours and without the RMS text.
                    this.visualizationView?.let { this.constraintLayoutVisualizer?.removeView(it) }
                    this.visualizationView =
                        SpectrumVisualizerView(
                            this, StaticEqualizer.colorDynamicPrimary, StaticEqualizer.colorDynamicTertiary
                        )
                    // ConstraintSet addresses views by id, so the new view gets a generated id
                    // before it is added at index 0.
                    this.visualizationView?.setId(View.generateViewId())
                    this.visualizationView?.setShowPerRmsText(false)

                    val constraintSet = ConstraintSet()
                    this.constraintLayoutVisualizer?.addView(this.visualizationView, 0)
                    // The set is cloned after the view is added, so it includes that view.
                    // Connecting all four edges to the container with 0 margin makes the view fill
                    // it, and applyTo commits the constraints.
                    constraintSet.clone(this.constraintLayoutVisualizer)

                    this.visualizationView?.let {
                        constraintSet.connect(
                            it.id,
                            ConstraintSet.TOP,
                            this.constraintLayoutVisualizer?.id!!,
                            ConstraintSet.TOP,
                            0
                        )
                    }
                    this.visualizationView?.let {
                        constraintSet.connect(
                            it.id,
                            ConstraintSet.BOTTOM,
                            this.constraintLayoutVisualizer?.id!!,
                            ConstraintSet.BOTTOM,
                            0
                        )
                    }
                    this.visualizationView?.let {
                        constraintSet.connect(
                            it.id,
                            ConstraintSet.START,
                            this.constraintLayoutVisualizer?.id!!,
                            ConstraintSet.START,
                            0
                        )
                    }
                    this.visualizationView?.let {
                        constraintSet.connect(
                            it.id,
                            ConstraintSet.END,
                            this.constraintLayoutVisualizer?.id!!,
                            ConstraintSet.END,
                            0
                        )
                    }

                    constraintSet.applyTo(this.constraintLayoutVisualizer)
                }
            }
            // The final permission value decides: granted shows the visualizer container, while
            // denied hides it, shows a toast and opens the system settings screen.
            if (this.hasAudioRecordPermission)
                this.constraintLayoutVisualizer!!.visibility = View.VISIBLE
            else {
                this.constraintLayoutVisualizer!!.visibility = View.GONE
                Toast.makeText(
                    getApplicationContext(),
                    "For Visualization permission is required!",
                    Toast.LENGTH_LONG
                ).show()
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                startActivity(settingsIntent)
            }
            }
            // The update check runs whether or not a permission was granted.
            checkIfAppWasUpdated()
        }

        /**
         * These two forward clicks into the listener objects held by the activity.
         */
        private fun onSwitchNoiseReductionClick(activity: MainActivity, v: View?) =
            activity.mOnNoiseReductionClickListener.onClick(v)

        private fun onSwitchProfileOnClick(activity: MainActivity, v: View?) =
            activity.mOnProfileActiveClickListener.onClick(v)

        /**
         * Runs after the bass boost switch has toggled. Turned on, it flags StaticBassBoost active
         * with the bar's strength, turns the equalizer on, which applies it, and saves the state
         * as active. A RuntimeException shows a toast, deactivates bass boost, unchecks the switch
         * and saves it inactive. Turned off, it deactivates bass boost and saves the bar's
         * strength as inactive.
         */
        private fun onSwitchBassBoostClick(activity: MainActivity, view: View?) = with(activity) {
            if (switchBassBoost!!.isChecked) {
                try {
                    StaticBassBoost.isBassBoostActive = true
                    StaticBassBoost.bassboosStrength = seekBarBassBoost!!.progress.toShort()
                    activateEqualizer()
                    customBassBoost!!.setActive(true)
                    customBassBoost!!.strength = seekBarBassBoost!!.progress
                    xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
                } catch (e: RuntimeException) {
                    Toast.makeText(
                        applicationContext,
                        R.string.deactivatOtherEqualizer,
                        Toast.LENGTH_LONG
                    ).show()
                    StaticBassBoost.deactivateBassBoost()
                    switchBassBoost!!.isChecked = false
                    customBassBoost!!.strength = seekBarBassBoost!!.progress
                    customBassBoost!!.setActive(false)
                    xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
                }
            } else {
                StaticBassBoost.deactivateBassBoost()
                customBassBoost!!.strength = seekBarBassBoost!!.progress
                customBassBoost!!.setActive(false)
                xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
            }
        }

        /**
         * Runs after the virtualizer switch has toggled. Turned on, it creates the effect if
         * needed, applies the bar's strength, enables the effect and saves it as active; a
         * RuntimeException only shows a toast and saves nothing. Turned off, it disables the
         * effect and saves the strength as inactive.
         */
        private fun onSwitchVirtualizerClick(activity: MainActivity, view: View?) = with(activity) {
            if (switchVirtualizer!!.isChecked) {
                try {
                    if (virtualizer == null) {
                        virtualizer = Virtualizer(Int.MAX_VALUE, 0)
                    }
                    virtualizer!!.setStrength(seekBarVirtualizer!!.progress.toShort())
                    virtualizer!!.setEnabled(true)
                    customVirtualizer!!.setActive(true)
                    customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                    xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                } catch (e: RuntimeException) {
                    Toast.makeText(
                        applicationContext,
                        R.string.DeactivateEqVirtualization,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                virtualizer!!.setEnabled(false)
                customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                customVirtualizer!!.setActive(false)
                xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
            }
        }
    }
}
