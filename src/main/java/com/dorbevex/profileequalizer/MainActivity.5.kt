package com.dorbevex.profileequalizer

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.InfoNoiseReductionMainActivity
import com.dorbevex.profileequalizer.dialogs.InfoPresetMainActivity
import com.dorbevex.profileequalizer.dialogs.InfoProfileMainActivity

class MainActivity : AppCompatActivity() {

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

    private var seekbarPreset60: SeekBar? = null
    private var seekbarPreset230: SeekBar? = null
    private var seekbarPreset910: SeekBar? = null
    private var seekbarPreset3600: SeekBar? = null
    private var seekbarPreset14000: SeekBar? = null
    internal var xmlTool: XmlTool? = null
    internal var mainContext: Context? = null

    //Dropdown Auswahlfenster
    private var spinnerEqualizerPresets: AppCompatSpinner? = null
    private var stringEqPresets: ArrayList<String?>? = null

    /**
     * Marks the spinner's current name as the active preset for the mode chosen by band5, then
     * persists both lists and refreshes the bars. Every preset is cleared first so that at most
     * the newly chosen one stays active.
     */
    private fun setPresetActive() {
        if (!StaticDynamicProcessing.band5) {
            Static10StandardPresets.set10StandardEqualizerPresetInActive()
            Static10CustomPresets.set10CustomEqualizerPresetInActive()
            if (spinnerEqualizerPresets!!.selectedItem != null) {
                // The selected name is offered to both the custom and the standard list, since the
                // spinner shows both lists in one sequence.
                Static10CustomPresets.setCustomEqualizerPresetActive(spinnerEqualizerPresets!!.selectedItem.toString())
                Static10StandardPresets.setStandardEqualizerPresetActive(spinnerEqualizerPresets!!.selectedItem.toString())
            } else Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
            StaticDynamicProcessing.activateEqualizerWithPreset()
            // Both lists are saved because deactivating changed entries in each, not only the
            // newly active one.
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

    private fun setPresetSeekbars() {
        // Settings are loaded lazily here, so this works even if nothing has filled
        // StaticEqualizerSettings yet.
        if (StaticEqualizerSettings.equalizerSettings == null || StaticEqualizerSettings.equalizerSettings!!.isEmpty()) {
            xmlTool!!.loadEqualizerSettingsFromXml(applicationContext)
        }
        if (!StaticDynamicProcessing.band5) {
            // Only the first entry's isSetting decides whether presets are shown or every bar is
            // zeroed. The collection must hold at least one entry after the load above, or next()
            // throws.
            if (StaticEqualizerSettings.equalizerSettings!!.iterator().next().isSetting) {
                val activeCustom10 = Static10CustomPresets.active10Preset
                val activeStandard10 = Static10StandardPresets.active10Preset
                if (activeCustom10 != null) {
                    // Band values are floats rounded to the nearest whole progress step, e.g. 3.6
                    // becomes 4 and 3.4 becomes 3.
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
                // When both a custom and a standard preset are active, the standard values are
                // written last and win.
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
                val activeStandard5 = StaticStandardEqualizerPresets.activeEqualizerPreset
                if (activeCustom5 != null) {
                    // Custom 5-band levels go to the bars unscaled, unlike the standard branch
                    // below, which reads StaticDynamicProcessing.
                    seekbarPreset60!!.progress = activeCustom5.levelA
                    seekbarPreset230!!.progress = activeCustom5.levelB
                    seekbarPreset910!!.progress = activeCustom5.levelC
                    seekbarPreset3600!!.progress = activeCustom5.levelD
                    seekbarPreset14000!!.progress = activeCustom5.levelE
                }
                if (activeStandard5 != null) {
                    // toInt() truncates before scaling, so a level of 2.7 becomes 2 and then
                    // progress 20, not 27.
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
     * Moves the spinner to the active preset of the current mode. Standard names come first, then
     * custom names.
     */
    private fun setPresetSpinnerToActivePreset() {
        // -1 means no active preset was found, and the selection is then left unchanged.
        var positionActivePreset = -1
        if (StaticDynamicProcessing.band5) {
            stringEqPresets = ArrayList()
            for (equalizerPreset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                stringEqPresets!!.add(equalizerPreset.name)
                // The position is taken from the preset's own number, not from its index in the
                // name list, so numbers must match spinner positions.
                if (equalizerPreset.isActive) positionActivePreset = equalizerPreset.number
            }
            val spinnerArrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, stringEqPresets!!)
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_style)
            // Custom presets are scanned after standard ones, so an active custom preset overrides
            // an active standard one.
            for (customEqualizerPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                stringEqPresets!!.add(customEqualizerPreset.name)
                if (customEqualizerPreset.isActive) {
                    positionActivePreset = customEqualizerPreset.number
                }
            }
            // In 5-band mode the selection is only changed when it differs, which avoids
            // re-selecting the position already shown.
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
            // In 10-band mode the selection is set whenever an active preset exists, even if it is
            // already selected.
            if (positionActivePreset >= 0) {
                spinnerEqualizerPresets!!.setSelection(positionActivePreset)
            }
        }
    }

    //Info Buttons
    companion object {
        /**
         * Each dialog is shown under its own fragment tag.
         */
        private fun showNoiseReductionInfo(activity: MainActivity, mp: View?) {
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
    }
}
