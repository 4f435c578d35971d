package com.dorbevex.profileequalizer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.Bundle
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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticProfileOld
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticTenBandProfileOld
import com.dorbevex.profileequalizer.objects.CustomBassBoost
import com.dorbevex.profileequalizer.objects.CustomVirtualizer
import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.dorbevex.profileequalizer.objects.Profile
import com.dorbevex.profileequalizer.objects.StartupCounter
import com.dorbevex.profileequalizer.objects.TenBandProfile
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

class MainActivity: AppCompatActivity() {
    companion object {
        /**
         * Companion fields are shared by all instances and keep their values while the process
         * lives, including across activity recreation.
         */
        var lastActivatedBand10: Boolean = false
        var bool10band: Boolean = false
        var wasEqualizerActive: Boolean = false
    }
    internal var mainContext: Context? = null
    internal var xmlTool: XmlTool? = null
    private lateinit var visualizationView: SpectrumVisualizerView
    private var spinnerProfile: AppCompatSpinner? = null
    private var spinnerEqualizerPresets: AppCompatSpinner? = null
    private var constraint5Band: ConstraintLayout? = null
    private var constraint10Band: ConstraintLayout? = null
    private lateinit var constraintLayoutVisualizer: ConstraintLayout
    private lateinit var constraintNoiseReduction: ConstraintLayout
    private var TAG: String = "MainActivity"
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
    private var seekBarBassBoost: SeekBar? = null
    private var startup: Boolean = true
    private var seekBarVirtualizer: SeekBar? = null
    private var buttonEditPreset: Button? = null
    private var buttonEditSaveProfile: Button? = null
    private var switchEqualizerOn: MaterialSwitch? = null
    private lateinit var switchNoiseReduction: MaterialSwitch
    private var imageInfoProfile: ImageView? = null
    private var imageInfoPreset: ImageView? = null
    private lateinit var imageInfoNoiseReduction: ImageView
    private var switchProfileOn: MaterialSwitch? = null
    private var switchBassBoost: MaterialSwitch? = null
    private var switchVirtualizer: MaterialSwitch? = null
    private var textVirtualizer: TextView? = null
    private var seekbarPreset60: SeekBar? = null
    private var seekbarPreset230: SeekBar? = null
    private var seekbarPreset910: SeekBar? = null
    private var seekbarPreset3600: SeekBar? = null
    private var seekbarPreset14000: SeekBar? = null
    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    private var navView: NavigationView? = null
    private var drawerLayout: DrawerLayout? = null
    private var virtualizer: Virtualizer? = null
    private var b: Short = 1
    private var c: Short = 2
    private var d: Short = 3
    private var a: Short = 0
    private var hasAudioRecordPermission: Boolean = false
    private var customVirtualizer: CustomVirtualizer? = null
    private var customBassBoost: CustomBassBoost? = null
    private lateinit var auxReceiver: AuxReceiver
    private var mInterstitialAd: InterstitialAd? = null
    private val logger = ta.c_2.a.a {}
    /**
     * The grant results are ignored here. The individual permissions are checked where they are
     * used, such as RECORD_AUDIO below.
     */
    private val requestMultiplePermissions = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _: Map<String, @JvmSuppressWildcards Boolean> ->
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context, not the activity, goes into the shared statics, so they do not
        // keep this activity alive after it is destroyed.
        this.mainContext = this.applicationContext
        StaticDynamicProcessing.mainContext = this.applicationContext

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.MODIFY_AUDIO_SETTINGS),
                200)
        }
        // The multi-permission request is made only on Android 12 and later, and only while
        // BLUETOOTH_CONNECT is not yet granted.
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
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 241)

            this.xmlTool = XmlTool()
        val aux_filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        auxReceiver = AuxReceiver()
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver can get the current plug
        // state right after registration.
        registerReceiver(auxReceiver, aux_filter)
        // The layout has to be set before any findViewById call below, or those lookups return
        // null and the !! uses throw.
        setContentView(R.layout.activity_main)
        if(StaticProfile.isFreeVersion) {
            MobileAds.a(this) {}
        }

        val audioManager : AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        StaticProfile.audioManager = audioManager
        val mAdview: AdView = this.findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdview.loadAd(adRequest)
        visualizationView = findViewById(R.id.visualizationView)
        spinnerProfile = findViewById(R.id.spinnerProfile)
        spinnerEqualizerPresets = findViewById(R.id.spinnerEqualizerPreset)
        seekBarMainBand1 = findViewById(R.id.seekBarBandMain1)
        // Returning false leaves the touch event to the SeekBar's own handling. The lint warning
        // is suppressed because no performClick is issued here.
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
        constraintProfile = findViewById(R.id.constraintProfileMainAct)
        constraintLayoutVisualizer = findViewById(R.id.constraintMainVisalization)
        constraintNoiseReduction = findViewById(R.id.constraintMainNoiseReduction)
        switchNoiseReduction = findViewById(R.id.switchNoiseReductionMain)
        seekBarBassBoost = findViewById(R.id.seekBarBassBoost)
        seekBarBassBoost!!.isEnabled = true
        switchBassBoost = findViewById(R.id.switchBassBoost)
        setEqualizer()
        try {
            // Session 0 attaches the virtualizer to the global output mix, and priority
            // Int.MAX_VALUE asks for the highest control priority. If construction throws,
            // virtualizer stays null and only the toast is shown.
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
        // The existence of these cache files marks whether old profiles have already been
        // converted. Converted profiles are written back at once, so this block runs only on a
        // launch where the file is absent.
        val savedProfilFile = File("${mainContext!!.cacheDir}/savedprofilebt.xml")

        val savedEightBandFile = File("${mainContext!!.cacheDir}/eightbandprofilesbt.xml")
        if(!savedProfilFile.exists()) {
            xmlTool!!.loadOldProfilesFromXml(mainContext!!)
                // Each old five-value profile becomes a Profile with an empty last field.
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
                    // Each old ten-band profile is copied field by field, band1 through band9,
                    // with an empty last field.
                    for(profile in StaticTenBandProfileOld.staticTenBanProfileOld) {
                        val profileX = TenBandProfile(profile.name, profile.isActive,
                            profile.band1, profile.band2, profile.band3, profile.band4,
                            profile.band5, profile.band6, profile.band7, profile.band8,
                            profile.band9, "")
                        Static10BandProfile.arrayListProfile!!.add(profileX)
            }
            xmlTool!!.saveEightBandProfilesToXml(Static10BandProfile.arrayListProfile, mainContext!!)
        }


        // These loads run after the conversion above, so anything it saved is already written when
        // they read.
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
        // The standard presets are seeded from the device only when none were loaded. A throwaway
        // MediaPlayer supplies an audio session for a priority-0 Equalizer, which is used just to
        // read preset names.
        if(StaticStandardEqualizerPresets.equalizerPresetArrayList == null) {
            try {
                val MP = MediaPlayer()
                val sessionId = MP.audioSessionId
                val eq = Equalizer(0, sessionId)
                logger.f { }
                // Presets are copied only when the device equalizer has exactly 5 bands. With any
                // other count the list stays null and nothing is saved.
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
        // This list is dereferenced with !!, so the 10-band standard preset load above has to
        // leave it non-null. The custom list below is null-checked instead.
        for(preset in Static10StandardPresets.standard10PresetArrayList!!) {
            if(preset.name.equals("Rock")) {
                if (preset.band1.toInt() == 5) {
                    truePreset = true
                }
            }
        }
        // Every band of every custom and standard 10-band preset is multiplied by 10, so a stored
        // 5 becomes 50 and a stored -3 becomes -30.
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
        // previous value when there is no such entry or the list is null.
        if (Static10BandSwitch.tenBandSwitch != null) {
            for (switch in Static10BandSwitch.tenBandSwitch!!) {
                if (switch.name.equals("switch")) {
                    bool10band = switch.isActive
                }
            }
        }
        // The switch list is written back on every launch, including when nothing was read from
        // it.
        xmlTool!!.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, this.applicationContext)


        var noiseReductionmaingefunden = false
        var noiseReductiongefunden = false
        var onlyeqgefunden = false
        var visualizergefunden = false
        var stepsizegefunden = false
        var finprofgefunden = false
        var fineqgefunden = false
        var autoswitchgefunden = false
        // One pass records which settings exist. Every name that is missing is appended below with
        // a default and saved, so later launches find it.
        for(setting in StaticEqualizerSettings.equalizerSettings!!) {



            if(setting.name.equals(StaticOptions.noiseReducitonText)) {
                StaticOptions.noiseReductionOn = setting.isSetting

                // The main noise-reduction switch is read only while the noise-reduction option is
                // on. Otherwise it is forced off whatever was stored.
                if(setting.isSetting) {
                    for (mainSetting in StaticEqualizerSettings.equalizerSettings!!) {

                        if (mainSetting.name.equals(StaticOptions.noiseReductionMainText)) {
                            StaticOptions.noiseReductionMain = mainSetting.isSetting
                            switchNoiseReduction.isChecked = mainSetting.isSetting

                         noiseReductionmaingefunden = true
                        }
                    }
                }else{
                    StaticOptions.noiseReductionMain = false
                }
                noiseReductiongefunden = true
            }
            // This marks the main entry as present even when the option is off, so it is not
            // appended a second time.
            if(setting.name.equals(StaticOptions.noiseReductionMainText)) {
                noiseReductionmaingefunden = true
            }
            if (setting.name.equals("fineAdjustmentEq")) {
                StaticOptions.fineAdjustmentEq = setting.isSetting
                fineqgefunden= true
            }
            if(setting.name.equals(StaticOptions.visualizerText)) {
                StaticOptions.visualizerOn = setting.isSetting
                visualizergefunden = true
            }
            if (setting.name.equals("bluetoothProfileActivated")) {
                StaticOptions.bluetoothListeningProfileActivated = setting.isSetting
                autoswitchgefunden = true
            }
            if (setting.name.equals("fineAdjustmentProf")) {
                StaticOptions.fineAdjustmentProf = setting.isSetting
                finprofgefunden= true
            }
            if(setting.name.equals(StaticOptions.settingOnlyEq)) {
                StaticOptions.onlyEq = setting.isSetting
                onlyeqgefunden = true
            }
            // Only an entry whose isSetting is true changes selectedStepSize. If several are true
            // the last one in the list wins, and if none is true the previous value stays.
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
        // A missing visualizer entry defaults to on and also switches the option on for this
        // launch. Every other missing flag defaults to off.
        if(!visualizergefunden) {
            val visualizerSetting = EqualizerSetting(StaticOptions.visualizerText, true)
            StaticOptions.visualizerOn = true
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
        // When no step-size entry exists, all four are added with stepSize1 as the only active
        // one.
        if(!stepsizegefunden) {
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize1", true))
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize05", false))
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize02", false))
            StaticEqualizerSettings.equalizerSettings!!.add(EqualizerSetting("stepSize01", false))
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, applicationContext)
        }

        // After defaults are filled in, the switch and section visibilities reflect the loaded
        // options.
        if(StaticOptions.noiseReductionMain) {
            switchNoiseReduction.isChecked = true
        }else{
            switchNoiseReduction.isChecked = false
        }
        if(StaticOptions.noiseReductionOn) {
            constraintNoiseReduction.visibility = View.VISIBLE
        }else{
            constraintNoiseReduction.visibility = View.GONE
        }
        // The only-equalizer option hides the whole profile section.
        if(StaticOptions.onlyEq) {
            constraintProfile.visibility = View.GONE
        }else{
            constraintProfile.visibility = View.VISIBLE
        }
        if(StaticOptions.visualizerOn) {
            constraintLayoutVisualizer.visibility = View.VISIBLE
        }else{
            constraintLayoutVisualizer.visibility = View.GONE
        }
        val startupCounter = xmlTool!!.loadStartupCounter(mainContext!!)
        customBassBoost = xmlTool!!.loadBassBoost(mainContext!!)
        // Stored bass-boost strength is applied to the seek bar only when bass boost is active.
        // Otherwise the layout's default progress is kept.
        if(customBassBoost!!.isActive) {
            seekBarBassBoost!!.progress = customBassBoost!!.strength.toInt()
        }
        customVirtualizer = xmlTool!!.loadVirtualizer(mainContext!!)
        buttonEditPreset = findViewById(R.id.buttonCreatePreset)
        buttonEditSaveProfile = findViewById(R.id.buttonEditCreateProfile)
        switchEqualizerOn = findViewById(R.id.switchEqualizerOnOff)
        switchProfileOn = findViewById(R.id.switchProfile)
        seekbarPreset60 = findViewById(R.id.seekBarMainPreset60)
        // As with the band seek bars, returning false keeps the SeekBar's own touch handling.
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
        imageInfoNoiseReduction = findViewById(R.id.imageInfoNoiseReduction)
        drawerLayout = findViewById(R.id.drawer_layout)
        actionBarDrawerToggle =
            ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.nav_open,
                R.string.nav_close
            )
        drawerLayout!!.a(actionBarDrawerToggle!!)
        actionBarDrawerToggle!!.j()
        setSwitchOberservers()

        supportActionBar!!.t(true)

        supportActionBar!!.u(false)

        supportActionBar!!.r(getDrawable(R.drawable.drawable_new_background))
        navView = findViewById(R.id.nav_view)
        navView!!.bringToFront()
        navView!!.setNavigationItemSelectedListener { _ ->
            true
        }
        // Both preset lists are reordered before the spinners below are set up.
        Static10CustomPresets.reorderPresets()
        StaticCustomEqualizerPresets.reorderPresets()
        seekBarOnChangeListener()
        setVirtualizer()
        setSwitchOnClickListener()
        setButtonOnClickListeners()
        setImageViewOnClickListeners()
        setEqualizerSpinner()
        setProfileSpinner()
        setSpinners()
            checkIfAppWasUpdated()
            // A "Standard" profile whose first value is -30 or higher has all five values reset to
            // -75 and is saved. Lower values are left alone, so -30 becomes -75 while -31 stays as
            // it is.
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

        // Equalizer and profile state are applied only after all listeners and spinners are in
        // place.
        getAndSetIsEqualizerActive()
        getAndSetIsProfileActivated()
        setSwtichBands()
        Thread {
        }.start()
        // The counter is incremented and saved on every launch. A null counter skips interstitials
        // and the review prompt entirely.
        if(startupCounter != null) {
            startupCounter.countStartup = startupCounter.countStartup + 1
            val list = ArrayList<StartupCounter>()
            list.add(0, startupCounter)
            xmlTool!!.saveStartupCounter(list, mainContext!!)
            // Interstitials are requested only on the 7th and 14th counted launch.
            if(startupCounter.countStartup == 7 || startupCounter.countStartup == 14) {

                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {

                    override fun onAdFailedToLoad(adError : LoadAdError) {
                        // Handle the error.
                        Log.d(TAG, adError.toString())
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                        // The ad is shown as soon as it finishes loading.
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
                            // The reference is cleared so an ad that was dismissed or failed is
                            // not shown again.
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
            // At 16 or more the count is saved again as 0, overwriting the 16 stored just above,
            // so the next launch counts as 1.
            if(startupCounter.countStartup >= 16) {
                startupCounter.countStartup = 0
                list.clear()
                list.add(0, startupCounter)
                xmlTool!!.saveStartupCounter(list, mainContext!!)
                val manager: ReviewManager = ReviewManagerFactory.create(this)
                val request: Task<ReviewInfo> = manager.requestReviewFlow()
                // The review flow is launched only when the request succeeds. A failed request is
                // dropped without any message.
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
        setBassBoost()
        // Without RECORD_AUDIO the visualizer setting is switched off and saved. It therefore
        // stays off on later launches even after the permission is granted, until it is turned on
        // again.
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            for (setting in StaticEqualizerSettings.equalizerSettings!!) {
                if (setting.name.equals(StaticOptions.visualizerText)) {
                    setting.isSetting = false
                }
            }
            StaticOptions.visualizerOn = false
            xmlTool!!.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            constraintLayoutVisualizer.visibility = View.GONE
        }else{
            // With the permission granted, the stored visualizer option decides whether the view
            // is set up or torn down.
            hasAudioRecordPermission = true
            if(StaticOptions.visualizerOn) {
                constraintLayoutVisualizer.visibility = View.VISIBLE
                setupVisualizer()
            }else{
                constraintLayoutVisualizer.visibility = View.GONE
                deactivateVisualizer()
            }
        }
    }

}
