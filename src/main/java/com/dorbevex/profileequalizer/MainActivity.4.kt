package com.dorbevex.profileequalizer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner

import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing
import java.util.ArrayList

class MainActivity : i.c_2() {

    /**
     * These flags live in the companion object, so their values are shared by every instance of
     * the activity for as long as the process lives.
     */
    companion object {
        var wasEqualizerActive = false
        var bool10band = false
        var lastActivatedBand10 = false
    }

    var xmlTool: com.dorbevex.profileequalizer.XmlTool? = null
    private var stringEqPresets : ArrayList<String>? = null

    var mainContext: Context? = null

        private var spinnerEqualizerPresets: AppCompatSpinner? = null

        private lateinit var imageInfoNoiseReduction: ImageView
        private var imageInfoPreset: ImageView? = null
        private var imageInfoProfile: ImageView? = null

        private var buttonEditSaveProfile: Button? = null
        private var buttonEditPreset: Button? = null

        // Band indices used to query the center frequencies of a 5 band equalizer
        private var bandIndexA : Short = 0
        private var bandIndexB : Short = 1
        private var bandIndexC : Short = 2
        private var bandIndexD : Short = 3
        private var bandIndexE : Short = 4

        private var centerFrequenzA = 0
        private var centerFrequenzB = 0
        private var centerFrequenzC = 0
        private var centerFrequenzD = 0
        private var centerFrequenzE = 0

    private val logger: ta.a_2 = ta.c_2.a.a {}

    /**
     * The launcher is created as a field initializer, so it is registered before the activity
     * starts, as registerForActivityResult requires.
     */
    private val requestMultiplePermissions = registerForActivityResult(g.b_2()) { permissions ->
        onPermissionsResult(this, permissions)
    }


