package com.dorbevex.profileequalizer

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset
import java.text.DecimalFormat
import java.text.NumberFormat

class CustomEqualizerActivity : AppCompatActivity() {

    private var bandValue: Short = 0

    private var buttonDeletePreset: Button? = null
    private var buttonNewPreset: Button? = null
    private var buttonResetPreset: Button? = null
    private var buttonSavePreset: Button? = null

    lateinit var buttonLevelDownLeft: Button
    lateinit var buttonLevelDownRight: Button
    lateinit var buttonLevelUpLeft: Button
    lateinit var buttonLevelUpRight: Button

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

    lateinit var buttonSelectLevel60: Button
    lateinit var buttonSelectLevel230: Button
    lateinit var buttonSelectLevel910: Button
    lateinit var buttonSelectLevel3600: Button
    lateinit var buttonSelectLevel14000: Button

    private var constraintViewBand5: ConstraintLayout? = null
    private var customForegroundService: Intent? = null
    private var editTextSelectedPreset: EditText? = null
    private var imageInfoEqualizer: ImageView? = null
    private var imgArrowLeft: ImageView? = null
    private var imgArrowRight: ImageView? = null

    lateinit var nf: NumberFormat

    private var proVersionDialog: PresetProVersionDialog? = null
    private var scrollView2: HorizontalScrollView? = null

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

    private var seekBar60: SeekBar? = null
    private var seekBar230: SeekBar? = null
    private var seekBar910: SeekBar? = null
    private var seekBar3600: SeekBar? = null
    private var seekBar14000: SeekBar? = null

    private var spinnerPresets: AppCompatSpinner? = null
    private var staticEqualizerPresets: StaticStandardEqualizerPresets? = null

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

    private var isLevel1Selected = false
    private var isLevel2Selected = false
    private var isLevel3Selected = false
    private var isLevel4Selected = false
    private var isLevel5Selected = false
    private var isLevel6Selected = false
    private var isLevel7Selected = false
    private var isLevel8Selected = false
    private var isLevel9Selected = false
    private var isLevel10Selected = false

    private var isLEvel60Selected = false
    private var isLEvel230Selected = false
    private var isLEvel910Selected = false
    private var isLEvel3600Selected = false
    private var isLEvel14000Selected = false

    /**
     * Shows at most one fractional digit. For example, 2.46 becomes "2.5" and 3.0 becomes "3".
     */
    private val df = DecimalFormat("#.#")

    private var wasSavedClicked = false
    private var startup = true

    /**
     * Multiplier from SeekBar progress to the stored gain. At 1.0, progress is stored unchanged.
     */
    private var stepSizeAdjustment = 1.0f

    /**
     * Creating a preset first deactivates every existing preset of the current mode, so the new
     * one (added with active = true) is the only active entry. Then the spinner is re-selected,
     * and the list is persisted last.
     */
    private fun createCustomPreset(presetName: String) {

        var name = presetName

        // band5 chooses the mode: false means 10 bands (SeekBar1..10), true means 5 bands
        // (SeekBar60..14000). Each mode has its own preset lists and XML file.
        if (!StaticDynamicProcessing.band5) {
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            Static10CustomPresets.set10CustomEqualizerPresetInActive()

            // The counter is always appended to the original name, never to the last candidate. If
            // "Rock" and "Rock1" exist, the result is "Rock2", not "Rock11".
            var i = 1
            while (Static10CustomPresets.checkIf10CustomPresetExists(name)) {
                name = presetName + i
                i++
            }

            // The id is taken before the add, so it equals custom count + standard count across
            // both lists. With 3 custom and 10 standard presets, the new id is 13. A null custom
            // list counts as 0, but a null standard list throws.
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
            // The preset is already in the list here, so the spinner can select it by name before
            // the file is written.
            setSpinnerToActivePreset()

            xmlTool!!.save10BandCustomEqualizerPresetsToXml(Static10CustomPresets.custom10PresetArrayList, applicationContext)

        } else {
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()

            var i = 1
            while (StaticCustomEqualizerPresets.checkIfPresetExists(name)) {
                name = presetName + i
                i++
            }

            // Unlike the 10-band preset, which keeps float gains, the 5-band preset stores rounded
            // integers. With a step of 0.5, progress 7 becomes 3.5 in 10-band mode but 4 in 5-band
            // mode.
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
     * Later flags override earlier ones, so if several are set, the highest band wins. If none are
     * set, the result is 0. In 5-band mode the returned value is the band label (60..14000), not
     * an index.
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

    private fun lookIfCustomPresetExists(presetName: String): Boolean {
        // In 10-band mode a null custom list means no match, so this returns false.
        if (!StaticDynamicProcessing.band5) {
            if (Static10CustomPresets.custom10PresetArrayList != null) {
                for (Preset in Static10CustomPresets.custom10PresetArrayList) {
                    if (Preset.name == presetName) {
                        return true
                    }
                }
            }
            return false
        } else {
            if (Static10CustomPresets.custom10PresetArrayList != null) {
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
     * Answers whether the spinner's current selection names a built-in preset. An empty selection
     * is treated as "Flat".
     */
    private fun lookIfStandardPresetIsActive(): Boolean {

        val selectedString: String

        if (!StaticDynamicProcessing.band5) {
            // The dynamics processor is created on demand before the 10-band presets are
            // consulted.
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
            // In 5-band mode the built-in names come from the platform Equalizer's own presets,
            // not from a stored list.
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
                Toast.makeText(StaticProfile.mainContext, R.string.deactivateEqualizerToUseEqualizer, Toast.LENGTH_LONG).show()
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Volatile so that writes from one thread, such as a dialog callback, are seen by reads on
         * another.
         */
        @Volatile
        internal var forDialogIsPresetDeleted = false
        private var forDialogFragContext: Context? = null
        private var forDialogSpinnerString = ""
        private var wasBackPressed = false
        @Volatile
        private var wasDeleted = false
    }
}
