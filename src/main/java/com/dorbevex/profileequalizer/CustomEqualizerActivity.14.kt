package com.dorbevex.profileequalizer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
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
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.service.ForegroundServiceCustomDynamic
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Screen for editing custom equalizer presets on either the 5-band or the 10-band layout. onCreate
 * fills shared static state from stored XML only where it is still null, then wires up the views.
 */
class CustomEqualizerActivity : AppCompatActivity() {
    /**
     * One decimal place at most. Rounding and separator are set in onCreate: with HALF_EVEN, 0.25
     * prints as "0.2" and 0.75 as "0.8".
     */
    private val df = DecimalFormat("#.#")
    private var buttonSavePreset: Button? = null
    private var buttonResetPreset: Button? = null
    private var editTextSelectedPreset: EditText? = null
    private var buttonDeletePreset: Button? = null
    private var buttonNewPreset: Button? = null
    private var spinnerPresets: AppCompatSpinner? = null
    private var xmlTool: XmlTool? = null
    private var customForegroundService: Intent? = null
    private var seekBar60: SeekBar? = null
    private var seekBar230: SeekBar? = null
    private var seekBar910: SeekBar? = null
    private var seekBar3600: SeekBar? = null
    private var seekBar14000: SeekBar? = null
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
    private var scrollView2: HorizontalScrollView? = null
    private var imgArrowRight: ImageView? = null
    private var imgArrowLeft: ImageView? = null
    private var constraintViewBand5: ConstraintLayout? = null
    /**
     * Stays 1.0f when selectedStepSize matches none of the four known values. The seek bars then
     * keep the min and max from the layout.
     */
    private var stepSizeAdjustment = 1.0f
    private var imageInfoEqualizer: ImageView? = null
    private var staticEqualizerPresets: StaticStandardEqualizerPresets? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_equalizer)
        // Ads are only initialised and loaded in the free version. Otherwise the AdView is left
        // without a request.
        if (StaticProfile.isFreeVersion) {
            MobileAds.initialize(
                this
            ) { }
            val mAdView = findViewById<AdView>(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }
        // This formatter follows the device locale, unlike df, which is forced to English symbols
        // below.
        val nf = NumberFormat.getNumberInstance(Locale.getDefault())
        setNf(nf)
        df.roundingMode = RoundingMode.HALF_EVEN
        customForegroundService = Intent(this, ForegroundServiceCustomDynamic::class.java)
        setTextViewLevel1(findViewById(R.id.textViewlevel1))
        // English symbols keep '.' as the decimal separator whatever the device locale, so text
        // built by df has one fixed form.
        this.df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
        setTextViewLevel2(findViewById(R.id.textViewlevel2))
        setTextViewLevel3(findViewById(R.id.textViewlevel3))
        setTextViewLevel4(findViewById(R.id.textViewlevel4))
        setTextViewLevel5(findViewById(R.id.textViewlevel5))
        setTextViewLevel6(findViewById(R.id.textViewlevel6))
        setTextViewLevel7(findViewById(R.id.textViewlevel7))
        setTextViewLevel8(findViewById(R.id.textViewlevel8))
        setTextViewLevel9(findViewById(R.id.textViewlevel9))
        setTextViewLevel10(findViewById(R.id.textViewlevel10))
        setButtonSelectLevel1(findViewById<Button>(R.id.buttonSelectSeekBar1EqAct))
        setButtonSelectLevel2(findViewById<Button>(R.id.buttonSelectSeekBar2EqAct))
        setButtonSelectLevel3(findViewById<Button>(R.id.buttonSelectSeekBar3EqAct))
        setButtonSelectLevel4(findViewById<Button>(R.id.buttonSelectSeekBar4EqAct))
        setButtonSelectLevel5(findViewById<Button>(R.id.buttonSelectSeekBar5EqAct))
        setButtonSelectLevel6(findViewById<Button>(R.id.buttonSelectSeekBar6EqAct))
        setButtonSelectLevel7(findViewById<Button>(R.id.buttonSelectSeekBar7EqAct))
        setButtonSelectLevel8(findViewById<Button>(R.id.buttonSelectSeekBar8EqAct))
        setButtonSelectLevel9(findViewById<Button>(R.id.buttonSelectSeekBar9EqAct))
        setButtonSelectLevel10(findViewById<Button>(R.id.buttonSelectSeekBar10EqAct))
        setButtonSelectLevel60(findViewById<Button>(R.id.buttonSelectSeekBar60EqAct))
        setButtonSelectLevel230(findViewById<Button>(R.id.buttonSelectSeekBar230EqAct))
        setButtonSelectLevel910(findViewById<Button>(R.id.buttonSelectSeekBar910EqAct))
        setButtonSelectLevel3600(findViewById<Button>(R.id.buttonSelectSeekBar3600EqAct))
        setButtonSelectLevel14000(findViewById<Button>(R.id.buttonSelectSeekBar14000EqAct))
        setButtonLevelUpLeft(findViewById<Button>(R.id.buttonLevleUpLeftEqAct))
        setButtonLevelDownLeft(findViewById<Button>(R.id.buttonLevleDownLeftEqAct))
        setButtonLevelUpRight(findViewById<Button>(R.id.buttonLevleUpRightEqAct))
        setButtonLevelDownRight(findViewById<Button>(R.id.buttonLevleDownRightEqAct))
        setTextViewLevelBand60(findViewById<TextView>(R.id.textViewLevelBand60))
        setTextViewLevelBand230(findViewById<TextView>(R.id.textViewLevelBand230))
        setTextViewLevelBand910(findViewById<TextView>(R.id.textViewLevelBand910))
        setTextViewLevelBand3600(findViewById<TextView>(R.id.textViewLevelBand3600))
        setTextViewLevelBand14000(findViewById<TextView>(R.id.textViewLevelBand14000))
        spinnerPresets = findViewById(R.id.spinnerPresetName)
        constraintViewBand5 = findViewById(R.id.constraintBand5)
        scrollView2 = findViewById(R.id.scrollViewSeekbar10EqAct)
        seekBar60 = findViewById(R.id.seekBarBand60)
        seekBar230 = findViewById(R.id.seekBarBand230)
        seekBar910 = findViewById(R.id.seekBarBand910)
        seekBar3600 = findViewById(R.id.seekBarBand3600)
        seekBar14000 = findViewById(R.id.seekBarBand14000)
        seekBar1 = findViewById(R.id.seekBarBand1)
        seekBar2 = findViewById(R.id.seekBarBand2)
        seekBar3 = findViewById(R.id.seekBarBand3)
        seekBar4 = findViewById(R.id.seekBarBand4)
        seekBar5 = findViewById(R.id.seekBarBand5)
        seekBar6 = findViewById(R.id.seekBarBand6)
        seekBar7 = findViewById(R.id.seekBarBand7)
        seekBar8 = findViewById(R.id.seekBarBand8)
        seekBar9 = findViewById(R.id.seekBarBand9)
        seekBar10 = findViewById(R.id.seekBarBand10)
        // Throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setBackgroundDrawable(getDrawable(R.drawable.drawable_new_background))


        xmlTool = XmlTool()
        val applicationContext = getApplicationContext()

        // load stored values that are not yet held in memory
        if (StaticProfile.arrayListProfile == null) {
            xmlTool!!.loadSavedProfilefromXml(applicationContext)
        }
        if (StaticCustomEqualizerPresets.customEqualizerPresets == null) {
            xmlTool!!.loadCustomEqualizerPresetsFromXml(applicationContext)
        }
        if (Static10BandProfile.arrayListProfile == null) {
            xmlTool!!.loadEightBandProfilefromXml(applicationContext)
        }
        if (Static10CustomPresets.custom10PresetArrayList == null) {
            xmlTool!!.load10BandCustomEqualizerPresetsFromXml(applicationContext)
        }
        if (Static10StandardPresets.standard10PresetArrayList == null) {
            xmlTool!!.load10BandStandardEqualizerPresetsFromXml(applicationContext)
        }
        if (StaticStandardEqualizerPresets.equalizerPresetArrayList == null) {
            xmlTool!!.loadEqualizerPresetsFromXml(applicationContext)
        }
        if (Static10BandEqSettings.equalizerSettings == null) {
            xmlTool!!.load10BandEqualizerSettingsFromXml(applicationContext)
        }
        if (StaticEqualizerSettings.equalizerSettings == null) {
            xmlTool!!.loadEqualizerSettingsFromXml(applicationContext)
        }
        // start the foreground service, or ask for the notification permission first
        customForegroundService!!.action = "StartService"
        // The service starts here only when the notification permission is already granted.
        // Otherwise it is requested with code 200, which identifies this request in the permission
        // result callback.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startForegroundService(customForegroundService)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(android.Manifest.permission.POST_NOTIFICATIONS), 200
            )
        }
        // Without fine adjustment, the band-select and level up/down buttons are hidden. The
        // visible band container is then resized to the scrollViewHeight dimension.
        if (!StaticOptions.fineAdjustmentEq) {
            getButtonSelectLevel1().setVisibility(View.GONE)
            getButtonSelectLevel2().setVisibility(View.GONE)
            getButtonSelectLevel3().setVisibility(View.GONE)
            getButtonSelectLevel4().setVisibility(View.GONE)
            getButtonSelectLevel5().setVisibility(View.GONE)
            getButtonSelectLevel6().setVisibility(View.GONE)
            getButtonSelectLevel7().setVisibility(View.GONE)
            getButtonSelectLevel8().setVisibility(View.GONE)
            getButtonSelectLevel9().setVisibility(View.GONE)
            getButtonSelectLevel10().setVisibility(View.GONE)
            getButtonSelectLevel60().setVisibility(View.GONE)
            getButtonSelectLevel230().setVisibility(View.GONE)
            getButtonSelectLevel910().setVisibility(View.GONE)
            getButtonSelectLevel3600().setVisibility(View.GONE)
            getButtonSelectLevel14000().setVisibility(View.GONE)
            getButtonLevelUpLeft().setVisibility(View.GONE)
            getButtonLevelUpRight().setVisibility(View.GONE)
            getButtonLevelDownLeft().setVisibility(View.GONE)
            getButtonLevelDownRight().setVisibility(View.GONE)
            // band5 picks the container to resize: the 5-band view, or the horizontal scroll view
            // holding the 10 bands.
            if (StaticDynamicProcessing.band5) {
                var params = constraintViewBand5!!.layoutParams
                params.height = getResources().getDimensionPixelOffset(R.dimen.scrollViewHeight)
                constraintViewBand5!!.layoutParams = params
            } else {
                var params = scrollView2!!.layoutParams
                params.height = getResources().getDimensionPixelOffset(R.dimen.scrollViewHeight)
                scrollView2!!.layoutParams = params
            }
        }
        // seek bar range depends on the selected step size
        if (StaticOptions.selectedStepSize == "stepSize1") {
            // Must equal the divisor used for min and max in this branch, or positions map to
            // wrong values.
            stepSizeAdjustment = 10f
            seekBar1!!.max = 150 / 10
            seekBar2!!.max = 150 / 10
            seekBar3!!.max = 150 / 10
            seekBar4!!.max = 150 / 10
            seekBar5!!.max = 150 / 10
            seekBar6!!.max = 150 / 10
            seekBar7!!.max = 150 / 10
            seekBar8!!.max = 150 / 10
            seekBar9!!.max = 150 / 10
            seekBar10!!.max = 150 / 10
            // SeekBar.min needs API 26. The value is (-150) / 10 = -15, symmetric with max.
            seekBar1!!.min = -150 / 10
            seekBar2!!.min = -150 / 10
            seekBar3!!.min = -150 / 10
            seekBar4!!.min = -150 / 10
            seekBar5!!.min = -150 / 10
            seekBar6!!.min = -150 / 10
            seekBar7!!.min = -150 / 10
            seekBar8!!.min = -150 / 10
            seekBar9!!.min = -150 / 10
            seekBar10!!.min = -150 / 10
            seekBar60!!.max = 150 / 10
            seekBar230!!.max = 150 / 10
            seekBar910!!.max = 150 / 10
            seekBar3600!!.max = 150 / 10
            seekBar14000!!.max = 150 / 10
            seekBar60!!.min = -150 / 10
            seekBar230!!.min = -150 / 10
            seekBar910!!.min = -150 / 10
            seekBar3600!!.min = -150 / 10
            seekBar14000!!.min = -150 / 10
        } else if (StaticOptions.selectedStepSize == "stepSize05") {
            stepSizeAdjustment = 5f
            seekBar1!!.max = 150 / 5
            seekBar2!!.max = 150 / 5
            seekBar3!!.max = 150 / 5
            seekBar4!!.max = 150 / 5
            seekBar5!!.max = 150 / 5
            seekBar6!!.max = 150 / 5
            seekBar7!!.max = 150 / 5
            seekBar8!!.max = 150 / 5
            seekBar9!!.max = 150 / 5
            seekBar10!!.max = 150 / 5
            seekBar1!!.min = -150 / 5
            seekBar2!!.min = -150 / 5
            seekBar3!!.min = -150 / 5
            seekBar4!!.min = -150 / 5
            seekBar5!!.min = -150 / 5
            seekBar6!!.min = -150 / 5
            seekBar7!!.min = -150 / 5
            seekBar8!!.min = -150 / 5
            seekBar9!!.min = -150 / 5
            seekBar10!!.min = -150 / 5
            seekBar60!!.max = 150 / 5
            seekBar230!!.max = 150 / 5
            seekBar910!!.max = 150 / 5
            seekBar3600!!.max = 150 / 5
            seekBar14000!!.max = 150 / 5
            seekBar60!!.min = -150 / 5
            seekBar230!!.min = -150 / 5
            seekBar910!!.min = -150 / 5
            seekBar3600!!.min = -150 / 5
            seekBar14000!!.min = -150 / 5
        } else if (StaticOptions.selectedStepSize == "stepSize02") {
            stepSizeAdjustment = 2f
            seekBar1!!.max = 150 / 2
            seekBar2!!.max = 150 / 2
            seekBar3!!.max = 150 / 2
            seekBar4!!.max = 150 / 2
            seekBar5!!.max = 150 / 2
            seekBar6!!.max = 150 / 2
            seekBar7!!.max = 150 / 2
            seekBar8!!.max = 150 / 2
            seekBar9!!.max = 150 / 2
            seekBar10!!.max = 150 / 2
            seekBar1!!.min = -150 / 2
            seekBar2!!.min = -150 / 2
            seekBar3!!.min = -150 / 2
            seekBar4!!.min = -150 / 2
            seekBar5!!.min = -150 / 2
            seekBar6!!.min = -150 / 2
            seekBar7!!.min = -150 / 2
            seekBar8!!.min = -150 / 2
            seekBar9!!.min = -150 / 2
            seekBar10!!.min = -150 / 2
            seekBar60!!.max = 150 / 2
            seekBar230!!.max = 150 / 2
            seekBar910!!.max = 150 / 2
            seekBar3600!!.max = 150 / 2
            seekBar14000!!.max = 150 / 2
            seekBar60!!.min = -150 / 2
            seekBar230!!.min = -150 / 2
            seekBar910!!.min = -150 / 2
            seekBar3600!!.min = -150 / 2
            seekBar14000!!.min = -150 / 2
        } else if (StaticOptions.selectedStepSize == "stepSize01") {
            // One position per unit, so the bars cover the full -150 to 150 range.
            stepSizeAdjustment = 1f
            seekBar1!!.max = 150
            seekBar2!!.max = 150
            seekBar3!!.max = 150
            seekBar4!!.max = 150
            seekBar5!!.max = 150
            seekBar6!!.max = 150
            seekBar7!!.max = 150
            seekBar8!!.max = 150
            seekBar9!!.max = 150
            seekBar10!!.max = 150
            seekBar1!!.min = -150
            seekBar2!!.min = -150
            seekBar3!!.min = -150
            seekBar4!!.min = -150
            seekBar5!!.min = -150
            seekBar6!!.min = -150
            seekBar7!!.min = -150
            seekBar8!!.min = -150
            seekBar9!!.min = -150
            seekBar10!!.min = -150
            seekBar60!!.max = 150
            seekBar230!!.max = 150
            seekBar910!!.max = 150
            seekBar3600!!.max = 150
            seekBar14000!!.max = 150
            seekBar60!!.min = -150
            seekBar230!!.min = -150
            seekBar910!!.min = -150
            seekBar3600!!.min = -150
            seekBar14000!!.min = -150
        }
        imgArrowLeft = findViewById(R.id.imgArrowLeft)
        imgArrowRight = findViewById(R.id.imgArrowRight)
        buttonSavePreset = findViewById<Button>(R.id.buttonSaveCustomPreset)
        buttonResetPreset = findViewById<Button>(R.id.buttonResetPreset)
        editTextSelectedPreset = findViewById<EditText>(R.id.editTextSelectedPreset)
        buttonDeletePreset = findViewById<Button>(R.id.buttonDeletePreset)
        buttonNewPreset = findViewById(R.id.buttonNewPreset)
        xmlTool = XmlTool()
        staticEqualizerPresets = StaticStandardEqualizerPresets()
        imageInfoEqualizer = findViewById(R.id.imageInfoEqualizerActivity)

        // reactivate the presets that were active before
        if (StaticStandardEqualizerPresets.activPresetBefore != null && !StaticStandardEqualizerPresets.activPresetBefore!!.isBlank()) {
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
            StaticStandardEqualizerPresets
                .setEqualizerPresetActive(StaticStandardEqualizerPresets.activPresetBefore!!)
            StaticCustomEqualizerPresets
                .setCustomEqualizerPresetActive(StaticStandardEqualizerPresets.activPresetBefore!!)
        }


        // A remembered standard 10-band preset takes precedence over a remembered custom one. A
        // non-null but blank name still deactivates both lists, and nothing is activated.
        if (Static10StandardPresets.active10StandardPresetBefore != null) {
            Static10CustomPresets.set10CustomEqualizerPresetInActive()
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            if (!Static10StandardPresets.active10StandardPresetBefore!!.isBlank()) {
                Static10StandardPresets.setStandardEqualizerPresetActive(
                    Static10StandardPresets.active10StandardPresetBefore!!
                )
            }
        } else if (Static10CustomPresets.active10PresetBefore != null) {
            Static10CustomPresets.set10CustomEqualizerPresetInActive()
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            if (!Static10CustomPresets.active10PresetBefore!!.isBlank()) {
                Static10CustomPresets.setCustomEqualizerPresetActive(
                    Static10CustomPresets.active10PresetBefore!!
                )
            }
        }
        // These run after the seek bar ranges, visibility and active presets are settled. The
        // views and listeners therefore see the final min, max and active flags. The spinner is
        // filled before the equalizer is applied from its selection.
        setBandView()
        setImgArrowOnClickListeners()
        setButtonOnClickListeners()
        setImageViewOnClickListeners()
        setSeekBarsChangeListener()
        setSpinnerOnClickListener()
        setPresetsSpinner()
        setEqualizerFromSpinner()
    }
}