    private fun setButtonOnClickListeners() {


        buttonEditSaveProfile!!.setOnClickListener {

            // Before the profile editor opens, the names of the active profile and preset for the
            // current band mode are recorded, so they are still known after everything is
            // deactivated below.
            if (StaticDynamicProcessing.band5) {
                if (StaticProfile.activeProfile != null && StaticProfile.activeProfile!!.isActive) {
                    StaticProfile.activeProfileBefore = StaticProfile.activeProfile!!.name
                    StaticProfile.profileWasActive = true
                }
                if (StaticStandardEqualizerPresets.activeEqualizerPreset != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticStandardEqualizerPresets.activeEqualizerPreset!!.name
                }
                // In 5 band mode, standard and custom preset names share the single
                // activPresetBefore field. If both presets are set, the custom name wins because
                // it is written last.
                if (StaticCustomEqualizerPresets.activeCustomEqualizerPreset != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.name
                }

                // All six preset and profile groups are deactivated in both band modes, so the
                // profile editor opens with nothing active.
                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10BandProfile.setProfilesInActive()
                StaticProfile.setProfilesInActive()
            }
            else {
                if (Static10BandProfile.activeProfile != null && Static10BandProfile.activeProfile!!.isActive) {
                    Static10BandProfile.activeProfileBefore = Static10BandProfile.activeProfile!!.name
                    Static10BandProfile.profileWasActive = true
                }
                if (Static10StandardPresets.active10Preset != null) {
                    Static10StandardPresets.active10StandardPresetBefore = Static10StandardPresets.active10Preset!!.name
                }
                if (Static10CustomPresets.active10Preset != null) {
                    Static10CustomPresets.active10PresetBefore = Static10CustomPresets.active10Preset!!.name
                }

                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10BandProfile.setProfilesInActive()
                StaticProfile.setProfilesInActive()
            }
            if (StaticDynamicProcessing.foregroundService != null) {
                if (h0.a_2.a(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    && h0.a_2.a(
                        this,
                        Manifest.permission.FOREGROUND_SERVICE
                    ) == PackageManager.PERMISSION_GRANTED
                    && h0.a_2.a(
                        this,
                        Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Only when all three permissions compare as granted, a fresh Intent with
                    // action "StopService" is sent to ForegroundDynamicProcessing, and the
                    // reference is then cleared so later checks treat the service as gone.
                    StaticDynamicProcessing.foregroundService = Intent(
                        this,
                        ForegroundDynamicProcessing::class.java
                    )
                    StaticDynamicProcessing.foregroundService!!.action = ("StopService")
                    startForegroundService(StaticDynamicProcessing.foregroundService)
                    StaticDynamicProcessing.foregroundService = null
                } else {
                    requestMultiplePermissions.a(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                        )
                    )
                }
            }
            // Request code 0 tells this result apart from the preset editor's request code 1.
            startActivityForResult(Intent(mainContext, ProfileActivity::class.java), 0)
        }

        // Unlike the profile button, this one also sets wasEqualizerActive whenever a preset was
        // active. It deactivates everything only after the service check.
        buttonEditPreset!!.setOnClickListener {
            if (StaticDynamicProcessing.band5) {
                if (StaticProfile.activeProfile != null && StaticProfile.activeProfile!!.isActive) {
                    StaticProfile.activeProfileBefore = StaticProfile.activeProfile!!.name
                    StaticProfile.profileWasActive = true
                }
                if (StaticStandardEqualizerPresets.activeEqualizerPreset != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticStandardEqualizerPresets.activeEqualizerPreset!!.name
                    wasEqualizerActive = true
                }
                if (StaticCustomEqualizerPresets.activeCustomEqualizerPreset != null) {
                    StaticStandardEqualizerPresets.activPresetBefore = StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.name
                    wasEqualizerActive = true
                }
            } else {
                if (Static10BandProfile.activeProfile != null && Static10BandProfile.activeProfile!!.isActive) {
                    Static10BandProfile.activeProfileBefore = Static10BandProfile.activeProfile!!.name
                    Static10BandProfile.profileWasActive = true
                }
                if (Static10StandardPresets.active10Preset != null) {
                    Static10StandardPresets.active10StandardPresetBefore = Static10StandardPresets.active10Preset!!.name
                    wasEqualizerActive = true
                }
                if (Static10CustomPresets.active10Preset != null) {
                    Static10CustomPresets.active10PresetBefore = Static10CustomPresets.active10Preset!!.name
                    wasEqualizerActive = true
                }
            }
            if (StaticDynamicProcessing.foregroundService != null) {
                if (h0.a_2.a(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    && h0.a_2.a(
                        this,
                        Manifest.permission.FOREGROUND_SERVICE
                    ) == PackageManager.PERMISSION_GRANTED
                    && h0.a_2.a(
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
                    requestMultiplePermissions.a(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                        )
                    )
                }
            }
                // Deactivation runs after the stop request, so the service is asked to stop before
                // the editor opens.
                StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
                StaticStandardEqualizerPresets.setEqualizerPresetInActive()
                Static10CustomPresets.set10CustomEqualizerPresetInActive()
                Static10StandardPresets.set10StandardEqualizerPresetInActive()
                Static10BandProfile.setProfilesInActive()
                StaticProfile.setProfilesInActive()
                startActivityForResult(
                    Intent(
                        mainContext,
                        CustomEqualizerActivity::class.java
                    ), 1
                )
        }
    }

    /**
     * In both modes StaticDynamicProcessing.setEqualizer() runs only while dynamic is null, so
     * repeated calls do not recreate it.
     */
    private fun setEqualizer() {
        if (!StaticDynamicProcessing.band5) {
            logger.f {"setEqualizer: 10 band!"}
            if (StaticDynamicProcessing.dynamic == null) {
                StaticDynamicProcessing.setEqualizer()
            }
        }
        else {
            logger.f {"setEqualizer: 5 band!"}

            if (StaticDynamicProcessing.dynamic == null) {
                StaticDynamicProcessing.setEqualizer()
            }
            // A throwaway MediaPlayer session hosts a priority 0 Equalizer that is used only to
            // read the device's band and preset data.
            try {
                val mediaPlayer = MediaPlayer()
                val equalizer =
                    android.media.audiofx.Equalizer(0, mediaPlayer.audioSessionId)

                logger.f {"setEqualizer: equalizer.numberOfBands"}

                // Center frequencies and presets are read only on devices reporting exactly 5
                // bands. Any other band count leaves the fields unchanged.
                if (equalizer.numberOfBands.toInt() == 5) {
                    centerFrequenzA = equalizer.getCenterFreq(bandIndexA)
                    centerFrequenzB = equalizer.getCenterFreq(bandIndexB)
                    centerFrequenzC = equalizer.getCenterFreq(bandIndexC)
                    centerFrequenzD = equalizer.getCenterFreq(bandIndexD)
                    centerFrequenzE = equalizer.getCenterFreq(bandIndexE)
                    centerFrequenzA += 40000

                    val numberPresets = equalizer.numberOfPresets.toInt()

                    // Device presets are enumerated only while the list is null, then saved to
                    // XML. After that, the existing list is kept.
                    if (StaticStandardEqualizerPresets.equalizerPresetArrayList == null) {
                        StaticStandardEqualizerPresets.equalizerPresetArrayList = ArrayList()

                        for (i in 0 until numberPresets) {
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
                        // mainContext and xmlTool must be set before this runs, or !! throws.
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

    private fun setEqualizerSpinner() {
        setEqualizer()

        // The spinner is driven by this value. When several presets are active, the last one found
        // wins, and custom presets are scanned after standard ones.
        var idActivePreset = -1

        if (!StaticDynamicProcessing.band5) {

            stringEqPresets = ArrayList()

            // 10 band standard presets are loaded from XML only when the list is missing or empty.
            // The loop below uses !!, so the load must leave the list non-null.
            if (
                Static10StandardPresets.standard10PresetArrayList == null ||
                Static10StandardPresets.standard10PresetArrayList!!.isEmpty()

            ) {
                xmlTool!!.load10BandStandardEqualizerPresetsFromXml(
                    applicationContext
                )
            }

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

            // Custom entries are appended after the standard names, so their spinner positions
            // follow the standard ones.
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
                // setEqualizer() runs again here so that a 5 band device can fill the list before
                // the XML load.
                setEqualizer()
                xmlTool!!.loadEqualizerPresetsFromXml(
                    applicationContext
                )
            }
            // If the standard list is still null, the NullPointerException is swallowed, and the
            // spinner shows only custom presets.
            try {
                for (preset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                    stringEqPresets!!.add(preset.name)
                    if (preset.isActive) {
                        idActivePreset = preset.number
                    }
                }
            } catch (npe: NullPointerException) {
            }
            // customEqualizerPresets must be non-null here, or !! throws.
            if (StaticCustomEqualizerPresets.customEqualizerPresets!!.isNotEmpty()) {
                for (preset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                    stringEqPresets!!.add(preset.name)
                    if (preset.isActive) {
                        idActivePreset = preset.number
                    }
                }
            }
        }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            stringEqPresets!!
        )

        adapter.setDropDownViewResource(R.layout.spinner_style)

        spinnerEqualizerPresets!!.adapter = adapter

        // idActivePreset is compared with a spinner position, so a preset's number is treated as
        // its index in stringEqPresets. The spinner is moved only when a preset is active and not
        // already selected.
        if (idActivePreset >= 0) {
            if (spinnerEqualizerPresets!!.selectedItemPosition != idActivePreset) {
                setPresetSpinnerToActivePreset()
            }
        }
        // The seekbars are refreshed on every call, whether or not the selection changed.
        setPresetSeekbars()
    }

    private fun setImageViewOnClickListeners() {
        imageInfoNoiseReduction.setOnClickListener {
            val builder = AlertDialog.Builder(this).setMessage(
                R.string.infoNoiseReduction
            )

            builder.setTitle(R.string.info)
            builder.setIcon(R.drawable.ic_info)
            builder.setPositiveButton(
                getString(R.string.read),
                null
            )
            val dialog: androidx.appcompat.app.AlertDialog = builder.create()

            // getButton returns null until the dialog is shown, so the listener is attached in
            // onShow. Replacing the button's click handler keeps the dialog open while the how-to
            // screen starts.
            dialog.setOnShowListener {
                dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener {
                        startActivity(
                            Intent(
                                this,
                                HowToNoiseReductionActivity::class.java
                            )
                        )
                    }
            }
            dialog.show()
        }
        imageInfoProfile!!.setOnClickListener {
            val builder = AlertDialog.Builder(this)
                .setMessage(R.string.info01)

            builder.setTitle(R.string.info)
            builder.setIcon(R.drawable.ic_info)

            val dialog: androidx.appcompat.app.AlertDialog = builder.create()

            dialog.show()
        }
        imageInfoPreset!!.setOnClickListener {
            val builder = AlertDialog.Builder(this)
                .setMessage(R.string.info02)

            builder.setTitle(R.string.info)
            builder.setIcon(R.drawable.ic_info)

            val dialog: androidx.appcompat.app.AlertDialog = builder.create()

            dialog.show()
        }
    }
}
