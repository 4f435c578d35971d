/*
 * Edits equalizer presets in one of two modes, chosen by StaticDynamicProcessing.band5: ten bars
 * (seekBar1–10) backed by the Static10… preset lists, or five bars (seekBar60–14000) backed by
 * StaticStandardEqualizerPresets and StaticCustomEqualizerPresets. Values go from bar progress
 * times stepSizeAdjustment into a preset's band fields, and come back from a preset as round(level
 * / stepSizeAdjustment) into progress, with labels showing progress / 10 × stepSizeAdjustment dB.
 * The spinner picks a preset, the level buttons step one bar, and the preset buttons save, create,
 * reset or delete; each change sets active flags in the static lists, writes them through XmlTool
 * and calls activateEqualizerWithPreset. onCreate must load the lists and set the step size before
 * it wires listeners and fills the spinner, and onBackPressed and onDestroy share a companion flag
 * so that only one of them runs the closing clean-up.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dorbevex.profileequalizer.Static.Static10BandEqSettings
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.InfoPresetActivityDialog
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset
import com.dorbevex.profileequalizer.objects.TenBandEqualizerSetting
import com.dorbevex.profileequalizer.service.ForegroundServiceCustomDynamic
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Almost every method branches on StaticDynamicProcessing.band5 at the moment it is called, not
 * once at creation. Each branch therefore touches only one widget set (seekBar1–10 or
 * seekBar60–14000) and one pair of preset lists. A feature added for one mode has to be added in
 * the other branch as well, or that mode keeps its old behaviour. The widgets of the unused mode
 * still exist, are still found in onCreate and still get their ranges set, but setBandView hides
 * their container.
 */
class CustomEqualizerActivity : AppCompatActivity() {

    private var bandValue: Short = 0

    /**
     * Nullable preset buttons that findViewById assigns late in onCreate, after the step-size
     * block. setButtonOnClickListeners dereferences them with !!, so it has to run after those
     * lookups, and a layout without one of these ids makes that call throw.
     */
    private var buttonDeletePreset: Button? = null
    private var buttonNewPreset: Button? = null
    private var buttonResetPreset: Button? = null
    private var buttonSavePreset: Button? = null

    /**
     * Step buttons. Both up buttons share increaseSelectedLevel, and the two down buttons call
     * companion functions that hold the same steps, so left and right act the same. Being
     * lateinit, reading one before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonLevelDownLeft: Button
    lateinit var buttonLevelDownRight: Button
    lateinit var buttonLevelUpLeft: Button
    lateinit var buttonLevelUpRight: Button

    /**
     * Selectors for the ten bars. Their text, a check mark or "o", is kept by
     * setButtonLevel10Text; which bar is chosen is held separately in the isLevelNSelected flags
     * that levelHelper reads.
     */
    lateinit var buttonSelectLevel1: Button
    lateinit var buttonSelectLevel2: Button
    lateinit var buttonSelectLevel3: Button
    lateinit var buttonSelectLevel4: Button
    lateinit var buttonSelectLevel5: Button
    lateinit var buttonSelectLevel6: Button
    lateinit var buttonSelectLevel7: Button
    lateinit var buttonSelectLevel8: Button
    lateinit var buttonSelectLevel9: Button
    lateinit var buttonSelectLevel10: Button

    /**
     * Selectors for the five bars, named by the frequency labels next to them; their text is kept
     * by setButtonLevel5Text and the choice by the isLEvel…Selected flags.
     */
    lateinit var buttonSelectLevel60: Button
    lateinit var buttonSelectLevel230: Button
    lateinit var buttonSelectLevel910: Button
    lateinit var buttonSelectLevel3600: Button
    lateinit var buttonSelectLevel14000: Button

    /**
     * Container of the five bars; setBandView shows it in five-band mode and hides it in ten-band
     * mode, and onCreate resizes it when fine adjustment is off.
     */
    var constraintViewBand5: ConstraintLayout? = null
        private set
    /**
     * Created in onCreate with the StartService action. onBackPressed and onDestroy replace it
     * with a fresh intent that carries StopService; apart from that, the only use of its value is
     * the non-null check before stopping.
     */
    private var customForegroundService: Intent? = null
    /**
     * Name field. setPresetsSpinner fills it with the active preset's name, and the spinner
     * handler fills it with a custom preset's name or leaves it empty for a standard one.
     * saveOrUpdateCustomPreset reads it as the name to save under, so an empty field under a
     * standard preset means keep the standard preset.
     */
    var editTextSelectedPreset: EditText? = null
        private set
    /**
     * Info icon; a tap opens InfoPresetActivityDialog.
     */
    private var imageInfoEqualizer: ImageView? = null
    /**
     * Arrows that page scrollView2 left or right; setBandView hides both in five-band mode.
     */
    var imgArrowLeft: ImageView? = null
        private set
    var imgArrowRight: ImageView? = null
        private set

    lateinit var nf: NumberFormat

    /**
     * Kept between clicks. The create and step paths make a new dialog when this is null, or when
     * the held one is not added to the fragment manager; saveOrUpdateCustomPreset only shows one
     * when none is held yet.
     */
    var proVersionDialog : PresetProVersionDialog? = null
        private set
    /**
     * Horizontal scroll view that holds the ten bars; the arrows page it.
     */
    var scrollView2: HorizontalScrollView? = null
        private set

    /**
     * Progress counts steps, not tenths of a dB: the stored level is progress ×
     * stepSizeAdjustment. With step size 5, progress -3 stands for -15 tenths and shows as -1.5
     * dB. Each bar stays null until onCreate assigns it, and it is read everywhere with !!.
     */
    var seekBar1: SeekBar? = null
        private set
    var seekBar2: SeekBar? = null
        private set
    var seekBar3: SeekBar? = null
        private set
    var seekBar4: SeekBar? = null
        private set
    var seekBar5: SeekBar? = null
        private set
    var seekBar6: SeekBar? = null
        private set
    var seekBar7: SeekBar? = null
        private set
    var seekBar8: SeekBar? = null
        private set
    var seekBar9: SeekBar? = null
        private set
    var seekBar10: SeekBar? = null
        private set
    /**
     * Five bars on the same progress scale as the ten-band bars. Their values are rounded to Int
     * when they go into a five-band preset, which changes nothing because progress times a whole
     * factor is already whole.
     */
    var seekBar60: SeekBar? = null
        private set
    var seekBar230: SeekBar? = null
        private set
    var seekBar910: SeekBar? = null
        private set
    var seekBar3600: SeekBar? = null
        private set
    var seekBar14000: SeekBar? = null
        private set

    /**
     * Lists standard names first, then custom names. Its selected text, not any active flag, is
     * what lookIfStandardPresetIsActive, the save paths and the delete path treat as the current
     * preset.
     */
    var spinnerPresets: AppCompatSpinner? = null
        private set
    private var staticEqualizerPresets: StaticStandardEqualizerPresets? = null

    /**
     * Each shows progress / 10 × stepSizeAdjustment formatted by df, e.g. progress 12 at step 2
     * gives 2.4 dB. Only the label of the changed bar is refreshed after a step, while setSeekBars
     * refreshes all of them.
     */
    lateinit var textViewLevel1: TextView
    lateinit var textViewLevel2: TextView
    lateinit var textViewLevel3: TextView
    lateinit var textViewLevel4: TextView
    lateinit var textViewLevel5: TextView
    lateinit var textViewLevel6: TextView
    lateinit var textViewLevel7: TextView
    lateinit var textViewLevel8: TextView
    lateinit var textViewLevel9: TextView
    lateinit var textViewLevel10: TextView

    lateinit var textViewLevelBand60: TextView
    lateinit var textViewLevelBand230: TextView
    lateinit var textViewLevelBand910: TextView
    lateinit var textViewLevelBand3600: TextView
    lateinit var textViewLevelBand14000: TextView

    private var xmlTool: XmlTool? = null

    /**
     * Which bar the step buttons act on. selectLevelHelper10Band and selectLevelHelper5Band
     * overwrite all flags of one set at once, so after a click at most one flag per set is true;
     * the flags of the other mode's set keep their values.
     */
    var isLevel1Selected = false
    var isLevel2Selected = false
    var isLevel3Selected = false
    var isLevel4Selected = false
    var isLevel5Selected = false
    var isLevel6Selected = false
    var isLevel7Selected = false
    var isLevel8Selected = false
    var isLevel9Selected = false
    var isLevel10Selected = false
    /**
     * Five-band counterparts. levelHelper reports the chosen one as its frequency number (60 to
     * 14000), not as an index from 1 to 5.
     */
    var isLEvel60Selected = false
    var isLEvel230Selected = false
    var isLEvel910Selected = false
    var isLEvel3600Selected = false
    var isLEvel14000Selected = false

    /**
     * "#.#" keeps at most one decimal and drops a trailing zero: 3.0 becomes "3" and 2.5 stays
     * "2.5". onCreate sets HALF_EVEN rounding and English symbols on it, so the decimal separator
     * is a dot in every locale.
     */
    val df: DecimalFormat = DecimalFormat("#.#")

    /**
     * Set by saveClick and cleared by every spinner selection. onBackPressed leaves the equalizer
     * settings as they are only when this is true; otherwise it sets every isSetting to false and
     * writes that to XML.
     */
    private var wasSavedClicked = false
    private var startup = true

    /**
     * Scale between stored levels and slider progress. Stored levels are in tenths of a dB, and
     * progress is that value divided by this factor. At 2.0, a level of 35 becomes round(17.5) =
     * 18, which displays as 18 / 10 * 2 = 3.6 dB, so odd levels lose precision.
     * Stays 1.0f when selectedStepSize matches none of the four known values. The seek bars then
     * keep the min and max from the layout.
     */
    var stepSizeAdjustment = 1f
        private set
    private var presetIndex: Short = 0
    var a: Short = 0
        private set

