package com.dorbevex.profileequalizer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.InfoPresetActivityDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList

/**
 * Preset screen whose spinner lists standard then custom presets, from the 10-band stores unless
 * StaticDynamicProcessing.band5 selects the 5-band stores.
 */
class CustomEqualizerActivity : AppCompatActivity() {

    private var rootLayout: FrameLayout? = null
    private var homeImageView: ImageView? = null
    private var spinnerPresets: AppCompatSpinner? = null
    private var equalizerView5: CustomEqualizerView5? = null
    private var equalizerView10: EqualizerView10? = null
    private var setLowValueEditField: EditText? = null
    private var setMiddleValueEditField: EditText? = null
    private var setHighValueEditField: EditText? = null
    private var setFixedHighGainEditField: EditText? = null
    private var setMaxGainValueEditField: EditText? = null
    private var buttonCustomPresetSave: Button? = null
    private var buttonCustomPresetDelete: Button? = null
    private var buttonCustomPresetDeleteSelected: Button? = null
    private var buttonCustomPresetExport: Button? = null
    private var editTextSelectedPreset: EditText? = null
    private var editTextSelectedPresetLayout: TextInputLayout? = null
    private var customEqualizerLayout24Bands: FrameLayout? = null
    private var customEqualizerLayout10Bands: FrameLayout? = null
    private var customEqualizerLayoutSmall5Bands: FrameLayout? = null
    private var imageInfoEqualizer: ImageView? = null
    private var scrollView2: HorizontalScrollView? = null
    private var imgArrowLeft: ImageView? = null
    private var imgArrowRight: ImageView? = null
    private lateinit var visualizerView12: RealtimeFrequencyAnalyzerView
    private lateinit var imagePlayPause: ImageView
    lateinit var equalizerViewModel: EqualizerViewModel

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.customequalizer)

        rootLayout = findViewById(R.id.rootLayout)
        // Throws if the layout has no rootLayout view, because the theme needs that root.
        setDefaultTheme(rootLayout!!)

        val spinnerTheme = Utils.getSpinnerTheme()

        setViewModel()
        // Must run before the !! uses below, which throw if these fields are still null.
        initializeElements()

        setInputLayout24Bands(customEqualizerLayout24Bands!!, layoutInputBandsDefaultTheme)
        setInputLayout10Bands(customEqualizerLayout10Bands!!, layoutInputBandsDefaultTheme)

        customEqualizerLayoutSmall5Bands!!.visibility = View.VISIBLE

        setHomeImageViewOnClickListener()
        setImageViewOnClickListeners()
        setImgArrowOnClickListeners()
        listenerEqualizerView10()

        setPresetsSpinner()
        setButtonOnClickListeners()
        visualizerView12.show()

        // Attached only after setPresetsSpinner, so the handler always reads a spinner that
        // already has an adapter.
        spinnerPresets!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                setEqualizerFromSpinner()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish() // close this activity and return to preview activity (if there is any)
        return true
    }


    override fun onResume() {
        audioVisualizerView()
        super.onResume()
        setCustomEqualizerPresetLevels()

    }

    /**
     * Levels are stored as Ints via Math.round, which rounds halves up: 2.5f becomes 3 and -2.5f
     * becomes -2.
     */
    private fun setCustomEqualizerPresetLevels(presetName: String, levelA: Float, levelB: Float, levelC: Float, levelD: Float,
                                               levelE: Float) {
        // Every active flag in all four stores is cleared first, so afterwards only the named
        // custom preset is active.
        if (lookIfCustomPresetExists(presetName)) {
            Static10CustomPresets.set10CustomEqualizerPresetInActive()
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
            StaticStandardEqualizerPresets.setEqualizerPresetInActive()

            StaticCustomEqualizerPresets.setCustomEqualizerPresetActive(presetName)
            // Throws if setCustomEqualizerPresetActive left no active preset.
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelA = Math.round(levelA)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelB = Math.round(levelB)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelC = Math.round(levelC)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelD = Math.round(levelD)
            StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelE = Math.round(levelE)
        } else {
            // A new name only creates the preset. The given levels are not applied on this path.
            createCustomPreset(presetName)
        }
    }

    /**
     * The spinner mixes standard and custom names, so the selected name is passed to both stores.
     * A null selection or any RuntimeException falls back to "Flat".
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
        imageInfoEqualizer!!.setOnClickListener {
            val infoPresetActivityDialog = InfoPresetActivityDialog()
            infoPresetActivityDialog.show(supportFragmentManager, "dialogInfoPresetActivity")
        }
    }

    private fun setImgArrowOnClickListeners() {
        // pageScroll moves by one visible width of the scroll view.
        imgArrowLeft!!.setOnClickListener { scrollView2!!.pageScroll(View.FOCUS_LEFT) }
        imgArrowRight!!.setOnClickListener { scrollView2!!.pageScroll(View.FOCUS_RIGHT) }
    }


    /*
    ##############################
    #          SETTER            #
    ##############################
    */

    private fun setPresetsSpinner() {

        // Standard names are added before custom names. A spinner position is therefore an index
        // into this combined order.
        val spinnerPresetsArrayList = ArrayList<String>()
        var selectedPreset: String? = null
        // Stays 0, the first entry, when no preset is active. If several are active, the last one
        // in list order wins.
        var currentPresetNumber = 0


        if (!StaticDynamicProcessing.band5) {
            // The standard list is asserted non-null. The custom list below may be null and is
            // then skipped.
            for (tenBandStandardPreset in Static10StandardPresets.standard10PresetArrayList!!) {
                spinnerPresetsArrayList.add(tenBandStandardPreset.name)

                if (tenBandStandardPreset.isActive) {
                    selectedPreset = tenBandStandardPreset.name
                    // The preset's number is used directly as the spinner position. It must equal
                    // the preset's index in the combined list, so the first custom preset's number
                    // must equal the count of standard presets.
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
            spinnerPresets!!.setSelection(currentPresetNumber)
            // Shows "Flat" when no preset is marked active, even though the spinner then selects
            // position 0.
            editTextSelectedPreset!!.setText(selectedPreset ?: "Flat")

        } else {
            // Same steps as the 10-band branch, using the 5-band standard and custom stores.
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
}
