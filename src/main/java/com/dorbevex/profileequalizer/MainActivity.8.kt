package com.dorbevex.profileequalizer

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.audiofx.Virtualizer
import android.media.audiofx.Visualizer
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.StaticBassBoost
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.objects.CustomBassBoost
import com.dorbevex.profileequalizer.objects.CustomVirtualizer
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.dorbevex.profileequalizer.visualization.SpectrumVisualizerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {
    private lateinit var visualizationView: SpectrumVisualizerView
    var mainContext: Context? = null
    var xmlTool: XmlTool? = null
    private var spinnerProfile: AppCompatSpinner? = null
    private var switchEqualizerOn: MaterialSwitch? = null
    private var switchProfileOn: MaterialSwitch? = null
    private var switchBassBoost: MaterialSwitch? = null
    private var switchVirtualizer: MaterialSwitch? = null
    private var constraint10Band: ConstraintLayout? = null
    private var constraint5Band: ConstraintLayout? = null
    private var textVirtualizer: TextView? = null
    private var seekBarVirtualizer: SeekBar? = null
    private var seekBarBassBoost: SeekBar? = null
    private var navView: NavigationView? = null
    private var isEqualizerActive: EqualizerSetting? = null
    private var isEqualizerAutoSetted = false
    private var lastBandIndex: Short = 0
    private var isSpinnerPresetSetted = false
    private var isSpinnerProfileSetted = false
    private var backFromPresetActivity = false
    private var backFromProfileActivity = false
    lateinit var constraintProfile: ConstraintLayout
    private var virtualizer: Virtualizer? = null
    private var visualizer: Visualizer? = null
    private var customVirtualizer: CustomVirtualizer? = null
    private var customBassBoost: CustomBassBoost? = null
    private var bandIndexD: Short = 3
    private var indexProfile: Short = 1
    private var startup = true

    private fun setSwitchOnClickListener() {
        // The preset spinner is enabled or disabled together with the equalizer.
        switchEqualizerOn!!.setOnClickListener { view: View? ->
            if (switchEqualizerOn!!.isChecked) {
                activateEqualizer()
                spinnerPresetsActive(true)
            } else {
                deactivateEqualizer()
                spinnerPresetsActive(false)
            }
        }
        switchBassBoost!!.setOnClickListener { view: View? ->
            if (switchBassBoost!!.isChecked) {
                try {
                    StaticBassBoost.isBassBoostActive = true
                    // The shared StaticBassBoost flags are set before activateEqualizer. If any
                    // step throws, the toast asks the user to turn off another equalizer, and the
                    // flags, switch and stored state are rolled back and saved as inactive.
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
        switchVirtualizer!!.setOnClickListener { view: View? ->
            if (switchVirtualizer!!.isChecked) {
                try {
                    if (virtualizer == null) {
                        // Priority Int.MAX_VALUE asks for control over this effect ahead of other
                        // apps' instances, and session 0 attaches it to the global output mix. The
                        // constructor throws a RuntimeException when the effect can't be created
                        // or is held elsewhere, which the catch turns into a toast; on that path
                        // nothing is saved.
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

    private fun createCustomBassBoost() {
        // When nothing is stored yet, the current in-memory bass boost is persisted as is and no
        // switch is touched.
        if (xmlTool!!.getBassBoost(mainContext).equals("Empty")) {
            xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
            return
        }
        customBassBoost = xmlTool!!.getBassBoost(mainContext)
        // A restored active bass boost turns the virtualizer off and unchecks its switch, so both
        // are not left on together. If activation throws, the stored state is marked inactive.
        if (customBassBoost!!.isActive) {
            try {
                StaticBassBoost.setBassBoost(customBassBoost!!.strength.toShort())
                StaticBassBoost.setBassBoostActive(true)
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
        // In every branch the seek bar shows the stored strength, and the state is saved back so a
        // failed activation is persisted as inactive.
        seekBarBassBoost!!.progress = customBassBoost!!.strength
        xmlTool!!.saveBassBoost(mainContext!!, customBassBoost!!)
    }

    private fun seekBarBassBoost() {
        seekBarBassBoost!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // progress tracks every change, including programmatic ones, but the effect is only
            // updated in onStopTrackingTouch, once per drag.
            var progress = 0
            override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, b: Boolean) {
                progress = progressValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // With the switch off, only the stored strength is updated and saved as inactive;
                // the effect itself is not touched.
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
        // When nothing is stored yet, the current in-memory virtualizer is persisted unchanged.
        if (xmlTool!!.getVirtualizer(mainContext).equals("Empty")) {
            xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
        } else {
            customVirtualizer = xmlTool!!.getVirtualizer(mainContext)
            if (customVirtualizer!!.isActive) {
                try {
                    if (virtualizer == null) {
                        virtualizer = Virtualizer(Int.MAX_VALUE, 0)
                    }
                    virtualizer!!.setStrength(customVirtualizer!!.strength.toShort())
                    virtualizer!!.setEnabled(true)
                    // A restored active virtualizer turns bass boost off and unchecks its switch.
                    StaticBassBoost.deactivateBassBoost()
                    switchBassBoost!!.isChecked = false
                    switchVirtualizer!!.isChecked = true
                    customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                    customVirtualizer!!.isActive = true
                } catch (e: java.lang.RuntimeException) {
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
                            // If setStrength throws, the instance is recreated once and the call
                            // retried. A second failure only shows a toast and leaves the stored
                            // state unchanged.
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
                            } catch (ignored1: java.lang.RuntimeException) {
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
                            // Creating the effect here can throw as well. On failure only a toast
                            // is shown and nothing is saved.
                            virtualizer = Virtualizer(Int.MAX_VALUE, 0)
                            virtualizer!!.setStrength(progress.toShort())
                            customVirtualizer!!.strength = seekBarVirtualizer!!.progress
                            customVirtualizer!!.isActive = true
                            xmlTool!!.saveVirtualizer(mainContext!!, customVirtualizer!!)
                        } catch (e: java.lang.RuntimeException) {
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

    private fun setSwtichBands() {
        // bool10band selects the 10-band or 5-band layout. Profile and equalizer switches are
        // turned off through performClick, so their listeners run, only when the layout differs
        // from lastActivatedBand10.
        if (bool10band) {
            navView!!.menu.performIdentifierAction(R.id.TenBandEqualizer, 0)
            isSpinnerPresetSetted = false
            isSpinnerProfileSetted = false
            // The equalizer is shut down before switching, unless the setting held in
            // isEqualizerActive is on.
            if (StaticDynamicProcessing.dynamic != null) {
                if (!isEqualizerActive!!.isSetting) {
                    deactivateEqualizer()
                }
            }
            isEqualizerAutoSetted = false
            StaticDynamicProcessing.setBand5(false)
            if (!lastActivatedBand10) {
                if (switchProfileOn!!.isChecked) switchProfileOn!!.performClick()
                if (switchEqualizerOn!!.isChecked) switchEqualizerOn!!.performClick()
            }
            lastActivatedBand10 = true
            constraint10Band!!.visibility = View.VISIBLE
            constraint5Band!!.visibility = View.GONE
            // The spinner flags were just reset, so this background loop polls every 500 ms until
            // both spinners report being set again. startup only becomes false after that, and
            // getStartup() exposes it to other classes.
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
            StaticDynamicProcessing.setEqualizer()
            setSpinners()
            setEqualizerSpinner()
            setProfileSpinner()
            // Entries named "switch" record which layout is chosen; the list is saved so the
            // choice persists.
            for (tbs in Static10BandSwitch.tenBandSwitch!!) {
                if (tbs.name!! == "switch") {
                    tbs.active = true
                }
            }
            xmlTool!!.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, mainContext!!)
            // If bass boost is flagged active but its switch is off, clicking it runs the switch
            // listener, which re-applies the strength and saves it.
            if (StaticBassBoost.isBassBoostActive) {
                if (!switchBassBoost!!.isChecked) switchBassBoost!!.performClick()
            }
        } else {
            startup = true
            isSpinnerPresetSetted = false
            isSpinnerProfileSetted = false
            if (StaticDynamicProcessing.dynamic != null) {
                if (!isEqualizerActive!!.isSetting) {
                    deactivateEqualizer()
                }
            }
            isEqualizerAutoSetted = false
            StaticDynamicProcessing.setBand5(true)
            if (lastActivatedBand10) {
                if (switchProfileOn!!.isChecked) switchProfileOn!!.performClick()
                if (switchEqualizerOn!!.isChecked) switchEqualizerOn!!.performClick()
            }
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

    private fun setupVisualizer() {
        // Both MODIFY_AUDIO_SETTINGS and RECORD_AUDIO must be granted; if either is missing, only
        // a toast is shown.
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
            // getCaptureSizeRange() returns [min, max], so index 1 picks the largest capture size.
            // The capture size can only be changed while the Visualizer is disabled, so it is set
            // before setEnabled(true) below.
            tempVisualizer.captureSize = Visualizer.getCaptureSizeRange()[1]
            // Only FFT data is requested (waveform false, fft true), at half the maximum capture
            // rate the platform allows (rates are in milliHertz).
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
            // The live instance is swapped in only after every step above succeeded; if any step
            // throws, the catch below runs instead.
            visualizer = tempVisualizer
        } catch (e: RuntimeException) {
            Toast.makeText(
                this@MainActivity,
                "Failed to initialize Visualizer. Allow storage/record permission",
                Toast.LENGTH_SHORT
            )
                .show()
            // On failure, every setting whose name contains the visualizer text is flagged, the
            // visualizer option is set on and saved, and MainActivity is started again.
            for (equalizerSetting in StaticEqualizerSettings.equalizerSettings!!) {
                if (equalizerSetting.name.contains(
                        StaticOptions.visualizerText,
                        ignoreCase = false
                    )
                ) {
                    equalizerSetting.isSetting = true
                }
            }
            StaticOptions.setVisualizerOn(true)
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
     * This only turns bass boost off. It acts only when bass boost is active and active is false;
     * a click toggles the switch and runs its listener, which saves the state.
     */
    fun setBassBoostActive(active: Boolean) {
        if (StaticBassBoost.isBassBoostActive) {
            if (!active) {
                switchBassBoost!!.performClick()
            }
        }
    }

    /**
     * While bass boost is active, only the stored strength changes and the seek bar is left alone.
     * Otherwise only the seek bar moves; a programmatic change does not reach onStopTrackingTouch,
     * so nothing is saved.
     */
    fun setBassBoostProgress(progress: Int) {
        if (StaticBassBoost.isBassBoostActive) {
            customBassBoost!!.strength = progress
        } else {
            seekBarBassBoost!!.progress = progress
        }
    }

    /**
     * Sets the checked state directly; click listeners are not run, so no effect is changed or
     * saved.
     */
    fun setSwitchBassBoost(enabled: Boolean) {
        switchBassBoost!!.isChecked = enabled
    }

    fun setVirtsetSeekBar(progress: Int) {
        seekBarVirtualizer!!.progress = progress
    }

    /**
     * Sets the checked state directly; click listeners are not run, so no effect is changed or
     * saved.
     */
    fun setVirtsetSwitch(enabled: Boolean) {
        switchVirtualizer!!.isChecked = enabled
    }

    companion object {
        /**
         * These flags live in the companion object, so they are shared by every MainActivity
         * instance and kept when the activity is recreated within the same process.
         */
        var bool10band = false
        var lastActivatedBand10 = false
        var wasEqualizerActive = false
    }
}
