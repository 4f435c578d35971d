package com.dorbevex.profileequalizer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.audiofx.Virtualizer
import android.media.audiofx.Visualizer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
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
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.objects.CustomBassBoost
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.CustomVirtualizer
import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.dorbevex.profileequalizer.objects.TenBandSwitch
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing
import com.dorbevex.profileequalizer.visualization.SpectrumVisualizerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {

    private val logger = ta.c_2.a.a {}
    private val requestMultiplePermissions = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // Handle permission requests results
        for (isGranted in permissions.values) {
            // Every result overwrites the flag, so after the loop it holds the last entry's
            // result. With several permissions in one request, that last one alone decides the
            // visibility below.
            this.hasAudioRecordPermission = isGranted
            if (!this.hasAudioRecordPermission) {
                // Drop the previous view first so repeated denials don't stack several visualizers
                // in the layout.
                this.visualizationView?.let { this.constraintLayoutVisualizer?.removeView(it) }
                this.visualizationView =
                    SpectrumVisualizerView(
                        this, StaticEqualizer.colorDynamicPrimary, StaticEqualizer.colorDynamicTertiary
                    )
                // connect() and applyTo() match views by id, so a fresh view needs a unique id
                // before it is constrained.
                this.visualizationView?.setId(View.generateViewId())
                this.visualizationView?.setShowPerRmsText(false)

                val constraintSet = ConstraintSet()
                // The view is added before clone() so that the cloned set includes it with the
                // other children. Index 0 makes it the first child, so it is drawn beneath the
                // rest.
                this.constraintLayoutVisualizer?.addView(this.visualizationView, 0)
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

                // Pins the new view to all four edges of the container; without applyTo() the
                // connections above have no effect.
                constraintSet.applyTo(this.constraintLayoutVisualizer)
            }
        }
        if (this.hasAudioRecordPermission)
            this.constraintLayoutVisualizer!!.visibility = View.VISIBLE
        else {
            this.constraintLayoutVisualizer!!.visibility = View.GONE
            Toast.makeText(
                getApplicationContext(),
                "For Visualization permission is required!",
                Toast.LENGTH_LONG
            ).show()
            // Opens the general settings screen rather than this app's permission page.
            val settingsIntent = Intent(Settings.ACTION_SETTINGS)
            startActivity(settingsIntent)
        }
    }
    var xmlTool: XmlTool? = null
    var mainContext: Context? = null

    private var isEqualizerActive: EqualizerSetting? = null
    private var isEqualizerAutoSetted: Boolean = false
    private var isSpinnerPresetSetted: Boolean = false
    private var isSpinnerProfileSetted: Boolean = false
    var constraintProfile: ConstraintLayout? = null
    private var constraint5Band: ConstraintLayout? = null
    private var constraint10Band: ConstraintLayout? = null
    private var auxReceiver: AuxReceiver? = null
    private var drawerLayout: DrawerLayout? = null
    private var navView: NavigationView? = null
    private var imageInfoPreset: ImageView? = null
    private var imageInfoProfile: ImageView? = null
    private var imageInfoNoiseReduction: ImageView? = null

    // band indices of the five-band equalizer
    private var bandIndexA: Short = 0
    /**
     * Bands 0 to 4 of the five-band equalizer, in the order the A to E fields are named.
     */
    private var bandIndexB: Short = 1
    private var bandIndexC = 2.toShort()
    private var bandIndexD = 3.toShort()
    private var bandIndexE = 4.toShort()

    /**
     * These stay 0 until they are filled in elsewhere.
     */
    private var centerFrequenzA: Int = 0
    private var centerFrequenzB: Int = 0
    private var centerFrequenzC: Int = 0
    private var centerFrequenzD: Int = 0
    private var centerFrequenzE: Int = 0

    private var textVirtualizer: TextView? = null
    private var seekbarPreset14000: SeekBar? = null
    private var seekbarPreset3600: SeekBar? = null
    private var seekbarPreset910: SeekBar? = null
    private var seekbarPreset230: SeekBar? = null
    private var seekbarPreset60: SeekBar? = null

    private var switchEqualizerOn: MaterialSwitch? = null
    private var spinnerEqualizerPresets: AppCompatSpinner? = null
    private var spinnerProfile: AppCompatSpinner? = null
    private var stringEqPresets: java.util.ArrayList<String>? = null

    private var buttonEditPreset: Button? = null
    private var buttonEditSaveProfile: Button? = null

    private var constraintLayoutVisualizer: ConstraintLayout? = null
    private var switchVirtualizer: MaterialSwitch? = null
    private var constraintNoiseReduction: ConstraintLayout? = null
    private var seekBarVirtualizer: SeekBar? = null
    private var customVirtualizer: CustomVirtualizer? = null
    private var switchBassBoost: MaterialSwitch? = null
    private var seekBarBassBoost: SeekBar? = null
    private var customBassBoost: CustomBassBoost? = null
    var bassboostIsChanging: Boolean = false
    private var switchProfileOn: MaterialSwitch? = null
    private var switchNoiseReduction: MaterialSwitch? = null

    private var virtualizer: Virtualizer? = null
    fun getVirtualizer(): Virtualizer? {
        return virtualizer
    }

    fun setVirtualizer(virtualizer: Virtualizer?) {
        this.virtualizer = virtualizer
    }

    private var visualizationView: SpectrumVisualizerView? = null
    private var visualizer: Visualizer? = null

    private var hasAudioRecordPermission: Boolean = false

    private var backFromPresetActivity: Boolean = false
    private var backFromProfileActivity: Boolean = false

    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null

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


    private var startup = true

    private fun setVirtualizer() {
        if (virtualizer != null) {
            // Three cases: the effect is enabled at the stored strength, or it is disabled. When
            // the switch still has to be turned on, the settings are saved as well. A strength
            // outside the Short range wraps when converted.
            if (customVirtualizer!!.isActive) {
                if (!switchVirtualizer!!.isChecked) {
                    try {
                        val strengthscaled: Short = customVirtualizer!!.strength.toShort()
                        virtualizer!!.setStrength(strengthscaled)
                        switchVirtualizer!!.isChecked = true
                        virtualizer!!.enabled = true
                        seekBarVirtualizer!!.progress = customVirtualizer!!.strength
                        // Saving happens only on the path where the switch was off and is now
                        // turned on.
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
                // Turning off only unchecks the switch when needed; nothing is saved on this path.
                if (switchVirtualizer!!.isChecked) {
                    switchVirtualizer!!.isChecked = false
                    virtualizer!!.enabled = false
                } else {
                    virtualizer!!.enabled = false
                }
            }

        } else {
            try {
                // Session 0 attaches the virtualizer to the global output mix rather than to one
                // player's session, and Int.MAX_VALUE asks for the highest priority so this
                // instance takes control of the effect. The constructor throws a RuntimeException
                // when the effect is unavailable or held elsewhere, which the outer catch turns
                // into a toast.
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

    private var mInterstitialAd: InterstitialAd? = null


    private fun ShowAd() {
        // The property is copied to a local val so the null check smart-casts; a var property
        // can't be smart-cast.
        val mInterstitialAd = this.mInterstitialAd
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    internal fun activateEqualizer() {
        StaticEqualizer.equalizerOn = true

        // Every setting whose name contains "isActive" is switched on and persisted before presets
        // are resolved.
        StaticEqualizerSettings.equalizerSettings!!.forEach {
            if (it.name.contains("isActive")) {
                it.setting = true
            }
        }
        try {
            xmlTool!!.saveEqualizerSettingsToXml(
                StaticEqualizerSettings.equalizerSettings, mainContext!!
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (StaticDynamicProcessing.band5) {
            // A preset is picked only when neither the standard nor the custom list has an active
            // one in the current band mode. The spinner's name is offered to both lists, and
            // "Flat" is the fallback when nothing is selected.
            if (StaticStandardEqualizerPresets.getActiveEqualizerPreset() == null && StaticCustomEqualizerPresets.getActiveCustomEqualizerPreset() == null) {
                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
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
                    // performClick() is used instead of setting isChecked, so the switch's click
                    // handling runs as if the user had tapped it.
                    if (!switchEqualizerOn!!.isChecked) switchEqualizerOn!!.performClick()
                }
            }
        } else {
            // Same resolution as the five-band branch, applied to the ten-band preset lists.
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
        StaticDynamicProcessing.equalizerOn = true

        // Check if the foregroundService object is already initialized
        if (StaticDynamicProcessing.foregroundService == null) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Start the foreground service only if permission is granted
                StaticDynamicProcessing.foregroundService =
                    Intent(this, ForegroundDynamicProcessing::class.java)
                StaticDynamicProcessing.foregroundService!!.action = "StartService"
                try {
                    // A failed start is swallowed, but foregroundService stays set, so later
                    // activations never retry the start.
                    startForegroundService(StaticDynamicProcessing.foregroundService)
                } catch (_: java.lang.RuntimeException) {

                }

            } else {
                // Processing is applied directly when the service can't be started because
                // notifications aren't allowed.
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

        // All four preset lists are written back on every activation, whatever band mode is
        // active.
        xmlTool!!.saveEqualizerPresetsToXml(
            StaticStandardEqualizerPresets.getEqualizerPresetArrayList(), mainContext!!
        )

        xmlTool!!.saveCustomcontEqualizerPresetsToXml(
            StaticCustomEqualizerPresets.getCustomEqualizerPresets(), mainContext!!
        )

        xmlTool!!.save10BandCustomEqualizerPresetsToXml(
            Static10CustomPresets.getCustom10PresetArrayList(),
            mainContext!!
        )

        xmlTool!!.save10StandardEqualizerPresetsToXml(
            Static10StandardPresets.getStandard10PresetArrayList()!!, mainContext!!
        )

        // The thread only hops back to the UI thread. The Handler is created there, so
        // Looper.myLooper() is the main looper and is never null.
        Thread {
            this@MainActivity.runOnUiThread {
                if (!Companion.wasEqualizerActive) {
                    val result = Handler(Looper.myLooper()!!)
                    try {
                        // The ad appears 5000 ms after activation, at most once per process,
                        // because wasEqualizerActive lives in the companion and is never reset
                        // here.
                        result.postDelayed({ ShowAd() }, 5000)
                    } catch (e: RuntimeException) {
                        Log.i("error", e.toString())
                    }
                    Companion.wasEqualizerActive = true
                }
            }
        }.start()

    }

    private fun setPresetSpinnerToActivePreset() {
        var imageInfoPreset = imageInfoPreset
        val spinnerEqualizerPresets = spinnerEqualizerPresets
        if (imageInfoPreset != null) {
            imageInfoPreset.isEnabled = false
            imageInfoPreset.setImageResource(R.drawable.ico_information)
        }
        if (spinnerEqualizerPresets != null) {
            // The listener is removed before setSelection() so resetting the spinner doesn't fire
            // preset selection. It is not reattached in this method.
            spinnerEqualizerPresets.onItemSelectedListener = null // Listener deaktivieren
            spinnerEqualizerPresets.setSelection(0)
            spinnerEqualizerPresets.onItemSelectedListener = null
            imageInfoPreset?.setImageResource(R.drawable.ico_information)
            imageInfoPreset?.isEnabled = false
        }
        imageInfoPreset = null // Referenz auf null setzen

        if (!StaticDynamicProcessing.band5) {
            if (spinnerEqualizerPresets != null) {
                spinnerEqualizerPresets.onItemSelectedListener = null // Listener deaktivieren
                spinnerEqualizerPresets.setSelection(0)
                spinnerEqualizerPresets.onItemSelectedListener = null
                imageInfoPreset?.setImageResource(R.drawable.ico_information)
                imageInfoPreset?.isEnabled = false
            }
            imageInfoPreset = null // Referenz auf null setzen
            // A custom preset takes precedence over a standard one. An active preset named like
            // R.string.edit leaves the spinner at index 0.
            if (Static10CustomPresets.getActive10Preset() != null || Static10StandardPresets.getActive10Preset() != null) {
                if (Static10CustomPresets.getActive10Preset() != null && !Static10CustomPresets.getActive10Preset()!!.name.equals(
                        resources.getString(R.string.edit),
                        ignoreCase = true
                    )
                ) {
                    spinnerEqualizerPresets?.setSelection(
                        getSpinnerIndex(
                            spinnerEqualizerPresets, Static10CustomPresets.getActive10Preset()!!
                        )
                    )
                    imageInfoPreset?.setImageResource(R.drawable.ico_preset_delete)
                    imageInfoPreset?.isEnabled = true
                    if (!StaticDynamicProcessing.equalizerOn) {
                        // The flag is raised only when processing is off.
                        isSpinnerPresetSetted = true
                    }
                } else if (Static10StandardPresets.getActive10Preset() != null && !Static10StandardPresets.getActive10Preset()!!.name.equals(
                        resources.getString(R.string.edit),
                        ignoreCase = true
                    )
                ) {
                    spinnerEqualizerPresets?.setSelection(
                        getSpinnerIndex(
                            spinnerEqualizerPresets, Static10StandardPresets.getActive10Preset()!!
                        )
                    )
                    imageInfoPreset?.setImageResource(R.drawable.ico_preset_delete)
                    imageInfoPreset?.isEnabled = true
                    if (!StaticDynamicProcessing.equalizerOn) {
                        isSpinnerPresetSetted = true
                    }
                }
            }
        } else {
            if (StaticCustomEqualizerPresets.getActiveCustomEqualizerPreset() != null || StaticStandardEqualizerPresets.getActiveEqualizerPreset() != null) {
                if (StaticCustomEqualizerPresets.getActiveCustomEqualizerPreset() != null && !StaticCustomEqualizerPresets.getActiveCustomEqualizerPreset()!!.presetName.equals(
                        resources.getString(R.string.edit),
                        ignoreCase = true
                    )
                ) {
                    // The lookup object carries only the active preset's name; the one-element
                    // gain array is there to satisfy the constructor.
                    spinnerEqualizerPresets?.setSelection(
                        getSpinnerIndex(
                            spinnerEqualizerPresets, CustomEqualizerPreset(
                                StaticCustomEqualizerPresets.getActiveCustomEqualizerPreset()!!.presetName.toString(), floatArrayOf(0.0f)
                            )
                        )
                    )
                    imageInfoPreset?.setImageResource(R.drawable.ico_preset_delete)
                    imageInfoPreset?.isEnabled = true
                    if (!StaticDynamicProcessing.equalizerOn) {
                        isSpinnerPresetSetted = true
                    }
                } else if (StaticStandardEqualizerPresets.getActiveEqualizerPreset() != null && !StaticStandardEqualizerPresets.getActiveEqualizerPreset()!!.presetName.equals(
                        resources.getString(R.string.edit),
                        ignoreCase = true
                    )
                ) {
                    spinnerEqualizerPresets?.setSelection(
                        getSpinnerIndex(
                            spinnerEqualizerPresets, EqualizerPreset(
                                StaticStandardEqualizerPresets.getActiveEqualizerPreset()!!.presetName.toString(), floatArrayOf(0.0f)
                            )
                        )
                    )
                    imageInfoPreset?.setImageResource(R.drawable.ico_preset_delete)
                    imageInfoPreset?.isEnabled = true
                    if (!StaticDynamicProcessing.equalizerOn) {
                        isSpinnerPresetSetted = true
                    }
                }
            }
        }
    }

        companion object {

            /**
             * Companion fields are shared by every instance of this activity and keep their values
             * for the life of the process.
             */
            var bool10band = false
            var lastActivatedBand10 = false
            var wasEqualizerActive = false


            private const val SECOND_ACTIVITY_REQUEST_CODE = 0
            private const val CustomEqualizer_ACTIVITY_REQUEST_CODE = 1
            private const val OPTIONS_ACTIVITY = 2
            private const val SUPPORT_ACTIVITY = 3
            private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
        }

    private fun myStartServiceMethod() {
        // startForegroundService() exists only from API 26 (O); older versions fall back to
        // startService().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(
            Intent(
                this, ForegroundDynamicProcessing
                ::class.java
            )
        )
        else startService(Intent(this, ForegroundDynamicProcessing::class.java))
    }

}