    /**
     * Adds a custom preset built from the current bars of the active mode, appends it to the
     * matching static list, rebuilds the spinner through setSpinnerToActivePreset and writes the
     * list to XML. It is called by createPresetClick, by both setter helpers when a standard
     * preset is being changed, and by the set…PresetLevels methods for a name that is not yet a
     * custom preset.
     */
    private fun createCustomPreset(presetName: String) {

        var name = presetName

        // Ten-band mode: the InActive calls on both ten-band lists come before the new preset is
        // built with true as its third argument, so that setPresetsSpinner, which selects the
        // entry whose flag is set, can land on the new preset.
        if (!StaticDynamicProcessing.band5) {
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            Static10CustomPresets.set10CustomEqualizerPresetInActive()

            // The counter is appended to the original name each time, not to the previous try.
            // With "Custom Preset" and "Custom Preset1" both taken, the tries are "Custom
            // Preset1", then "Custom Preset2", which is used. Only the custom list is searched,
            // not the standard names.
            var i = 1
            while (Static10CustomPresets.checkIf10CustomPresetExists(name)) {
                name = presetName + i
                i++
            }

            // The number is the count of custom plus standard presets, which is the next position
            // after all spinner entries; setPresetsSpinner later passes it to setSelection as a
            // position. The band values are progress × stepSizeAdjustment kept as Float, so
            // progress 7 at step 5 stores 35.0.
            val tenBandCustomPreset = TenBandCustomPreset(
                    (Static10CustomPresets.custom10PresetArrayList?.size ?: 0) +
                            Static10StandardPresets.standard10PresetArrayList!!.size, name, true,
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

            // add preset to arraylist
            Static10CustomPresets.custom10PresetArrayList.add(tenBandCustomPreset)
            // The spinner is rebuilt before the save, so the spinner and the name field already
            // show the new name when the XML write happens.
            setSpinnerToActivePreset()

            xmlTool!!.save10BandCustomEqualizerPresetsToXml(Static10CustomPresets.custom10PresetArrayList, applicationContext)

        } else {
            // Five-band mode: the same order of clearing, renaming and appending, with the
            // five-band lists.
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()

            var i = 1
            while (StaticCustomEqualizerPresets.checkIfPresetExists(name)) {
                name = presetName + i
                i++
            }

            // Math.round(Float) gives the Int the five-band levels use. With the factors 10, 5, 2
            // and 1 the product of progress and factor is already whole, so rounding changes no
            // value: progress -4 at step 5 stores -20.
            val customEqualizerPreset = CustomEqualizerPreset(
                StaticCustomEqualizerPresets.customEqualizerPresets!!.size + StaticStandardEqualizerPresets.equalizerPresetArrayList!!.size, name, true,
                Math.round(seekBar60!!.progress * stepSizeAdjustment),
                Math.round(seekBar230!!.progress * stepSizeAdjustment),
                Math.round(seekBar910!!.progress * stepSizeAdjustment),
                Math.round(seekBar3600!!.progress * stepSizeAdjustment),
                Math.round(seekBar14000!!.progress * stepSizeAdjustment)
            )

            // add preset to arraylist
            StaticCustomEqualizerPresets.customEqualizerPresets!!.add(customEqualizerPreset)
            setSpinnerToActivePreset()

            xmlTool!!.saveCustomcontEqualizerPresetsToXml(StaticCustomEqualizerPresets.customEqualizerPresets, applicationContext)
        }

    }

    /**
     * Computed again on every read from the flags of the current mode. Later checks overwrite
     * earlier ones, so if two flags were true the higher band wins: isLevel3Selected and
     * isLevel7Selected both true give 7, while setButtonLevel10Text would mark band 3. It returns
     * 0 when no flag of the mode is set, which every step handler treats as no band chosen. In
     * five-band mode it returns the frequency number, so callers compare it with 60, 230, 910,
     * 3600 and 14000.
     */
    private val levelHelper: Int
        get() {
            var level = 0
            if (!StaticDynamicProcessing.band5) {
                level = if (isLevel1Selected) {
                    1
                } else {
                    0
                }
                if (isLevel2Selected) {
                    level = 2
                }
                if (isLevel3Selected) {
                    level = 3
                }
                if (isLevel4Selected) {
                    level = 4
                }
                if (isLevel5Selected) {
                    level = 5
                }
                if (isLevel6Selected) {
                    level = 6
                }
                if (isLevel7Selected) {
                    level = 7
                }
                if (isLevel8Selected) {
                    level = 8
                }
                if (isLevel9Selected) {
                    level = 9
                }
                if (isLevel10Selected) {
                    level = 10
                }
            } else {
                level = if (isLEvel60Selected) {
                    60
                } else {
                    0
                }
                if (isLEvel230Selected) {
                    level = 230
                }
                if (isLEvel910Selected) {
                    level = 910
                }
                if (isLEvel3600Selected) {
                    level = 3600
                }
                if (isLEvel14000Selected) {
                    level = 14000
                }
            }
            return level
        }

    /**
     * Exact, case-sensitive match of the name against the custom list of the current mode; a null
     * list counts as no match, so the caller goes on to create the preset.
     */
    private fun lookIfCustomPresetExists(presetName: String): Boolean {
        if (!StaticDynamicProcessing.band5) {
            if (Static10CustomPresets.custom10PresetArrayList != null) {
                for (preset in Static10CustomPresets.custom10PresetArrayList) {
                    if (preset.name == presetName) {
                        return true
                    }
                }
            }
            return false
        } else {
            if (StaticCustomEqualizerPresets.customEqualizerPresets != null) {
                for (customPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                    if (customPreset.name == presetName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Decides from the spinner's selected text, not from the active flags: it is true when that
     * text equals a standard preset name, and no selection counts as "Flat". A custom preset that
     * shares a name with a standard one is therefore treated as standard.
     */
    private fun lookIfStandardPresetIsActive(): Boolean {

        val selectedString: String

        // Ten-band mode: the standard names come from Static10StandardPresets.
        // StaticDynamicProcessing.setEqualizer is called first whenever dynamic is still null.
        if (!StaticDynamicProcessing.band5) {
            if (StaticDynamicProcessing.dynamic == null) {
                StaticDynamicProcessing.setEqualizer()
            }
            selectedString = if (spinnerPresets!!.selectedItem != null) {
                spinnerPresets!!.selectedItem.toString()
            } else "Flat"

            for (equalizerPreset in Static10StandardPresets.standard10PresetArrayList!!) {
                if (equalizerPreset.name.equals(selectedString)) {
                    return true
                }
            }
        } else {
            // Five-band mode: the standard names are the built-in presets of the platform
            // Equalizer, read with getPresetName for every index from 0 until numberOfPresets.
            try {
                if (StaticEqualizer.equalizer == null) {
                    StaticEqualizer.setEqualizer()
                }
                val presets = StaticEqualizer.equalizer!!.numberOfPresets
                selectedString = if (spinnerPresets!!.selectedItem != null) {
                    spinnerPresets!!.selectedItem.toString()
                } else {
                    "Flat"
                }
                for (i in 0 until presets) {
                    if (selectedString == StaticEqualizer.equalizer!!.getPresetName(i.toShort())) {
                        return true
                    }
                }
            } catch (e: RuntimeException) {
                // Any RuntimeException while creating or querying the equalizer shows the toast
                // and returns true, so callers take their standard-preset path and leave custom
                // presets unchanged.
                Toast.makeText(StaticProfile.mainContext, R.string.deactivateEqualizerToUseEqualizer, Toast.LENGTH_LONG).show()
                return true
            }
        }
        return false
    }

    /**
     * Runs after a step button has already changed one bar: it selects that bar (flags and check
     * marks), lets seekBar10SetterHelper store the bars into a preset, then refreshes only that
     * bar's label. Values outside 1 to 10 do nothing. The label is progress / 10 × factor, so
     * progress 7 at step 5 shows 3.5 dB.
     */
    private fun programmaticallyChangeSeekbar10Progress(whichToIncrease:Int) {
        if (whichToIncrease == 1) {
            selectLevelHelper10Band(true, false, false, false, false, false, false, false, false,
                false)
            // seekBar10SetterHelper reads the progress of every bar, so it has to come after the
            // progress change; called before it, the preset would keep the old value.
            seekBar10SetterHelper()
            textViewLevel1.text = "${df.format((seekBar1!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 2) {
            selectLevelHelper10Band(false, true, false, false, false, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel2.text = "${df.format((seekBar2!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 3) {
            selectLevelHelper10Band(false, false, true, false, false, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel3.text = "${df.format((seekBar3!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 4) {
            selectLevelHelper10Band(false, false, false, true, false, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel4.text = "${df.format((seekBar4!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 5) {
            selectLevelHelper10Band(false, false, false, false, true, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel5.text = "${df.format((seekBar5!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 6) {
            selectLevelHelper10Band(false, false, false, false, false, true, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel6.text = "${df.format((seekBar6!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 7) {
            selectLevelHelper10Band(false, false, false, false, false, false, true, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel7.text = "${df.format((seekBar7!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 8) {
            selectLevelHelper10Band(false, false, false, false, false, false, false, true, false,
                false)
            seekBar10SetterHelper()
            textViewLevel8.text = "${df.format((seekBar8!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 9) {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, true,
                false)
            seekBar10SetterHelper()
            textViewLevel9.text = "${df.format((seekBar9!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 10) {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, false,
                true)
            seekBar10SetterHelper()
            textViewLevel10.text = "${df.format((seekBar10!!.progress / 10f) * stepSizeAdjustment)} dB"
        }
    }

    /**
     * Same sequence for the five bars, keyed by the frequency number that levelHelper returns in
     * this mode; any other value does nothing. Progress 4 at step 10 shows 4 dB.
     */
    private fun programmaticallyChangeSeekbar5Progress(band: Int) {
        if (band == 60) {
            selectLevelHelper5Band(true, false, false, false, false)
            seekBar5SetterHelper()
            textViewLevelBand60.text = "${df.format((seekBar60!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 230) {
            selectLevelHelper5Band(false, true, false, false, false)
            seekBar5SetterHelper()
            textViewLevelBand230.text = "${df.format((seekBar230!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 910) {
            selectLevelHelper5Band(false, false, true, false, false)
            seekBar5SetterHelper()
            textViewLevelBand910.text = "${df.format((seekBar910!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 3600) {
            selectLevelHelper5Band(false, false, false, true, false)
            seekBar5SetterHelper()
            textViewLevelBand3600.text = "${df.format((seekBar3600!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 14000) {
            selectLevelHelper5Band(false, false, false, false, true)
            seekBar5SetterHelper()
            textViewLevelBand14000.text = "${df.format((seekBar14000!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }
    }

    // Stores the slider values in the selected custom preset, or creates a new custom preset
    // when a standard preset is active and the entered name is new.
    private fun saveOrUpdateCustomPreset() {
        // Ten-band path. Each of its branches ends in a return, so the five-band code below runs
        // only when band5 is true.
        if (!StaticDynamicProcessing.band5) {
            // A custom preset is selected: the loop looks for the list entry whose name equals the
            // spinner text. The name field then holds either the same name, which overwrites the
            // entry, or a new one, which renames it.
            if (!lookIfStandardPresetIsActive()) {
                for (customPreset in Static10CustomPresets.custom10PresetArrayList) {
                    if (spinnerPresets!!.selectedItem != null) {
                        if (spinnerPresets!!.selectedItem.toString() == customPreset.name) {
                            // Counts how often the typed name already occurs among custom and
                            // standard presets. Renaming "Mine" to "Rock" while "Rock" is a
                            // standard preset gives 1, so the rename is refused with PresetExists
                            // and nothing changes.
                            var presetExists = 0
                            for (customPreset2 in Static10CustomPresets.custom10PresetArrayList) {
                                if (customPreset2.name == editTextSelectedPreset!!.text.toString()) {
                                    presetExists++
                                }
                            }
                            for (equalizerPreset in Static10StandardPresets.standard10PresetArrayList!!) {
                                if (equalizerPreset.name == editTextSelectedPreset!!.text.toString()) {
                                    presetExists++
                                }
                            }
                            // Accepted when the name is unchanged or unused. The bars are copied
                            // as progress × factor, the spinner is rebuilt with the entry active,
                            // and the whole custom list is written to XML before the toast.
                            if (editTextSelectedPreset!!.text.toString() == spinnerPresets!!.selectedItem.toString() || presetExists <= 0) {
                                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                                customPreset.name = editTextSelectedPreset!!.text.toString()
                                customPreset.active = true
                                customPreset.band1 = (seekBar1!!.progress * stepSizeAdjustment)
                                customPreset.band2 = (seekBar2!!.progress * stepSizeAdjustment)
                                customPreset.band3 = (seekBar3!!.progress * stepSizeAdjustment)
                                customPreset.band4 = (seekBar4!!.progress * stepSizeAdjustment)
                                customPreset.band5 = (seekBar5!!.progress * stepSizeAdjustment)
                                customPreset.band6 = (seekBar6!!.progress * stepSizeAdjustment)
                                customPreset.band7 = (seekBar7!!.progress * stepSizeAdjustment)
                                customPreset.band8 = (seekBar8!!.progress * stepSizeAdjustment)
                                customPreset.band9 = (seekBar9!!.progress * stepSizeAdjustment)
                                customPreset.band10 = (seekBar10!!.progress * stepSizeAdjustment)
                                setSpinnerToActivePreset()
                                xmlTool!!.save10BandCustomEqualizerPresetsToXml(
                                    Static10CustomPresets.custom10PresetArrayList,
                                    applicationContext
                                )
                                Toast.makeText(
                                    this,
                                    R.string.PresetSaved,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            // The typed name belongs to another preset: only the toast is shown
                            // and the entry keeps its name and values.
                            Toast.makeText(this, R.string.PresetExists, Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                    } else if (spinnerPresets!!.selectedItem.toString() == customPreset.name && editTextSelectedPreset!!.text.toString() == customPreset.name) {
                        Static10StandardPresets.set10StandardEqualizerPresetInActive()
                        Static10CustomPresets.set10CustomEqualizerPresetInActive()
                        customPreset.name = editTextSelectedPreset!!.text.toString()
                        customPreset.active = true
                        customPreset.band1 = (seekBar1!!.progress * stepSizeAdjustment)
                        customPreset.band2 = (seekBar2!!.progress * stepSizeAdjustment)
                        customPreset.band3 = (seekBar3!!.progress * stepSizeAdjustment)
                        customPreset.band4 = (seekBar4!!.progress * stepSizeAdjustment)
                        customPreset.band5 = (seekBar5!!.progress * stepSizeAdjustment)
                        customPreset.band6 = (seekBar6!!.progress * stepSizeAdjustment)
                        customPreset.band7 = (seekBar7!!.progress * stepSizeAdjustment)
                        customPreset.band8 = (seekBar8!!.progress * stepSizeAdjustment)
                        customPreset.band9 = (seekBar9!!.progress * stepSizeAdjustment)
                        customPreset.band10 = (seekBar10!!.progress * stepSizeAdjustment)
                        setSpinnerToActivePreset()
                        xmlTool!!.save10BandCustomEqualizerPresetsToXml(
                            Static10CustomPresets.custom10PresetArrayList,
                            applicationContext
                        )
                        Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT).show()
                        return
                    }
                }

            } else {
                // A standard preset is selected. A non-empty name that is not a standard name
                // becomes a new custom preset; the check compares only against standard names.
                if (!Static10StandardPresets.checkIf10StandardPresetExists(editTextSelectedPreset!!.text.toString()) && editTextSelectedPreset!!.text
                        .toString() != ""
                ) {
                    // Pro version: no count limit. The number is the custom count plus the
                    // standard count, the next spinner position.
                    if (!StaticProfile.isFreeVersion) {
                        Static10CustomPresets.set10CustomEqualizerPresetInActive()
                        val number =
                            Static10CustomPresets.custom10PresetArrayList.size +
                                    Static10StandardPresets.standard10PresetArrayList!!.size
                        val newPreset = TenBandCustomPreset(
                            number,
                            editTextSelectedPreset!!.text.toString(),
                            true,
                            (seekBar1!!.progress * stepSizeAdjustment),
                            (seekBar2!!.progress * stepSizeAdjustment),
                            (seekBar3!!.progress * stepSizeAdjustment),
                            (seekBar4!!.progress * stepSizeAdjustment),
                            (seekBar5!!.progress * stepSizeAdjustment),
                            (seekBar6!!.progress * stepSizeAdjustment),
                            (seekBar7!!.progress * stepSizeAdjustment),
                            (seekBar8!!.progress * stepSizeAdjustment),
                            (seekBar9!!.progress * stepSizeAdjustment),
                            (seekBar10!!.progress * stepSizeAdjustment)
                        )

                        Static10CustomPresets.custom10PresetArrayList.add(newPreset)
                        xmlTool!!.save10BandCustomEqualizerPresetsToXml(
                            Static10CustomPresets.custom10PresetArrayList,
                            applicationContext
                        )
                        setSpinnerToActivePreset()
                        Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // Free version: a new preset is added only while
                    // areMore10CustomProfilesAllowed is true. setPresetsSpinner runs here and
                    // again inside setSpinnerToActivePreset.
                    if (Static10CustomPresets.areMore10CustomProfilesAllowed()) {
                        Static10CustomPresets.set10CustomEqualizerPresetInActive()
                        Static10CustomPresets.set10CustomEqualizerPresetInActive()
                        val num = Static10CustomPresets.custom10PresetArrayList.size +
                                Static10StandardPresets.standard10PresetArrayList!!.size
                        val newPreset = TenBandCustomPreset(
                            num,
                            editTextSelectedPreset!!.text.toString(),
                            true,
                            (seekBar1!!.progress * stepSizeAdjustment),
                            (seekBar2!!.progress * stepSizeAdjustment),
                            (seekBar3!!.progress * stepSizeAdjustment),
                            (seekBar4!!.progress * stepSizeAdjustment),
                            (seekBar5!!.progress * stepSizeAdjustment),
                            (seekBar6!!.progress * stepSizeAdjustment),
                            (seekBar7!!.progress * stepSizeAdjustment),
                            (seekBar8!!.progress * stepSizeAdjustment),
                            (seekBar9!!.progress * stepSizeAdjustment),
                            (seekBar10!!.progress * stepSizeAdjustment)
                        )
                        Static10CustomPresets.custom10PresetArrayList.add(newPreset)
                        xmlTool!!.save10BandCustomEqualizerPresetsToXml(
                            Static10CustomPresets.custom10PresetArrayList,
                            applicationContext
                        )
                        setPresetsSpinner()
                        setSpinnerToActivePreset()
                        Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // Limit reached: the pro dialog is created and shown only when none is held
                    // yet; a dialog held from an earlier click is not shown again from this path.
                    if (proVersionDialog == null) {
                        proVersionDialog = PresetProVersionDialog()
                        proVersionDialog!!.show(supportFragmentManager, "dialog")
                        return
                    }
                    return
                }
                // Empty name or a standard name: the standard preset is kept. Both lists are
                // cleared, the selected standard preset is activated again and the standard list
                // is written. With no selection "Flat" is activated and no XML is written.
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                if (spinnerPresets!!.selectedItem != null) {
                    Static10StandardPresets.setStandardEqualizerPresetActive(
                        spinnerPresets!!.selectedItem.toString()
                    )
                    xmlTool!!.save10StandardEqualizerPresetsToXml(
                        Static10StandardPresets.standard10PresetArrayList,
                        applicationContext
                    )
                    Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT).show()
                    return
                }
                Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                return
            }
            return
        }
        // Five-band path, built like the ten-band one, with the five-band lists and rounded Int
        // levels.
        if (!lookIfStandardPresetIsActive()) {
            for (customEqualizerPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                if (spinnerPresets!!.selectedItem != null) {
                    if (spinnerPresets!!.selectedItem.toString() == customEqualizerPreset.name) {
                        // Same count as in ten-band mode: the typed name is compared with every
                        // custom name and every five-band standard name, and one hit or more
                        // refuses a rename.
                        var presetExists = 0
                        for (customPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                            if (customPreset.name == editTextSelectedPreset!!.text.toString()) {
                                presetExists++
                            }
                        }
                        for (equalizerPreset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                            if (equalizerPreset.name == editTextSelectedPreset!!.text.toString()) {
                                presetExists++
                            }
                        }
                        if (editTextSelectedPreset!!.text.toString() == spinnerPresets!!.selectedItem.toString() || presetExists <= 0) {
                            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                            customEqualizerPreset.name = editTextSelectedPreset!!.text.toString()
                            customEqualizerPreset.active = true
                            customEqualizerPreset.levelA =
                                Math.round(seekBar60!!.progress * stepSizeAdjustment)
                            customEqualizerPreset.levelB =
                                Math.round(seekBar230!!.progress * stepSizeAdjustment)
                            customEqualizerPreset.levelC =
                                Math.round(seekBar910!!.progress * stepSizeAdjustment)
                            customEqualizerPreset.levelD =
                                Math.round(seekBar3600!!.progress * stepSizeAdjustment)
                            customEqualizerPreset.levelE =
                                Math.round(seekBar14000!!.progress * stepSizeAdjustment)
                            setSpinnerToActivePreset()
                            xmlTool!!.saveCustomcontEqualizerPresetsToXml(
                                StaticCustomEqualizerPresets.customEqualizerPresets,
                                applicationContext
                            )
                            Toast.makeText(
                                this,
                                R.string.PresetSaved,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        Toast.makeText(this, R.string.PresetExists, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    if (spinnerPresets!!.selectedItem.toString() == customEqualizerPreset.name && editTextSelectedPreset!!.text.toString() == customEqualizerPreset.name) {
                        StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                        StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                        customEqualizerPreset.active = true
                        customEqualizerPreset.levelA =
                            Math.round(seekBar60!!.progress * stepSizeAdjustment)
                        customEqualizerPreset.levelB =
                            Math.round(seekBar230!!.progress * stepSizeAdjustment)
                        customEqualizerPreset.levelC =
                            Math.round(seekBar910!!.progress * stepSizeAdjustment)
                        customEqualizerPreset.levelD =
                            Math.round(seekBar3600!!.progress * stepSizeAdjustment)
                        customEqualizerPreset.levelE =
                            Math.round(seekBar14000!!.progress * stepSizeAdjustment)
                        setSpinnerToActivePreset()
                        xmlTool!!.saveCustomcontEqualizerPresetsToXml(
                            StaticCustomEqualizerPresets.customEqualizerPresets,
                            applicationContext
                        )
                        Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT).show()
                        return
                    }
                }

            }

        } else {
            // A new name under a standard preset. In both the pro and the free branch, both
            // five-band lists get their InActive calls before the new entry is appended.
            if (!StaticStandardEqualizerPresets.doesPresetWithNameExist(editTextSelectedPreset!!.text.toString()) && editTextSelectedPreset!!.text
                    .toString() != ""
            ) {
                if (!StaticProfile.isFreeVersion) {
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                    StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                    val number2 =
                        StaticCustomEqualizerPresets.customEqualizerPresets!!.size + StaticStandardEqualizerPresets.equalizerPresetArrayList!!.size
                    val newPreset2 = CustomEqualizerPreset(
                        number2,
                        editTextSelectedPreset!!.text.toString(),
                        true,
                        Math.round(seekBar60!!.progress * stepSizeAdjustment),
                        Math.round(seekBar230!!.progress * stepSizeAdjustment),
                        Math.round(seekBar910!!.progress * stepSizeAdjustment),
                        Math.round(seekBar3600!!.progress * stepSizeAdjustment),
                        Math.round(seekBar14000!!.progress * stepSizeAdjustment)
                    )
                    StaticCustomEqualizerPresets.customEqualizerPresets!!.add(newPreset2)
                    xmlTool!!.saveCustomcontEqualizerPresetsToXml(
                        StaticCustomEqualizerPresets.customEqualizerPresets,
                        applicationContext
                    )
                    setSpinnerToActivePreset()
                    Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT).show()
                    return
                }
                // Free version under the limit: the list is written and the spinner rebuilt twice,
                // first by setPresetsSpinner, then by setSpinnerToActivePreset.
                if (StaticCustomEqualizerPresets.areMoreCustomProfilesAllowed()) {
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                    StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                    val num2 =
                        StaticCustomEqualizerPresets.customEqualizerPresets!!.size + StaticStandardEqualizerPresets.equalizerPresetArrayList!!.size
                    val newPreset = CustomEqualizerPreset(
                        num2,
                        editTextSelectedPreset!!.text.toString(),
                        true,
                        Math.round(seekBar60!!.progress * stepSizeAdjustment),
                        Math.round(seekBar230!!.progress * stepSizeAdjustment),
                        Math.round(seekBar910!!.progress * stepSizeAdjustment),
                        Math.round(seekBar3600!!.progress * stepSizeAdjustment),
                        Math.round(seekBar14000!!.progress * stepSizeAdjustment)
                    )
                    StaticCustomEqualizerPresets.customEqualizerPresets!!.add(newPreset)
                    xmlTool!!.saveCustomcontEqualizerPresetsToXml(
                        StaticCustomEqualizerPresets.customEqualizerPresets,
                        applicationContext
                    )
                    setPresetsSpinner()
                    setSpinnerToActivePreset()
                    Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT).show()
                    return
                }
                if (proVersionDialog == null) {
                    proVersionDialog = PresetProVersionDialog()
                    proVersionDialog!!.show(supportFragmentManager, "dialog")
                    return
                }
                return
            }
            // Standard kept: the selected standard preset is activated again; this branch writes
            // no XML.
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
            if (spinnerPresets!!.selectedItem != null) {
                StaticStandardEqualizerPresets.setEqualizerPresetActive(
                    spinnerPresets!!.selectedItem.toString()
                )
                return
            }
            StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
            return
        }
    }

    /**
     * Called by the level buttons and by programmaticallyChangeSeekbar10Progress with exactly one
     * true argument. The button texts are set from the arguments first, then all ten flags are
     * overwritten, so passing only false values clears the choice and levelHelper returns 0.
     */
    fun selectLevelHelper10Band(
        isLevel1Selected: Boolean, isLevel2Selected: Boolean, isLevel3Selected: Boolean, isLevel4Selected: Boolean,
        isLevel5Selected: Boolean, isLevel6Selected: Boolean, isLevel7Selected: Boolean, isLevel8Selected: Boolean,
        isLevel9Selected: Boolean, isLevel10Selected: Boolean
        ) {
        setButtonLevel10Text(isLevel1Selected, isLevel2Selected, isLevel3Selected, isLevel4Selected, isLevel5Selected,
            isLevel6Selected, isLevel7Selected, isLevel8Selected, isLevel9Selected, isLevel10Selected)
        this.isLevel1Selected = isLevel1Selected
        this.isLevel2Selected = isLevel2Selected
        this.isLevel3Selected = isLevel3Selected
        this.isLevel4Selected = isLevel4Selected
        this.isLevel5Selected = isLevel5Selected
        this.isLevel6Selected = isLevel6Selected
        this.isLevel7Selected = isLevel7Selected
        this.isLevel8Selected = isLevel8Selected
        this.isLevel9Selected = isLevel9Selected
        this.isLevel10Selected = isLevel10Selected
    }

    /**
     * Five-band counterpart; it sets the check marks first, then overwrites all five flags.
     */
    fun selectLevelHelper5Band(
        isLEvel60Selected: Boolean, isLEvel230Selected: Boolean, isLEvel910Selected: Boolean,
        isLEvel3600Selected: Boolean, isLEvel14000Selected: Boolean) {
        setButtonLevel5Text(isLEvel60Selected, isLEvel230Selected, isLEvel910Selected, isLEvel3600Selected,
            isLEvel14000Selected)
        this.isLEvel60Selected = isLEvel60Selected
        this.isLEvel230Selected = isLEvel230Selected
        this.isLEvel910Selected = isLEvel910Selected
        this.isLEvel3600Selected = isLEvel3600Selected
        this.isLEvel14000Selected = isLEvel14000Selected
    }

    /**
     * Called once from onCreate. Five-band mode hides the ten-bar scroll view and both arrows;
     * ten-band mode shows the scroll view and leaves the arrows as the layout sets them.
     */
    private fun setBandView() {
        if (StaticDynamicProcessing.band5) {
            scrollView2!!.visibility = (View.GONE)
            constraintViewBand5!!.visibility = (View.VISIBLE)
            imgArrowLeft!!.visibility = (View.INVISIBLE)
            imgArrowRight!!.visibility = (View.INVISIBLE)
        } else {
            constraintViewBand5!!.visibility = (View.GONE)
            scrollView2!!.visibility = (View.VISIBLE)
        }
    }

    // Marks the first selected level with a check mark, all other buttons with "o"
    private fun setButtonLevel10Text(
        level1Selected: Boolean, level2Selected: Boolean, level3Selected: Boolean,
        level4Selected: Boolean, level5Selected: Boolean, level6Selected: Boolean,
        level7Selected: Boolean, level8Selected: Boolean, level9Selected: Boolean, level10Selected: Boolean) {
        val selectedLevel = when {
            level1Selected -> 1
            level2Selected -> 2
            level3Selected -> 3
            level4Selected -> 4
            level5Selected -> 5
            level6Selected -> 6
            level7Selected -> 7
            level8Selected -> 8
            level9Selected -> 9
            level10Selected -> 10
            else -> 0
        }

        val text1 = if (selectedLevel == 1) "✔" else "o"
        val text2 = if (selectedLevel == 2) "✔" else "o"
        val text3 = if (selectedLevel == 3) "✔" else "o"
        val text4 = if (selectedLevel == 4) "✔" else "o"
        val text5 = if (selectedLevel == 5) "✔" else "o"
        val text6 = if (selectedLevel == 6) "✔" else "o"
        val text7 = if (selectedLevel == 7) "✔" else "o"
        val text8 = if (selectedLevel == 8) "✔" else "o"
        val text9 = if (selectedLevel == 9) "✔" else "o"
        val text10 = if (selectedLevel == 10) "✔" else "o"

        // All ten texts are written together, and only when at least one differs from its target,
        // so a repeated click on the chosen band leaves the buttons untouched.
        if (
            buttonSelectLevel1.text != text1 ||
            buttonSelectLevel2.text != text2 ||
            buttonSelectLevel3.text != text3 ||
            buttonSelectLevel4.text != text4 ||
            buttonSelectLevel5.text != text5 ||
            buttonSelectLevel6.text != text6 ||
            buttonSelectLevel7.text != text7 ||
            buttonSelectLevel8.text != text8 ||
            buttonSelectLevel9.text != text9 ||
            buttonSelectLevel10.text != text10
        ) {
            buttonSelectLevel1.text = text1
            buttonSelectLevel2.text = text2
            buttonSelectLevel3.text = text3
            buttonSelectLevel4.text = text4
            buttonSelectLevel5.text = text5
            buttonSelectLevel6.text = text6
            buttonSelectLevel7.text = text7
            buttonSelectLevel8.text = text8
            buttonSelectLevel9.text = text9
            buttonSelectLevel10.text = text10
        }
    }

    // Marks the first selected band with a check mark, all other buttons with "o"
    private fun setButtonLevel5Text(
        level60Selected: Boolean, level230Selected: Boolean, level910Selected: Boolean,
        level3600Selected: Boolean, level14000Selected: Boolean,
        ) {
        val selectedLevel = when {
            level60Selected -> 1
            level230Selected -> 2
            level910Selected -> 3
            level3600Selected -> 4
            level14000Selected -> 5
            else -> 0
        }

        val text1 = if (selectedLevel == 1) "✔" else "o"
        val text2 = if (selectedLevel == 2) "✔" else "o"
        val text3 = if (selectedLevel == 3) "✔" else "o"
        val text4 = if (selectedLevel == 4) "✔" else "o"
        val text5 = if (selectedLevel == 5) "✔" else "o"

        // Same rule for the five buttons: all five texts are written only when one of them
        // differs.
        if (
            buttonSelectLevel60.text != text1 ||
            buttonSelectLevel230.text != text2 ||
            buttonSelectLevel910.text != text3 ||
            buttonSelectLevel3600.text != text4 ||
            buttonSelectLevel14000.text != text5
        ) {
            buttonSelectLevel60.text = text1
            buttonSelectLevel230.text = text2
            buttonSelectLevel910.text = text3
            buttonSelectLevel3600.text = text4
            buttonSelectLevel14000.text = text5
        }
    }

    /**
     * Wires the buttons of both band sets whatever the mode; setBandView hides the set not in use.
     * It has to run after onCreate has assigned the lateinit buttons and the nullable preset
     * buttons.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun setButtonOnClickListeners() {

        buttonSelectLevel60.setOnClickListener(::level60Click)

        buttonSelectLevel230.setOnClickListener(::level230Click)

        buttonSelectLevel910.setOnClickListener(::level910Click)

        buttonSelectLevel3600.setOnClickListener(::level3600Click)

        buttonSelectLevel14000.setOnClickListener(::level14000Click)

        // Band 1 uses a method reference and bands 2 to 10 inline lambdas; each ends in
        // selectLevelHelper10Band with one true flag at the band's position.
        buttonSelectLevel1.setOnClickListener(::level1Click)

        buttonSelectLevel2.setOnClickListener {
            selectLevelHelper10Band(false, true, false, false, false, false, false, false, false, false)
        }

        buttonSelectLevel3.setOnClickListener {
            selectLevelHelper10Band(false, false, true, false, false, false, false, false, false, false)
        }

        buttonSelectLevel4.setOnClickListener {
            selectLevelHelper10Band(false, false, false, true, false, false, false, false, false, false)
        }

        buttonSelectLevel5.setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, true, false, false, false, false, false)
        }

        buttonSelectLevel6.setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, true, false, false, false, false)
        }

        buttonSelectLevel7.setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, true, false, false, false)
        }

        buttonSelectLevel8.setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, false, true, false, false)
        }

        buttonSelectLevel9.setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, true, false)
        }

        buttonSelectLevel10.setOnClickListener {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, false, true)
        }

        // Level up/down move the selected band by one step; save, reset, new and delete run their
        // click handlers.
        buttonLevelUpLeft.setOnClickListener(::increaseSelectedLevel)
        buttonLevelUpRight.setOnClickListener(::increaseSelectedLevel)
        // The down buttons call companion functions that take the activity as a parameter, so the
        // lambdas pass this.
        buttonLevelDownLeft.setOnClickListener { view -> onLevelDownLeftClick(this, view) }
        buttonLevelDownRight.setOnClickListener { view -> onLevelDownRightClick(this, view) }
        buttonSavePreset!!.setOnClickListener(::saveClick)
        // The reset button is wired to activateEqualizerClick.
        buttonResetPreset!!.setOnClickListener(::activateEqualizerClick)
        buttonNewPreset!!.setOnClickListener(::createPresetClick)
        buttonDeletePreset!!.setOnClickListener(::deletePresetClick)
    }

    // Click handler that raises the seekbar of the selected level by one step, then lets the
    // 10-band or the 5-band routine adjust the neighbouring bars depending on the band mode.
    private fun increaseSelectedLevel(view: View) {
        // Zero means no band is chosen: the toast is shown, and since no branch matches 0, the
        // click changes nothing.
        if (levelHelper == 0) {
            Toast.makeText(this, R.string.selectFrequenzyFirstMessage, Toast.LENGTH_SHORT).show()
        }
        if (!StaticDynamicProcessing.band5) {
            // Each branch raises its bar by one step only while it is below max; at max the click
            // does nothing and no preset is touched. At step size 2 the max is 75, so a bar at 75
            // stays there.
            if (levelHelper == 1) {
                val progress = seekBar1!!.progress
                if (progress < seekBar1!!.max) {
                    seekBar1!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(1)
                }
            }
            if (levelHelper == 2) {
                val progress = seekBar2!!.progress
                if (progress < seekBar2!!.max) {
                    seekBar2!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(2)
                }
            }
            if (levelHelper == 3) {
                val progress = seekBar3!!.progress
                if (progress < seekBar3!!.max) {
                    seekBar3!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(3)
                }
            }
            if (levelHelper == 4) {
                val progress = seekBar4!!.progress
                if (progress < seekBar4!!.max) {
                    seekBar4!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(4)
                }
            }
            if (levelHelper == 5) {
                val progress = seekBar5!!.progress
                if (progress < seekBar5!!.max) {
                    seekBar5!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(5)
                }
            }
            if (levelHelper == 6) {
                val progress = seekBar6!!.progress
                if (progress < seekBar6!!.max) {
                    seekBar6!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(6)
                }
            }
            if (levelHelper == 7) {
                val progress = seekBar7!!.progress
                if (progress < seekBar7!!.max) {
                    seekBar7!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(7)
                }
            }
            if (levelHelper == 8) {
                val progress = seekBar8!!.progress
                if (progress < seekBar8!!.max) {
                    seekBar8!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(8)
                }
            }
            if (levelHelper == 9) {
                val progress = seekBar9!!.progress
                if (progress < seekBar9!!.max) {
                    seekBar9!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(9)
                }
            }
            if (levelHelper == 10) {
                val progress = seekBar10!!.progress
                if (progress < seekBar10!!.max) {
                    seekBar10!!.progress = progress + 1
                    programmaticallyChangeSeekbar10Progress(10)
                }
            }
        } else {
            // Five-band branches compare with the frequency numbers that levelHelper returns in
            // this mode.
            if (levelHelper == 60) {
                val progress = seekBar60!!.progress
                if (progress < seekBar60!!.max) {
                    seekBar60!!.progress = progress + 1
                    programmaticallyChangeSeekbar5Progress(60)
                }
            }
            if (levelHelper == 230) {
                val progress = seekBar230!!.progress
                if (progress < seekBar230!!.max) {
                    seekBar230!!.progress = progress + 1
                    programmaticallyChangeSeekbar5Progress(230)
                }
            }
            if (levelHelper == 910) {
                val progress = seekBar910!!.progress
                if (progress < seekBar910!!.max) {
                    seekBar910!!.progress = progress + 1
                    programmaticallyChangeSeekbar5Progress(910)
                }
            }
            if (levelHelper == 3600) {
                val progress = seekBar3600!!.progress
                if (progress < seekBar3600!!.max) {
                    seekBar3600!!.progress = progress + 1
                    programmaticallyChangeSeekbar5Progress(3600)
                }
            }
            if (levelHelper == 14000) {
                val progress = seekBar14000!!.progress
                if (progress < seekBar14000!!.max) {
                    seekBar14000!!.progress = progress + 1
                    programmaticallyChangeSeekbar5Progress(14000)
                }
            }
        }
    }

    // Raises the selected band by one step, in the 10-band or the 5-band layout
    private fun bandButtonClick(v: View) {
        // Zero means no band is chosen; the toast text is a literal here, not a string resource.
        if (levelHelper == 0) {
            Toast.makeText(this, "please select band", Toast.LENGTH_SHORT).show()
        }

        if (!StaticDynamicProcessing.band5) {

            // Ten-band mode: the chosen bar is raised by one while below max and passed on to
            // programmaticallyChangeSeekbar10Progress, which stores it and refreshes its label.
            if (levelHelper == 1) {
                val progress = seekBar1!!.progress
                if (progress < seekBar1!!.max) {

                    seekBar1!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(1)
                }
            }
            if (levelHelper == 2) {
                val progress = seekBar2!!.progress
                if (progress < seekBar2!!.max) {

                    seekBar2!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(2)
                }
            }
            if (levelHelper == 3) {
                val progress = seekBar3!!.progress
                if (progress < seekBar3!!.max) {

                    seekBar3!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(3)
                }
            }
            if (levelHelper == 4) {
                val progress = seekBar4!!.progress
                if (progress < seekBar4!!.max) {

                    seekBar4!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(4)
                }
            }
            if (levelHelper == 5) {
                val progress = seekBar5!!.progress
                if (progress < seekBar5!!.max) {

                    seekBar5!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(5)
                }
            }
            if (levelHelper == 6) {
                val progress = seekBar6!!.progress
                if (progress < seekBar6!!.max) {

                    seekBar6!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(6)
                }
            }
            if (levelHelper == 7) {
                val progress = seekBar7!!.progress
                if (progress < seekBar7!!.max) {

                    seekBar7!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(7)
                }
            }
            if (levelHelper == 8) {
                val progress = seekBar8!!.progress
                if (progress < seekBar8!!.max) {

                    seekBar8!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(8)
                }
            }
            if (levelHelper == 9) {
                val progress = seekBar9!!.progress
                if (progress < seekBar9!!.max) {

                    seekBar9!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(9)
                }
            }
            if (levelHelper == 10) {
                val progress = seekBar10!!.progress
                if (progress < seekBar10!!.max) {

                    seekBar10!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(10)
                }
            } else {

                // seekbar5
                if (levelHelper == 60) {
                    val progress = seekBar60!!.progress
                    if (progress < seekBar60!!.max) {

                        seekBar60!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(60)
                    }
                }
                if (levelHelper == 230) {
                    val progress = seekBar230!!.progress
                    if (progress < seekBar230!!.max) {

                        seekBar230!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(230)
                    }
                }
                if (levelHelper == 910) {
                    val progress = seekBar910!!.progress
                    if (progress < seekBar910!!.max) {

                        seekBar910!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(910)
                    }
                }
                if (levelHelper == 3600) {
                    val progress = seekBar3600!!.progress
                    if (progress < seekBar3600!!.max) {

                        seekBar3600!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(3600)
                    }
                }
                if (levelHelper == 14000) {
                    val progress = seekBar14000!!.progress
                    if (progress < seekBar14000!!.max) {

                        seekBar14000!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(14000)
                    }
                }
            }
        } else {

            // Five-band mode: the same step and max guard for each frequency band, followed by
            // programmaticallyChangeSeekbar5Progress.
            if (levelHelper == 60) {
                val progress = seekBar60!!.progress
                if (progress < seekBar60!!.max) {

                    seekBar60!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(60)
                }
            }
            if (levelHelper == 230) {
                val progress = seekBar230!!.progress
                if (progress < seekBar230!!.max) {

                    seekBar230!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(230)
                }
            }
            if (levelHelper == 910) {
                val progress = seekBar910!!.progress
                if (progress < seekBar910!!.max) {

                    seekBar910!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(910)
                }
            }
            if (levelHelper == 3600) {
                val progress = seekBar3600!!.progress
                if (progress < seekBar3600!!.max) {

                    seekBar3600!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(3600)
                }
            }
            if (levelHelper == 14000) {
                val progress = seekBar14000!!.progress
                if (progress < seekBar14000!!.max) {

                    seekBar14000!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(14000)
                }
            }
        }
    }

       /**
        * Handler of the reset button. For a custom preset it first calls the xmlTool load for the
        * current mode, then moves the bars to the active custom preset: progress = round(level /
        * factor), so a level of 35 at step 2 becomes round(17.5) = 18. With no active custom
        * preset, only the spinner's name is activated. setSeekBars then applies the active preset
        * of either kind to bars and labels, the settings are flagged and written, and processing
        * is activated.
        */
       private fun activateEqualizerClick(view: View) {
        if (!StaticDynamicProcessing.band5) {
            if (!lookIfStandardPresetIsActive()) {
                xmlTool!!.load10BandCustomEqualizerPresetsFromXml(applicationContext)
            }
            // A null result, for example when a standard preset is selected, leaves the bars to
            // setSeekBars below.
            val preset10 = Static10CustomPresets.getActive10Preset()
            if (preset10 == null) {
                if (spinnerPresets!!.selectedItem != null) {
                    Static10CustomPresets.setCustomEqualizerPresetActive(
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
            setSeekBars()
            // Every ten-band setting is flagged true. A failed XML write is only printed, and
            // activation still runs.
            StaticDynamicProcessing.isEqualizerOn = true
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
            StaticDynamicProcessing.activateEqualizerWithPreset()
        } else {
            // If 5 band setting:
            if (!lookIfStandardPresetIsActive()) {
                xmlTool!!.loadCustomEqualizerPresetsFromXml(
                    applicationContext
                )
            } 
            // Five-band path. The Int levels are divided by the Float factor before rounding: -25
            // at step 2 gives round(-12.5) = -12, because Math.round rounds halves upward.
            val preset5 = StaticCustomEqualizerPresets.activeCustomEqualizerPreset
            if (preset5 == null) {
                // filter out discombobulation if no element in spinner is selected
                if (spinnerPresets!!.selectedItem != null) {
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(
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
            StaticDynamicProcessing.isEqualizerOn = true
            // Only settings whose name contains "isActive" are flagged in five-band mode, while
            // the ten-band loop above flags all.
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
            StaticDynamicProcessing.activateEqualizerWithPreset()
        }
    }

    /**
     * New-preset button. It creates "Custom Preset" or a numbered variant from the current bars,
     * then calls saveOrUpdateCustomPreset; once the spinner shows the new preset and the name
     * field holds its name, that call overwrites it with the same values and shows the saved
     * toast. In the free version this happens only while the limit allows; otherwise the pro
     * dialog is shown.
     */
    private fun createPresetClick(view: View) {
        // Checks free version. If more than allowed tries to create a preset checks user if he wants to
        // purchase a pro version
        if (!StaticDynamicProcessing.band5) { 
            if (StaticProfile.isFreeVersion) {
                if (Static10CustomPresets.areMore10CustomProfilesAllowed()) {
                    createCustomPreset("Custom Preset")
                    saveOrUpdateCustomPreset()
                } else {
                    // Pro dialog: one is created and shown if none is held; if the held one is not
                    // added to the fragment manager, it is dismissed and a fresh one is shown.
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
                // Pro version, ten-band: activation runs through both StaticDynamicProcessing and
                // StaticEqualizer before the save.
                createCustomPreset("Custom Preset")
                StaticDynamicProcessing.activateEqualizerWithPreset()
                StaticEqualizer.activateEqualizerWithPreset()
                saveOrUpdateCustomPreset()
            }
            // The first setting's flag stands for all of them: when it is false, every ten-band
            // setting is set true and the list is written. iterator().next() on an empty list
            // throws NoSuchElementException, and nothing in this method catches it.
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
            // Five-band mode: the same free-version limit and pro-dialog steps with the five-band
            // lists; each create is followed by
            // StaticDynamicProcessing.activateEqualizerWithPreset.
            if (StaticProfile.isFreeVersion) {
                if (StaticCustomEqualizerPresets.areMoreCustomProfilesAllowed()) {
                    createCustomPreset("Custom Preset")
                    StaticDynamicProcessing.activateEqualizerWithPreset()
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
                StaticDynamicProcessing.activateEqualizerWithPreset()
                saveOrUpdateCustomPreset()
            }
            // Five-band mode: the same first-setting test, but only settings whose name contains
            // "isActive" are flagged.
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
     * Save button. The flag keeps onBackPressed from clearing the equalizer settings until the
     * next spinner selection resets it.
     */
    private fun saveClick(view: View) {
        saveOrUpdateCustomPreset()
        wasSavedClicked = true
    }

    /**
     * Delete button. A standard preset, judged by the spinner text, only gets a toast. For a
     * custom one, the name and the application context go into companion fields, because
     * DeleteDialog is a nested class with no reference to this activity; then the dialog is shown
     * and a WaitThread is started with this activity. Nothing happens when the spinner has no
     * selection.
     */
    private fun deletePresetClick(view: View) {
        if (lookIfStandardPresetIsActive()) {
            Toast.makeText(
                this@CustomEqualizerActivity,
                R.string.StandartPresetsNotDeleted,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val delete: DialogFragment = DeleteDialog()
            if (spinnerPresets!!.selectedItem != null) {
                forDialogSpinnerString = spinnerPresets!!.selectedItem.toString()
                forDialogFragContext = applicationContext
                delete.show(supportFragmentManager, "Delete Preset Dialog")
                WaitThread(this).start()
            }
        }
    }

    /**
     * Click handlers for the five selectors; each passes exactly one true flag by name, so
     * levelHelper then returns that button's frequency number.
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
     * Selector handler for band 1; levelHelper then returns 1 in ten-band mode.
     */
    private fun level1Click(view: View) {
        selectLevelHelper10Band(true, false, false, false,
                false, false, false, false,
                false, false) }

    /**
     * Called from seekBar10SetterHelper with progress × factor for each bar. For an existing
     * custom preset of this name, the ten-band lists get their InActive calls, the name is
     * activated, and the band fields of the active preset are set in memory; no XML is written
     * here. For an unknown name createCustomPreset runs, which reads the bars itself, so the
     * passed levels are not used, and writes the list.
     */
    private fun setCustom10EqualizerPresetLevels(
        presetName: String, level1preset: Float,
        level2preset: Float, level3preset: Float, level4preset: Float, level5preset: Float,
        level6preset: Float, level7preset: Float, level8preset: Float,
        level9preset: Float, level10preset: Float) {
        if (lookIfCustomPresetExists(
                presetName
            )
        ) {
            Static10CustomPresets.set10CustomEqualizerPresetInActive()
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            Static10CustomPresets.setCustomEqualizerPresetActive(presetName)
            val customPreset = Static10CustomPresets.getActive10Preset()
            customPreset!!.band1 = level1preset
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
            createCustomPreset(presetName)
        }
    }

    /**
     * Five-band counterpart, called from seekBar5SetterHelper. The InActive calls cover all four
     * lists before the name is activated. The Float levels are rounded to Int, so 17.5 becomes 18;
     * nothing is written to XML on this path.
     */
    private fun setCustomEqualizerPresetLevels(presetName: String, levelA: Float, levelB: Float, levelC: Float, levelD: Float,
                                               levelE: Float) {
        if (lookIfCustomPresetExists(presetName)) {
            Static10CustomPresets.set10CustomEqualizerPresetInActive()
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()

            StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(presetName)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelA = Math.round(levelA)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelB = Math.round(levelB)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelC = Math.round(levelC)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelD = Math.round(levelD)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelE = Math.round(levelE)
        } else {
            createCustomPreset(presetName)
        }
    }

    /**
     * Last step of onCreate. The spinner's name is passed to both the custom and the standard list
     * of the mode. With nothing selected, or on a RuntimeException, "Flat" is activated as a
     * standard preset.
     */
    private fun setEqualizerFromSpinner() {
        if (!StaticDynamicProcessing.band5) {
            try {
                if (spinnerPresets!!.selectedItem != null) {
                    Static10CustomPresets.setCustomEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                    Static10StandardPresets.setStandardEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                } else {
                    Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                }
            } catch (runtimeException: RuntimeException) {
                Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
            }

        } else {
            try {
                if (spinnerPresets!!.selectedItem != null) {
                    StaticStandardEqualizerPresets.setEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                } else {
                    StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                }
            } catch (runtimeException: RuntimeException) {
                StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
            }

        }

    }

    private fun setImageViewOnClickListeners() {
        // Each tap creates and shows a new info dialog with the tag dialogInfoPresetActivity.
        imageInfoEqualizer!!.setOnClickListener {
            val infoPresetActivityDialog = InfoPresetActivityDialog()
            infoPresetActivityDialog.show(supportFragmentManager, "dialogInfoPresetActivity")
        }
    }

    private fun setImgArrowOnClickListeners() {
        // pageScroll moves the ten-bar scroll view by one visible page in the given direction.
        imgArrowLeft!!.setOnClickListener { scrollView2!!.pageScroll(View.FOCUS_LEFT) }
        imgArrowRight!!.setOnClickListener { scrollView2!!.pageScroll(View.FOCUS_RIGHT) }
    }


    /*
    ##############################
    #          SETTER            #
    ##############################
    */

    private fun setPresetsSpinner() {

        // Entries are the standard names followed by the custom names, so spinner positions follow
        // that order. If several presets are flagged active, the last one in the loops wins, so a
        // custom preset beats a standard one.
        val spinnerPresetsArrayList = ArrayList<String>()
        var selectedPreset: String? = null
        var currentPresetNumber = 0


        if (!StaticDynamicProcessing.band5) {
            for (tenBandStandardPreset in Static10StandardPresets.standard10PresetArrayList!!) {
                spinnerPresetsArrayList.add(tenBandStandardPreset.name)

                if (tenBandStandardPreset.isActive) {
                    selectedPreset = tenBandStandardPreset.name
                    currentPresetNumber = tenBandStandardPreset.number
                }
            }

            if (Static10CustomPresets.custom10PresetArrayList != null) {
                for (tenBandCustomPreset in Static10CustomPresets.custom10PresetArrayList!!) {
                    spinnerPresetsArrayList.add(tenBandCustomPreset.name)

                    if (tenBandCustomPreset.isActive) {
                        selectedPreset = tenBandCustomPreset.name
                        currentPresetNumber = tenBandCustomPreset.number
                    }
                }
            }

            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerPresetsArrayList)
            adapter.setDropDownViewResource(R.layout.spinner_style)
            spinnerPresets!!.adapter = adapter
            // setSelection takes the active preset's number as a position, so it relies on each
            // number matching that entry's index in the standard-then-custom order; new presets
            // get the custom count plus the standard count, the next index. With no active preset,
            // position 0 is selected and the field shows "Flat".
            spinnerPresets!!.setSelection(currentPresetNumber)
            editTextSelectedPreset!!.setText(selectedPreset ?: "Flat")

        } else {
            for (equalizerPreset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                spinnerPresetsArrayList.add(equalizerPreset.name)

                if (equalizerPreset.isActive) {
                    selectedPreset = equalizerPreset.name
                    currentPresetNumber = equalizerPreset.number
                }
            }

            if (StaticCustomEqualizerPresets.customEqualizerPresets != null) {
                for (customEqualizerPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                    spinnerPresetsArrayList.add(customEqualizerPreset.name)

                    if (customEqualizerPreset.isActive) {
                        selectedPreset = customEqualizerPreset.name
                        currentPresetNumber = customEqualizerPreset.number
                    }
                }
            }

            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerPresetsArrayList)
            adapter.setDropDownViewResource(R.layout.spinner_style)

            spinnerPresets!!.adapter = adapter
            spinnerPresets!!.setSelection(currentPresetNumber)
            editTextSelectedPreset!!.setText(selectedPreset ?: "Flat")
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun setSeekBars() {
        // Moves the bars and labels to the active preset of the current mode, standard first, then
        // custom; with neither active nothing changes. Progress is round(level / factor) and the
        // label progress / 10 × factor, so a level of 35 at step 5 gives progress 7 and 3.5 dB.
        if (!StaticDynamicProcessing.band5) {
            val active10Preset = Static10StandardPresets.getActive10Preset()
            val active10CustomPreset = Static10CustomPresets.getActive10Preset()
            if (active10Preset != null) {
                seekBar1!!.progress = Math.round(active10Preset.band1 / stepSizeAdjustment)
                seekBar2!!.progress = Math.round(active10Preset.band2 / stepSizeAdjustment)
                seekBar3!!.progress = Math.round(active10Preset.band3 / stepSizeAdjustment)
                seekBar4!!.progress = Math.round(active10Preset.band4 / stepSizeAdjustment)
                seekBar5!!.progress = Math.round(active10Preset.band5 / stepSizeAdjustment)
                seekBar6!!.progress = Math.round(active10Preset.band6 / stepSizeAdjustment)
                seekBar7!!.progress = Math.round(active10Preset.band7 / stepSizeAdjustment)
                seekBar8!!.progress = Math.round(active10Preset.band8 / stepSizeAdjustment)
                seekBar9!!.progress = Math.round(active10Preset.band9 / stepSizeAdjustment)
                seekBar10!!.progress = Math.round(active10Preset.band10 / stepSizeAdjustment)
                textViewLevel1.text = df.format(seekBar1!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel2.text = df.format(seekBar2!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel3.text = df.format(seekBar3!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel4.text = df.format(seekBar4!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel5.text = df.format(seekBar5!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel6.text = df.format(seekBar6!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel7.text = df.format(seekBar7!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel8.text = df.format(seekBar8!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel9.text = df.format(seekBar9!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel10.text = df.format(seekBar10!!.progress / 10f * stepSizeAdjustment) + " dB"
            } else if (active10CustomPreset != null) {
                seekBar1!!.progress = Math.round(active10CustomPreset.band1 / stepSizeAdjustment)
                seekBar2!!.progress = Math.round(active10CustomPreset.band2 / stepSizeAdjustment)
                seekBar3!!.progress = Math.round(active10CustomPreset.band3 / stepSizeAdjustment)
                seekBar4!!.progress = Math.round(active10CustomPreset.band4 / stepSizeAdjustment)
                seekBar5!!.progress = Math.round(active10CustomPreset.band5 / stepSizeAdjustment)
                seekBar6!!.progress = Math.round(active10CustomPreset.band6 / stepSizeAdjustment)
                seekBar7!!.progress = Math.round(active10CustomPreset.band7 / stepSizeAdjustment)
                seekBar8!!.progress = Math.round(active10CustomPreset.band8 / stepSizeAdjustment)
                seekBar9!!.progress = Math.round(active10CustomPreset.band9 / stepSizeAdjustment)
                seekBar10!!.progress = Math.round(active10CustomPreset.band10 / stepSizeAdjustment)
                textViewLevel1.text = df.format(seekBar1!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel2.text = df.format(seekBar2!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel3.text = df.format(seekBar3!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel4.text = df.format(seekBar4!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel5.text = df.format(seekBar5!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel6.text = df.format(seekBar6!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel7.text = df.format(seekBar7!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel8.text = df.format(seekBar8!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel9.text = df.format(seekBar9!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevel10.text = df.format(seekBar10!!.progress / 10f * stepSizeAdjustment) + " dB"
            }
        } else {
            // Five-band mode: processing is activated before the levels are read, whichever preset
            // kind is active.
            val activeEqualizerPreset = StaticStandardEqualizerPresets.getActiveEqualizerPreset()
            val activeCustomEqualizerPreset = StaticCustomEqualizerPresets.activeCustomEqualizerPreset
            StaticDynamicProcessing.activateEqualizerWithPreset()
            if (activeEqualizerPreset != null) {
                try {
                    // Temporary equalizer used only to read the levels of the standard preset
                    val equalizer = Equalizer(0, 1)
                    // The standard preset's number is passed to usePreset as the platform preset
                    // index.
                    equalizer.usePreset(activeEqualizerPreset.number.toShort())
                    // getBandLevel returns millibels. Integer division by 100 gives whole dB, cut
                    // toward zero, and the × 10 below turns that into the tenths used elsewhere.
                    // Example: 450 mB → 4 dB → 40 → progress 8 at step 5 → label 4 dB. Band
                    // indices 0 to 4 are read, so the device equalizer has to offer at least five
                    // bands.
                    val bandLevelA = equalizer.getBandLevel(0).toInt() / 100
                    val bandLevelB = equalizer.getBandLevel(1).toInt() / 100
                    val bandLevelC = equalizer.getBandLevel(2).toInt() / 100
                    val bandLevelD = equalizer.getBandLevel(3).toInt() / 100
                    val bandLevelE = equalizer.getBandLevel(4).toInt() / 100
                    seekBar60!!.progress = Math.round(bandLevelA * 10 / stepSizeAdjustment)
                    seekBar230!!.progress = Math.round(bandLevelB * 10 / stepSizeAdjustment)
                    seekBar910!!.progress = Math.round(bandLevelC * 10 / stepSizeAdjustment)
                    seekBar3600!!.progress = Math.round(bandLevelD * 10 / stepSizeAdjustment)
                    seekBar14000!!.progress = Math.round(bandLevelE * 10 / stepSizeAdjustment)
                    textViewLevelBand60.text = df.format(seekBar60!!.progress / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand230.text = df.format(seekBar230!!.progress / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand910.text = df.format(seekBar910!!.progress / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand3600.text = df.format(seekBar3600!!.progress / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand14000.text = df.format(seekBar14000!!.progress / 10f * stepSizeAdjustment) + " dB"
                    // The temporary equalizer is released once the labels are set; a
                    // RuntimeException from creating or reading it goes to the catch below and
                    // shows the toast.
                    equalizer.release()
                } catch (e: RuntimeException) {
                    Toast.makeText(
                        StaticProfile.mainContext, R.string.deactivateEqualizerToUseEqualizer,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (activeCustomEqualizerPreset != null) {
                seekBar60!!.progress = Math.round(activeCustomEqualizerPreset.levelA / stepSizeAdjustment)
                seekBar230!!.progress = Math.round(activeCustomEqualizerPreset.levelB / stepSizeAdjustment)
                seekBar910!!.progress = Math.round(activeCustomEqualizerPreset.levelC / stepSizeAdjustment)
                seekBar3600!!.progress = Math.round(activeCustomEqualizerPreset.levelD / stepSizeAdjustment)
                seekBar14000!!.progress = Math.round(activeCustomEqualizerPreset.levelE / stepSizeAdjustment)
                textViewLevelBand60.text = df.format(seekBar60!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand230.text = df.format(seekBar230!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand910.text = df.format(seekBar910!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand3600.text = df.format(seekBar3600!!.progress / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand14000.text = df.format(seekBar14000!!.progress / 10f * stepSizeAdjustment) + " dB"
            }
        }
    }

    /**
     * Each bar stays null until assigned. setSeekBarsChangeListener needs every bar in the set
     * selected by band5 to be non-null.
     */
    // While a bar is pressed the parent may not intercept the touch; the change listener
    // is attached on each touch.
    @SuppressLint("ClickableViewAccessibility")
    private fun setSeekBarsChangeListener() {
        try {
            // Only the bars of the current mode get touch listeners; the other set's bars are
            // never wired here.
            if (!StaticDynamicProcessing.band5) {
                seekBar1!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        // Other actions, such as moves or cancel, leave the parent's intercept flag
                        // as it was.
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Passing the event to onTouchEvent keeps normal dragging, and returning true
                    // marks it as handled. A new change listener replaces the old one on each
                    // event, so a bar has no such listener until its first touch, and progress set
                    // earlier by setSeekBars or the step buttons reaches none.
                    v.onTouchEvent(event)
                    seekBar1!!.setOnSeekBarChangeListener(Level1SeekBarListener(this))
                    true
                })
                seekBar2!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar2!!.setOnSeekBarChangeListener(Level2SeekBarListener(this))
                    true
                })
                seekBar3!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar3!!.setOnSeekBarChangeListener(Level3SeekBarListener(this))
                    true
                })
                seekBar4!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar4!!.setOnSeekBarChangeListener(Level4SeekBarListener(this))
                    true
                })
                seekBar5!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar5!!.setOnSeekBarChangeListener(Level5SeekBarListener(this))
                    true
                })
                seekBar6!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar6!!.setOnSeekBarChangeListener(Level6SeekBarListener(this))
                    true
                })
                seekBar7!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar7!!.setOnSeekBarChangeListener(Level7SeekBarListener(this))
                    true
                })
                seekBar8!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar8!!.setOnSeekBarChangeListener(Level8SeekBarListener(this))
                    true
                })
                seekBar9!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar9!!.setOnSeekBarChangeListener(Level9SeekBarListener(this))
                    true
                })
                seekBar10!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                        MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    seekBar10!!.setOnSeekBarChangeListener(Level10SeekBarListener(this))
                    true
                })
                return
            }
            seekBar60!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                // Five-band bars: the same touch handling, with the Band…SeekBarListener classes
                // as change listeners.
                seekBar60!!.setOnSeekBarChangeListener(Band60SeekBarListener(this))
                true
            })
            seekBar230!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                seekBar230!!.setOnSeekBarChangeListener(Band230SeekBarListener(this))
                true
            })
            seekBar910!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                seekBar910!!.setOnSeekBarChangeListener(Band910SeekBarListener(this))
                true
            })
            seekBar3600!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                seekBar3600!!.setOnSeekBarChangeListener(Band3600SeekBarListener(this))
                true
            })
            seekBar14000!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                seekBar14000!!.setOnSeekBarChangeListener(Band14000SeekBarListener(this))
                true
            })
        } catch (e: RuntimeException) {
            // A RuntimeException, such as from a null bar, is printed and ends the wiring, so the
            // bars after it get no touch listener.
            e.printStackTrace()
        }
    }

    private fun setSpinnerOnClickListener() {
        // What to do when the Preset in the spinner is changed.
        spinnerPresets!!.setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                // Every selection, including one caused by setPresetsSpinner, makes the chosen
                // name active, fills the name field, moves the bars, flags the equalizer settings,
                // writes them and activates processing.
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    runOnUiThread {
                        if(position >= 0) {
                            // A new selection discards the saved state, so leaving after this
                            // clears the settings flags unless save is pressed again.
                            wasSavedClicked = false

                            if(!StaticDynamicProcessing.band5) {
                                // Deactivate all presets
                                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                                Static10CustomPresets.set10CustomEqualizerPresetInActive()

                                // The selected name is passed to both ten-band lists, custom
                                // first, then standard.
                                if (spinnerPresets!!.selectedItem != null) {
                                    Static10CustomPresets.setCustomEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                                    Static10StandardPresets.setStandardEqualizerPresetActive(spinnerPresets!!.selectedItem.toString())
                                } else {
                                    Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                                }

                                // Check if standard preset or new preset
                                if (!lookIfStandardPresetIsActive()) {
                                    if (Static10CustomPresets.getActive10Preset() != null) {
                                        editTextSelectedPreset!!.setText(
                                            Static10CustomPresets.getActive10Preset()!!.name
                                        )
                                    }
                                } else {
                                    // For a standard preset the field is emptied, so a later save
                                    // keeps the standard preset unless a new name is typed.
                                    editTextSelectedPreset!!.setText("")
                                }

                                // Set the SeekBar positions
                                setSeekBars()

                                StaticDynamicProcessing.isEqualizerOn = true
                                // All ten-band settings are flagged true and written, as in
                                // activateEqualizerClick; a failed write is only printed.
                                Static10BandEqSettings.equalizerSettings!!.forEach { it.isSetting = true }
                                try {
                                    xmlTool!!.save10BandEqualizerSettingsToXml(
                                        Static10BandEqSettings.equalizerSettings,
                                        applicationContext
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                StaticDynamicProcessing.activateEqualizerWithPreset()
                            } else { // For 5-Band equalizer
                                // Deactivate all presets
                                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()

                                // The selected name is passed to both five-band lists, standard
                                // first, then custom.
                                if (spinnerPresets!!.selectedItem != null) {
                                    StaticStandardEqualizerPresets.setEqualizerPresetActive(
                                        spinnerPresets!!.selectedItem.toString()
                                    )
                                    StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(
                                        spinnerPresets!!.selectedItem.toString()
                                    )
                                } else {
                                    StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                                }

                                // Check if standard preset or new preset
                                if (!lookIfStandardPresetIsActive()) {
                                    // The !! needs a custom preset to be active after the name was
                                    // passed to the custom list.
                                    editTextSelectedPreset!!.setText(StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.name)
                                } else {
                                    editTextSelectedPreset!!.setText("")
                                }

                                // Set the SeekBars
                                setSeekBars()

                                StaticDynamicProcessing.isEqualizerOn = true
                                // Only settings whose name contains "isActive" are flagged in
                                // five-band mode.
                                StaticEqualizerSettings.equalizerSettings!!.forEach { if (it.name.contains("isActive")) it.isSetting = true }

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
                        } else {
                            // A negative position only sets startup to false.
                            startup = false
                        }
                    }
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {}
            })
    }

    // Sets the spinner's active preset
    fun setSpinnerToActivePreset() {

        // The spinner is rebuilt first, so the spinner and the name field match the active flags
        // before StaticDynamicProcessing is activated.
        setPresetsSpinner()

        StaticDynamicProcessing.activateEqualizerWithPreset()
    }

    /**
     * Back and the home arrow both end here. The companion flag set below tells onDestroy to skip
     * its own clean-up, because this method runs the same steps and also writes the four preset
     * lists to XML.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        //remember that the back button was pressed
        wasBackPressed = true

        // With no save since the last spinner change, every setting of the current mode gets
        // isSetting = false and the list is written; a null list or a null xmlTool skips the
        // write, and a write error is only printed.
        if (!wasSavedClicked) {
            if (StaticDynamicProcessing.band5) {

                val fiveBandEqSettings = StaticEqualizerSettings.equalizerSettings
                fiveBandEqSettings?.forEach { setting ->
                    setting.isSetting = false
                }
                try {
                    fiveBandEqSettings?.let {
                        if (xmlTool != null) {
                            xmlTool!!.saveEqualizerSettingsToXml(it, this.applicationContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val tenBandEqSettings = Static10BandEqSettings.equalizerSettings
                tenBandEqSettings?.forEach { setting ->
                    setting.isSetting = false
                }
                try {
                    tenBandEqSettings?.let {
                        if (xmlTool != null) {
                            xmlTool!!.save10BandEqualizerSettingsToXml(it, this.applicationContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // customForegroundService is non-null once onCreate has run, so the stop is attempted each
        // time. A new intent with the StopService action replaces the old one. Without the
        // notification permission no intent is sent; the permission is requested with request code
        // 200 instead.
        if (customForegroundService != null) {

            //the service stops itself when started with the StopService action
            customForegroundService = Intent(this, ForegroundServiceCustomDynamic::class.java)
            customForegroundService!!.action = "StopService"
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startForegroundService(customForegroundService!!)
                // The static service reference is cleared only when the stop intent was sent.
                StaticDynamicProcessing.foregroundService = null

            } else

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    200
                )
        }


        //for setting All Presets to InActive
        StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
        StaticStandardEqualizerPresets.setEqualizerPresetInActive()
        Static10CustomPresets.set10CustomEqualizerPresetInActive()
        Static10StandardPresets.set10StandardEqualizerPresetInActive()
        Static10BandProfile.setProfilesInActive()
        StaticProfile.setProfilesInActive()

        // The four lists are written after the InActive calls above, so the files hold the lists
        // as those calls left them.
        xmlTool!!.save10BandCustomEqualizerPresetsToXml(
            Static10CustomPresets.custom10PresetArrayList,
            this.applicationContext
        )
        xmlTool!!.save10StandardEqualizerPresetsToXml(
            Static10StandardPresets.standard10PresetArrayList,
            this.applicationContext
        )
        xmlTool!!.saveCustomcontEqualizerPresetsToXml(
            StaticCustomEqualizerPresets.customEqualizerPresets,
            this.applicationContext
        )
        xmlTool!!.saveEqualizerPresetsToXml(
            StaticStandardEqualizerPresets.equalizerPresetArrayList,
            this.applicationContext
        )


        // RESULT_OK is returned together with the intent that started this activity.
        this.setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Order matters: the views are found before the step-size block sets their ranges, the lists
     * are loaded before anything reads them, the spinner listener is set before setPresetsSpinner
     * selects a position, and setEqualizerFromSpinner runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_equalizer)
        // Ads are set up only in the free version; the layout needs an adView there, or the !!
        // throws.
        if (StaticProfile.isFreeVersion) {
            MobileAds.initialize(
                this
            ) { }
            val mAdView = findViewById<AdView>(R.id.adView)!!
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }
        nf = NumberFormat.getNumberInstance(Locale.getDefault())
        // HALF_EVEN rounding and, a few lines below, English symbols make labels such as "3.5 dB"
        // with a dot in every locale.
        df.roundingMode = RoundingMode.HALF_EVEN
        // Service intent; its action is set to StartService further down, after the lists are
        // loaded.
        customForegroundService = Intent(this, ForegroundServiceCustomDynamic::class.java)
        textViewLevel1 = findViewById<TextView>(R.id.textViewlevel1)!!
        this.df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
        textViewLevel2 = findViewById<TextView>(R.id.textViewlevel2)!!
        textViewLevel3 = findViewById<TextView>(R.id.textViewlevel3)!!
        textViewLevel4 = findViewById<TextView>(R.id.textViewlevel4)!!
        textViewLevel5 = findViewById<TextView>(R.id.textViewlevel5)!!
        textViewLevel6 = findViewById<TextView>(R.id.textViewlevel6)!!
        textViewLevel7 = findViewById<TextView>(R.id.textViewlevel7)!!
        textViewLevel8 = findViewById<TextView>(R.id.textViewlevel8)!!
        textViewLevel9 = findViewById<TextView>(R.id.textViewlevel9)!!
        textViewLevel10 = findViewById<TextView>(R.id.textViewlevel10)!!
        buttonSelectLevel1 = findViewById<Button>(R.id.buttonSelectSeekBar1EqAct)!!
        buttonSelectLevel2 = findViewById<Button>(R.id.buttonSelectSeekBar2EqAct)!!
        buttonSelectLevel3 = findViewById<Button>(R.id.buttonSelectSeekBar3EqAct)!!
        buttonSelectLevel4 = findViewById<Button>(R.id.buttonSelectSeekBar4EqAct)!!
        buttonSelectLevel5 = findViewById<Button>(R.id.buttonSelectSeekBar5EqAct)!!
        buttonSelectLevel6 = findViewById<Button>(R.id.buttonSelectSeekBar6EqAct)!!
        buttonSelectLevel7 = findViewById<Button>(R.id.buttonSelectSeekBar7EqAct)!!
        buttonSelectLevel8 = findViewById<Button>(R.id.buttonSelectSeekBar8EqAct)!!
        buttonSelectLevel9 = findViewById<Button>(R.id.buttonSelectSeekBar9EqAct)!!
        buttonSelectLevel10 = findViewById<Button>(R.id.buttonSelectSeekBar10EqAct)!!
        buttonSelectLevel60 = findViewById<Button>(R.id.buttonSelectSeekBar60EqAct)!!
        buttonSelectLevel230 = findViewById<Button>(R.id.buttonSelectSeekBar230EqAct)!!
        buttonSelectLevel910 = findViewById<Button>(R.id.buttonSelectSeekBar910EqAct)!!
        buttonSelectLevel3600 = findViewById<Button>(R.id.buttonSelectSeekBar3600EqAct)!!
        buttonSelectLevel14000 = findViewById<Button>(R.id.buttonSelectSeekBar14000EqAct)!!
        buttonLevelUpLeft = findViewById<Button>(R.id.buttonLevleUpLeftEqAct)!!
        buttonLevelDownLeft = findViewById<Button>(R.id.buttonLevleDownLeftEqAct)!!
        buttonLevelUpRight = findViewById<Button>(R.id.buttonLevleUpRightEqAct)!!
        buttonLevelDownRight = findViewById<Button>(R.id.buttonLevleDownRightEqAct)!!
        textViewLevelBand60 = findViewById<TextView>(R.id.textViewLevelBand60)!!
        textViewLevelBand230 = findViewById<TextView>(R.id.textViewLevelBand230)!!
        textViewLevelBand910 = findViewById<TextView>(R.id.textViewLevelBand910)!!
        textViewLevelBand3600 = findViewById<TextView>(R.id.textViewLevelBand3600)!!
        textViewLevelBand14000 = findViewById<TextView>(R.id.textViewLevelBand14000)!!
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
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setBackgroundDrawable(getDrawable(R.drawable.drawable_new_background))


        xmlTool = XmlTool()
        val applicationContext = getApplicationContext()

        // load stored values that are not yet held in memory
        if (StaticProfile.arrayListProfile == null) {
            // Each list is loaded only when its static holder is null, so lists already in memory,
            // unsaved edits included, carry over to a new instance of this activity.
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
        // The service starts only when POST_NOTIFICATIONS is granted; otherwise the permission is
        // requested with request code 200 and nothing is started now.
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
        // Without fine adjustment all selection and step buttons are hidden, and the visible bar
        // container of the current mode gets the scrollViewHeight dimension as its height.
        if (!StaticOptions.fineAdjustmentEq) {
            buttonSelectLevel1.setVisibility(View.GONE)
            buttonSelectLevel2.setVisibility(View.GONE)
            buttonSelectLevel3.setVisibility(View.GONE)
            buttonSelectLevel4.setVisibility(View.GONE)
            buttonSelectLevel5.setVisibility(View.GONE)
            buttonSelectLevel6.setVisibility(View.GONE)
            buttonSelectLevel7.setVisibility(View.GONE)
            buttonSelectLevel8.setVisibility(View.GONE)
            buttonSelectLevel9.setVisibility(View.GONE)
            buttonSelectLevel10.setVisibility(View.GONE)
            buttonSelectLevel60.setVisibility(View.GONE)
            buttonSelectLevel230.setVisibility(View.GONE)
            buttonSelectLevel910.setVisibility(View.GONE)
            buttonSelectLevel3600.setVisibility(View.GONE)
            buttonSelectLevel14000.setVisibility(View.GONE)
            buttonLevelUpLeft.setVisibility(View.GONE)
            buttonLevelUpRight.setVisibility(View.GONE)
            buttonLevelDownLeft.setVisibility(View.GONE)
            buttonLevelDownRight.setVisibility(View.GONE)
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
            // Each option sets the factor and a range of ±150 / factor on all fifteen bars, so the
            // span is always ±150 stored tenths, shown as ±15 dB. Here the bars run from -15 to
            // 15, one step is 1 dB, and 15 / 10 × 10 = 15 dB.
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
            // Factor 5: bars from -30 to 30, one step is 0.5 dB.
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
            // Factor 2: bars from -75 to 75, one step is 0.2 dB; an odd stored level such as 35
            // moves to 36 when read back.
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
            // Factor 1: bars from -150 to 150, one step is 0.1 dB, and progress equals the stored
            // level.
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
        // These lookups come after the step-size block but before setButtonOnClickListeners and
        // setPresetsSpinner, which dereference them.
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
            // Five-band mode: a non-blank saved name is passed to both five-band lists after their
            // InActive calls.
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
            StaticStandardEqualizerPresets
                .setEqualizerPresetActive(StaticStandardEqualizerPresets.activPresetBefore!!)
            StaticCustomEqualizerPresets
                .setCustomEqualizerPresetActive(StaticStandardEqualizerPresets.activPresetBefore!!)
        }


        // Ten-band mode: a saved standard name wins over a saved custom name. A blank saved name
        // still runs both InActive calls and activates nothing.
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
        // Views are shown first, then listeners are wired, the spinner is filled, and its
        // selection is applied; setSeekBarsChangeListener needs the bars found above.
        setBandView()
        setImgArrowOnClickListeners()
        setButtonOnClickListeners()
        setImageViewOnClickListeners()
        setSeekBarsChangeListener()
        setSpinnerOnClickListener()
        setPresetsSpinner()
        setEqualizerFromSpinner()
    }

     /**
      * When the activity ends other than through onBackPressed (the flag is false), this sends the
      * stop intent and runs the same InActive calls on presets and profiles, but writes no XML.
      * After a back press it only resets the companion flag, which all instances share, so the
      * next instance starts with it false.
      */
     override fun onDestroy() {
         super.onDestroy()
         if (!wasBackPressed) {
             if (customForegroundService != null) {
                 this.customForegroundService =
                     Intent(this, ForegroundServiceCustomDynamic::class.java)
                 customForegroundService!!.action = "StopService"
                 if (ContextCompat.checkSelfPermission(
                         this,
                         Manifest.permission.POST_NOTIFICATIONS
                     ) == PackageManager.PERMISSION_GRANTED
                 ) {
                     // A RuntimeException from starting the service is ignored, and the static
                     // service reference is cleared either way.
                     try {
                         startForegroundService(
                             customForegroundService!!
                         )
                     } catch (rtex: RuntimeException) {
                     }
                     StaticDynamicProcessing.foregroundService = null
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
     * The action-bar home arrow is handled like back and reported as consumed; other items go to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result: Boolean
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * Stores the ten bars after a step change. With a standard preset selected (judged by spinner
     * text), it creates a new custom preset from the bars, so the first step away from a standard
     * preset yields "Custom Preset" or a numbered variant; once the spinner shows it, later steps
     * update that preset. With a custom preset selected, the bars go into it in memory through
     * setCustom10EqualizerPresetLevels. Every RuntimeException in the body is dropped, including
     * one from an empty settings list.
     */
    fun seekBar10SetterHelper() {
        try {
            //Look if a standard preset is active
            if (lookIfStandardPresetIsActive()) {
                //Make the standard 10-band equalizer preset inactive
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                //Check if free version
                if (StaticProfile.isFreeVersion) {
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
                    // Only a name found in the ten-band custom list is updated; any other
                    // selection stores nothing.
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
            // The first setting's flag stands for all, as in createPresetClick; when it is false,
            // every ten-band setting is flagged and written.
            if (!Static10BandEqSettings.equalizerSettings!!
                    .iterator().next().isSetting
            ) {
                for (tbes: TenBandEqualizerSetting in Static10BandEqSettings.equalizerSettings!!) tbes.isSetting =
                    true
                try {
                    xmlTool!!.save10BandEqualizerSettingsToXml(
                        Static10BandEqSettings.equalizerSettings,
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
     * Five-band counterpart, called from programmaticallyChangeSeekbar5Progress. Its standard
     * branch checks band5 again and can create a preset of either mode; its custom branch always
     * uses the five-band list and setCustomEqualizerPresetLevels. Nothing here catches exceptions,
     * so an empty five-band settings list makes next() throw to the caller.
     */
    fun seekBar5SetterHelper() {
                    if (lookIfStandardPresetIsActive()) {
                        //Make the standard dynamic processing (10 or 5 bands)
                        //eq preset inactive
                        if (!StaticDynamicProcessing.band5) Static10StandardPresets.set10StandardEqualizerPresetInActive() else StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                        //Check if free version
                        if (StaticProfile.isFreeVersion) {
                            //If not 5 bands
                            if (!StaticDynamicProcessing.band5) {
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
                                // Five-band free version under the limit: after the create,
                                // activation runs through StaticEqualizer rather than
                                // StaticDynamicProcessing.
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
                            // Only a name found in the five-band custom list is updated, with the
                            // bars passed as progress × factor and rounded inside
                            // setCustomEqualizerPresetLevels.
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
        // The five-band settings are checked and flagged here in either mode; only settings whose
        // name contains "isActive" are set true.
        if (!StaticEqualizerSettings.equalizerSettings!!
                .iterator().next().isSetting
        ) {
            for (setting: EqualizerSetting in StaticEqualizerSettings.equalizerSettings!!) if (setting.name.contains("isActive")) setting.isSetting =
                true
            try {
                xmlTool!!.saveEqualizerSettingsToXml(
                    StaticEqualizerSettings.equalizerSettings, applicationContext
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // Asks for confirmation, then deletes the preset named by forDialogSpinnerString,
    // makes "Flat" the active standard preset and saves both preset lists.
    class DeleteDialog : DialogFragment() {
        /**
         * Both buttons set forDialogIsPresetDeleted, so that flag only means the dialog was
         * answered; wasDeleted and the cleared name follow Yes alone. The XML writes use the
         * application context stored in the companion, because this nested class holds no
         * reference to the activity.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
                .setMessage(R.string.ReallyDeletePreset)
                .setPositiveButton(R.string.Yes) { di, i ->
                    if (!StaticDynamicProcessing.band5) {
                        Static10CustomPresets.deletCustomEqualizerPesetByName(forDialogSpinnerString)

                        Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                        val tool = XmlTool()
                        tool.save10StandardEqualizerPresetsToXml(Static10StandardPresets.standard10PresetArrayList!!, forDialogFragContext!!)
                        tool.save10BandCustomEqualizerPresetsToXml(Static10CustomPresets.custom10PresetArrayList, forDialogFragContext!!)

                        wasDeleted=true
                        forDialogIsPresetDeleted=true
                        forDialogSpinnerString=""


                    } else {
                        StaticCustomEqualizerPresets.deletCustomEqualizerPesetByName(forDialogSpinnerString)
                        StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                        val tool = XmlTool()
                        tool.saveEqualizerPresetsToXml(StaticStandardEqualizerPresets.equalizerPresetArrayList, forDialogFragContext!!)
                        tool.saveCustomcontEqualizerPresetsToXml(StaticCustomEqualizerPresets.customEqualizerPresets, forDialogFragContext!!)
                        wasDeleted=true
                        forDialogIsPresetDeleted=true
                        forDialogSpinnerString=""
                    }
                }
                .setNegativeButton(R.string.No) { dialog, which ->
                    forDialogIsPresetDeleted = true
                }
            val dialog: AlertDialog =dialogBuilder.create()


            return dialog
        }
        /**
         * super.onStart shows the dialog, so its window and buttons exist only after that call.
         * The background is then dimmed to 0.7 and both buttons get the same width from
         * alerDialogButtonWidth.
         */
        override fun onStart() {
            super.onStart()
            val buttonWidth=  resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
            val dialog = getDialog() as AlertDialog
            dialog.window!!.attributes.dimAmount =0.7f
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val positiveButton = dialog.getButton(
                DialogInterface.BUTTON_POSITIVE
            )
            positiveButton.width=buttonWidth
            val negativeButton = dialog.getButton(
                DialogInterface.BUTTON_NEGATIVE
            )
            negativeButton.width=buttonWidth
        }
    }

    /**
     * State shared by every instance and by DeleteDialog, which as a nested class cannot reach an
     * activity's fields.
     */
    companion object {
        /**
         * Volatile, so a write from the dialog's click handler is seen by reads on other threads.
         */
        @Volatile
        var forDialogIsPresetDeleted: Boolean = false

        /**
         * Application context stored by deletePresetClick; DeleteDialog writes both preset lists
         * with it.
         */
        private var forDialogFragContext: Context? = null
        /**
         * Name of the preset to delete; deletePresetClick sets it and a Yes clears it to "".
         */
        private var forDialogSpinnerString = ""
        /**
         * Set by onBackPressed and read by onDestroy, which resets it. Because it lives in the
         * companion, one instance's back press affects the onDestroy that follows it.
         */
        private var wasBackPressed = false  //to check whether the back button is pressed or not
        /**
         * Set true only by a Yes in DeleteDialog; volatile for reads on other threads.
         */
        @Volatile
        private var wasDeleted = false

        /**
         * Public accessor for the private companion field.
         */
        fun getWasBackPressed(): Boolean {
            return CustomEqualizerActivity.wasBackPressed
        }

        /**
         * Public setter for the private companion field; it changes what the next onDestroy does.
         */
        fun setWasBackPressed(wasBackPressed: Boolean) {
            CustomEqualizerActivity.wasBackPressed = wasBackPressed
        }

        /**
         * Mirror of increaseSelectedLevel: it lowers the chosen bar by one step while above min,
         * then makes the same programmaticallyChange…Progress call, so the label and the preset
         * update in the same way. It is a companion function that takes the activity as a
         * parameter, which lets it reach the activity's private members. levelHelper 0 shows the
         * toast and changes nothing.
         */
        private fun onLevelDownLeftClick(activity: CustomEqualizerActivity, view: View) {

            if (activity.levelHelper == 0) Toast.makeText(activity, "please select band", Toast.LENGTH_SHORT).show()

            if (!StaticDynamicProcessing.band5) {


                // At step size 5 the min is -30, so a bar at -30 stays there and no preset is
                // touched.
                if (activity.levelHelper == 1) if (activity.seekBar1!!.progress > activity.seekBar1!!.min) {
                    activity.seekBar1!!.progress = activity.seekBar1!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(1)
                }
                if (activity.levelHelper == 2) if (activity.seekBar2!!.progress > activity.seekBar2!!.min) {
                    activity.seekBar2!!.progress = activity.seekBar2!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(2)
                }
                if (activity.levelHelper == 3) if (activity.seekBar3!!.progress > activity.seekBar3!!.min) {
                    activity.seekBar3!!.progress = activity.seekBar3!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(3)
                }
                if (activity.levelHelper == 4) if (activity.seekBar4!!.progress > activity.seekBar4!!.min) {
                    activity.seekBar4!!.progress = activity.seekBar4!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(4)
                }
                if (activity.levelHelper == 5) if (activity.seekBar5!!.progress > activity.seekBar5!!.min) {
                    activity.seekBar5!!.progress = activity.seekBar5!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(5)
                }
                if (activity.levelHelper == 6) if (activity.seekBar6!!.progress > activity.seekBar6!!.min) {
                    activity.seekBar6!!.progress = activity.seekBar6!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(6)
                }
                if (activity.levelHelper == 7) if (activity.seekBar7!!.progress > activity.seekBar7!!.min) {
                    activity.seekBar7!!.progress = activity.seekBar7!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(7)
                }
                if (activity.levelHelper == 8) if (activity.seekBar8!!.progress > activity.seekBar8!!.min) {
                    activity.seekBar8!!.progress = activity.seekBar8!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(8)
                }
                if (activity.levelHelper == 9) if (activity.seekBar9!!.progress > activity.seekBar9!!.min) {
                    activity.seekBar9!!.progress = activity.seekBar9!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(9)
                }
                if (activity.levelHelper == 10) if (activity.seekBar10!!.progress > activity.seekBar10!!.min) {
                    activity.seekBar10!!.progress = activity.seekBar10!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(10)
                }
            } else {

                // Five-band branches compare with the frequency numbers and stop at each bar's
                // min.
                if (activity.levelHelper == 60) if (activity.seekBar60!!.progress > activity.seekBar60!!.min) {
                    activity.seekBar60!!.progress = activity.seekBar60!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(60)
                }
                if (activity.levelHelper == 230) if (activity.seekBar230!!.progress > activity.seekBar230!!.min) {
                    activity.seekBar230!!.progress = activity.seekBar230!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(230)
                }
                if (activity.levelHelper == 910) if (activity.seekBar910!!.progress > activity.seekBar910!!.min) {
                    activity.seekBar910!!.progress = activity.seekBar910!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(910)
                }
                if (activity.levelHelper == 3600) if (activity.seekBar3600!!.progress > activity.seekBar3600!!.min) {
                    activity.seekBar3600!!.progress = activity.seekBar3600!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(3600)
                }
                if (activity.levelHelper == 14000) if (activity.seekBar14000!!.progress > activity.seekBar14000!!.min) {
                    activity.seekBar14000!!.progress = activity.seekBar14000!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(14000)
                }
            }
        }

        /**
         * Same steps and guards as onLevelDownLeftClick, branch for branch. A change to one needs the
         * same change in the other, or the two handlers will behave differently.
         */
        private fun onLevelDownRightClick(activity: CustomEqualizerActivity, view: View) {

            if (activity.levelHelper == 0) Toast.makeText(activity, "please select band", Toast.LENGTH_SHORT).show()

            if (!StaticDynamicProcessing.band5) {


                // At step size 10 the min is -15, so a bar at -15 stays there and no preset is
                // touched.
                if (activity.levelHelper == 1) if (activity.seekBar1!!.progress > activity.seekBar1!!.min) {
                    activity.seekBar1!!.progress = activity.seekBar1!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(1)
                }
                if (activity.levelHelper == 2) if (activity.seekBar2!!.progress > activity.seekBar2!!.min) {
                    activity.seekBar2!!.progress = activity.seekBar2!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(2)
                }
                if (activity.levelHelper == 3) if (activity.seekBar3!!.progress > activity.seekBar3!!.min) {
                    activity.seekBar3!!.progress = activity.seekBar3!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(3)
                }
                if (activity.levelHelper == 4) if (activity.seekBar4!!.progress > activity.seekBar4!!.min) {
                    activity.seekBar4!!.progress = activity.seekBar4!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(4)
                }
                if (activity.levelHelper == 5) if (activity.seekBar5!!.progress > activity.seekBar5!!.min) {
                    activity.seekBar5!!.progress = activity.seekBar5!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(5)
                }
                if (activity.levelHelper == 6) if (activity.seekBar6!!.progress > activity.seekBar6!!.min) {
                    activity.seekBar6!!.progress = activity.seekBar6!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(6)
                }
                if (activity.levelHelper == 7) if (activity.seekBar7!!.progress > activity.seekBar7!!.min) {
                    activity.seekBar7!!.progress = activity.seekBar7!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(7)
                }
                if (activity.levelHelper == 8) if (activity.seekBar8!!.progress > activity.seekBar8!!.min) {
                    activity.seekBar8!!.progress = activity.seekBar8!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(8)
                }
                if (activity.levelHelper == 9) if (activity.seekBar9!!.progress > activity.seekBar9!!.min) {
                    activity.seekBar9!!.progress = activity.seekBar9!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(9)
                }
                if (activity.levelHelper == 10) if (activity.seekBar10!!.progress > activity.seekBar10!!.min) {
                    activity.seekBar10!!.progress = activity.seekBar10!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(10)
                }
            } else {

                // Five-band branches compare with the frequency numbers and stop at each bar's
                // min.
                if (activity.levelHelper == 60) if (activity.seekBar60!!.progress > activity.seekBar60!!.min) {
                    activity.seekBar60!!.progress = activity.seekBar60!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(60)
                }
                if (activity.levelHelper == 230) if (activity.seekBar230!!.progress > activity.seekBar230!!.min) {
                    activity.seekBar230!!.progress = activity.seekBar230!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(230)
                }
                if (activity.levelHelper == 910) if (activity.seekBar910!!.progress > activity.seekBar910!!.min) {
                    activity.seekBar910!!.progress = activity.seekBar910!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(910)
                }
                if (activity.levelHelper == 3600) if (activity.seekBar3600!!.progress > activity.seekBar3600!!.min) {
                    activity.seekBar3600!!.progress = activity.seekBar3600!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(3600)
                }
                if (activity.levelHelper == 14000) if (activity.seekBar14000!!.progress > activity.seekBar14000!!.min) {
                    activity.seekBar14000!!.progress = activity.seekBar14000!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(14000)
                }
            }
        }
    }
}
