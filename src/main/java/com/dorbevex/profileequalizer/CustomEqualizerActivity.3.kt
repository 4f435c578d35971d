package com.dorbevex.profileequalizer

import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset

class CustomEqualizerActivity : AppCompatActivity() {

    private var xmlTool: XmlTool? = null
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

    private var editTextSelectedPreset: EditText? = null
    private var proVersionDialog: PresetProVersionDialog? = null

    private var spinnerPresets: AppCompatSpinner? = null
    /**
     * Multiplier applied to every slider's progress before it is stored as a band level. At 1.0
     * the stored value equals the progress.
     */
    private var stepSizeAdjustment = 1.0f

    // Stores the slider values in the selected custom preset, or creates a new custom preset
    // when a standard preset is active and the entered name is new.
    private fun saveOrUpdateCustomPreset() {
        // When band5 is false, the ten-band preset lists and seekBar1..seekBar10 are used.
        // Otherwise the code from the five-band check onward uses the five-band lists and the
        // sliders named by frequency.
        if (!StaticDynamicProcessing.band5) {
            if (!lookIfStandardPresetIsActive()) {
                for (customPreset in Static10CustomPresets.custom10PresetArrayList) {
                    if (spinnerPresets!!.selectedItem != null) {
                        spinnerPresets!!.selectedItem.toString()
                        if (spinnerPresets!!.selectedItem.toString() == customPreset.name) {
                            // Counts how many presets, custom and standard, already carry the
                            // entered name. For example, renaming a custom preset to "Rock" while
                            // a standard "Rock" exists gives 1, so the rename is refused.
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
                            // Keeping the selected name is always allowed, even though the count
                            // then includes this preset itself (1). A new name is accepted only
                            // when no preset of either kind has it.
                            if (editTextSelectedPreset!!.text.toString() == spinnerPresets!!.selectedItem.toString() || presetExists <= 0) {
                                // Both lists lose their active flag before this preset is marked,
                                // so exactly one preset ends up active.
                                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                                customPreset.name = editTextSelectedPreset!!.text.toString()
                                customPreset.active = true
                                // Ten-band levels are stored as floats: progress times
                                // stepSizeAdjustment. For example, progress 12 with a step of 1.0
                                // stores 12.0.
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
                                // The whole custom list is written, not only the changed entry, so
                                // the XML mirrors the in-memory list.
                                xmlTool!!.save10BandCustomEqualizerPresetsToXml(
                                    Static10CustomPresets.custom10PresetArrayList,
                                    applicationContext
                                )
                                Toast.makeText(
                                    this,
                                    R.string.PresetSaved,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Only the first custom preset whose name matches the spinner
                                // selection is handled; later entries are never inspected.
                                return
                            }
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
                val tenBandStandardPresetConfiguration: StaticStandardEqualizerPresets.Companion =
                    StaticStandardEqualizerPresets
                // A new preset is created only for a non-empty name that no standard preset
                // already uses. Only the standard presets are checked for the name here.
                if (!tenBandStandardPresetConfiguration.doesPresetWithNameExist(editTextSelectedPreset!!.text.toString()) && editTextSelectedPreset!!.text
                        .toString() != ""
                ) {
                    // The paid version creates the preset without consulting the custom preset
                    // limit.
                    if (!StaticProfile.isFreeVersion) {
                        Static10CustomPresets.set10CustomEqualizerPresetInActive()
                        // The number is taken before the add, as custom count plus standard count.
                        // For example, 3 custom and 10 standard presets give 13.
                        val number =
                            Static10CustomPresets.custom10PresetArrayList.size +
                                    tenBandStandardPresetConfiguration.equalizerPresetArrayList!!.size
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

                        // Added after the custom flags were cleared, so the new preset is the only
                        // active custom one.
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
                    // In the free version a preset is created only while
                    // areMore10CustomProfilesAllowed permits it.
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
                        // Here the spinner entries are rebuilt before selecting, so the new name
                        // is present when setSpinnerToActivePreset runs.
                        setPresetsSpinner()
                        setSpinnerToActivePreset()
                        Toast.makeText(this, R.string.PresetSaved, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // The dialog is created and shown once per activity instance. Once
                    // proVersionDialog is set, later attempts at the limit return without any
                    // feedback.
                    if (proVersionDialog == null) {
                        proVersionDialog = PresetProVersionDialog()
                        proVersionDialog!!.show(supportFragmentManager, "dialog")
                        return
                    }
                    return
                }
                // Reached when the entered name is empty or matches a standard preset. The
                // standard preset chosen in the spinner becomes active, and no custom preset is
                // created.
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
                // With nothing selected, the preset named "Flat" becomes active. Nothing is
                // written to XML and no toast is shown.
                Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                return
            }
            return
        }
        // The five-band path follows the same rules as the ten-band one, but uses the five-band
        // lists and the frequency-named sliders.
        if (!lookIfStandardPresetIsActive()) {
            for (customEqualizerPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                if (spinnerPresets!!.selectedItem != null) {
                    if (spinnerPresets!!.selectedItem.toString() == customEqualizerPreset.name) {
                        // Same duplicate count as in the ten-band path: custom and standard
                        // five-band names matching the entered text.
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
                        // The unchanged name always passes. A rename passes only when presetExists
                        // is 0.
                        if (editTextSelectedPreset!!.text.toString() == spinnerPresets!!.selectedItem.toString() || presetExists <= 0) {
                            StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                            customEqualizerPreset.name = editTextSelectedPreset!!.text.toString()
                            customEqualizerPreset.active = true
                            // Five-band levels are rounded to whole numbers. For example, progress
                            // 7 with a step of 0.5 gives 3.5, which Math.round turns into 4.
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
                            // The complete five-band custom list is persisted after the change.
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
            val tenBandStandardPresetConfiguration2: StaticStandardEqualizerPresets.Companion =
                StaticStandardEqualizerPresets
            // As in the ten-band path, only a non-empty name unknown to the standard presets leads
            // to a new custom preset.
            if (!tenBandStandardPresetConfiguration2.doesPresetWithNameExist(editTextSelectedPreset!!.text.toString()) && editTextSelectedPreset!!.text
                    .toString() != ""
            ) {
                if (!StaticProfile.isFreeVersion) {
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                    // Both flags are cleared before the new preset is added as active, so no
                    // earlier preset stays active alongside it.
                    tenBandStandardPresetConfiguration2.setEqualizerPresetInActive()
                    // For example, 2 custom and 5 standard presets give the new preset the number
                    // 7.
                    val number2 =
                        StaticCustomEqualizerPresets.customEqualizerPresets!!.size + tenBandStandardPresetConfiguration2.equalizerPresetArrayList!!.size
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
                // In the free version, creation depends on areMoreCustomProfilesAllowed; past the
                // limit the pro dialog path below runs.
                if (StaticCustomEqualizerPresets.areMoreCustomProfilesAllowed()) {
                    StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                    tenBandStandardPresetConfiguration2.setEqualizerPresetInActive()
                    val num2 =
                        StaticCustomEqualizerPresets.customEqualizerPresets!!.size + tenBandStandardPresetConfiguration2.equalizerPresetArrayList!!.size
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
                    // The spinner list is rebuilt so the added name exists before it is selected.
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
            // An empty name, or one matching a standard preset, only switches the active standard
            // preset to the spinner selection.
            StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
            tenBandStandardPresetConfiguration2.setEqualizerPresetInActive()
            if (spinnerPresets!!.selectedItem != null) {
                // Only the in-memory active flag changes here; unlike the ten-band path, no XML is
                // written and no toast is shown.
                tenBandStandardPresetConfiguration2.setEqualizerPresetActive(
                    spinnerPresets!!.selectedItem.toString()
                )
                return
            }
            // Without a spinner selection, "Flat" becomes the active five-band preset.
            tenBandStandardPresetConfiguration2.setEqualizerPresetActive("Flat")
            return
        }
    }

}
