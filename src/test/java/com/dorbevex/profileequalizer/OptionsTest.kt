/*
 * Checks that OptionsActivity's switches and step-size spinner write StaticOptions and the saved
 * equalizer settings, and that its drawer items save the band mode. It also checks how the main
 * screen and preset editor react to options, and that each info dialog shows its text. Before each
 * test, the cache is emptied, the settings statics are nulled and everything is loaded through
 * XmlTool. After each test, restoreOptions puts the StaticOptions fields back because they outlive
 * the test. settingsOnAFreshLoad nulls and reloads the equalizer settings so assertions read what
 * was saved.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.app.Activity
import android.view.View
import android.app.Application
import android.content.DialogInterface
import android.widget.Button
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dorbevex.profileequalizer.Static.Static10BandProfileSettings
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfileSettings
import com.dorbevex.profileequalizer.dialogs.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationView
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper

@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    private lateinit var app: Application
    private val xmlTool = XmlTool()

    /** A first run's statics, loaded through XmlTool from the bundled defaults as the main screen does. */
    @Before
    fun loadDefaults() {
        app = RuntimeEnvironment.getApplication()
        app.cacheDir.listFiles()?.forEach { it.delete() }
        StaticEqualizerSettings.equalizerSettings = null
        StaticProfileSettings.profileSettings = null
        Static10BandProfileSettings.profileSettings = null
        Static10BandSwitch.tenBandSwitch = null
        xmlTool.loadAllXmlToStatic(app)
        // Ten-band profile settings are loaded on their own call; the first test indexes them with
        // !!.
        xmlTool.load10BandProfileSettingsFromXml(app)
    }

    @After
    fun restoreOptions() {
        // Visualizer on and stepSize1 are the restored values; the other listed options go back to
        // off.
        StaticOptions.fineAdjustmentEq = false; StaticOptions.fineAdjustmentProf = false; StaticOptions.isNoiseReductionOn = false
        StaticOptions.isBluetoothListeningProfileActivated = false; StaticOptions.isOnlyEq = false; StaticOptions.isVisualizerOn = true
        StaticOptions.selectedStepSize = "stepSize1"
    }

    /**
     * associate keeps the last entry when two settings share a name.
     */
    private fun settingsOnAFreshLoad(): Map<String, Boolean> {
        StaticEqualizerSettings.equalizerSettings = null
        xmlTool.loadEqualizerSettingsFromXml(app)
        return StaticEqualizerSettings.equalizerSettings!!.associate { it.name to it.isSetting }
    }

    @Test
    fun eachOptionChangesItsStaticOptionAndIsReadBackFromXml() {
        // RECORD_AUDIO is granted so that turning the visualizer on does not flip back, as
        // visualizerWithoutRecordAudioFlipsBackAndAsksForIt shows it does without it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(OptionsActivity::class.java).setup().get()
        // Each switch is clicked once. Only the visualizer starts on, so afterwards the first five
        // are on and the visualizer is off.
        for (id in listOf(R.id.switchFineAdjustmentEqOptAct, R.id.switchFineAdjustmentProfileOptAct, R.id.switchNoiseReductionOptAct,
                R.id.switchBTProfileOptions, R.id.switchOnlyEqOptAct, R.id.switchVisualizerOptAct)) {
            activity.requireViewById<MaterialSwitch>(id).performClick()
        }
        // Position 3 selects stepSize01, after stepSize1, stepSize05 and stepSize02.
        activity.requireViewById<Spinner>(R.id.spinnerStepSizeOptionsAct).setSelection(3)
        shadowOf(getMainLooper()).idle()

        assertTrue(StaticOptions.fineAdjustmentEq && StaticOptions.fineAdjustmentProf && StaticOptions.isNoiseReductionOn
                && StaticOptions.isBluetoothListeningProfileActivated && StaticOptions.isOnlyEq)
        assertFalse(StaticOptions.isVisualizerOn) // on in the defaults
        assertEquals("stepSize01", StaticOptions.selectedStepSize)
        // Exactly one step-size flag is saved true. isActive and NoiseReductionMain are not
        // touched by these controls and stay false.
        assertEquals(mapOf("isActive" to false, "stepSize1" to false, "stepSize05" to false, "stepSize02" to false, "stepSize01" to true,
                "fineAdjustmentEq" to true, "fineAdjustmentProf" to true, "NoiseReduction" to true, "NoiseReductionMain" to false,
                "bluetoothProfileActivated" to true, "onlyEq" to true, "visualizer" to false), settingsOnAFreshLoad())

        // visualizer back on with the permission; Bluetooth auto-select off also unbinds every profile
        StaticProfileSettings.profileSettings!![0].isSetting = true
        Static10BandProfileSettings.profileSettings!![0].isSetting = true
        // The second clicks turn the visualizer back on and the Bluetooth option off.
        activity.requireViewById<MaterialSwitch>(R.id.switchVisualizerOptAct).performClick()
        activity.requireViewById<MaterialSwitch>(R.id.switchBTProfileOptions).performClick()
        assertTrue(StaticOptions.isVisualizerOn)
        assertFalse(StaticOptions.isBluetoothListeningProfileActivated)
        val fresh = settingsOnAFreshLoad()
        assertTrue(fresh["visualizer"]!!)
        assertFalse(fresh["bluetoothProfileActivated"]!!)
        StaticProfileSettings.profileSettings = null
        Static10BandProfileSettings.profileSettings = null
        xmlTool.loadProfileSettingsFromXml(app)
        xmlTool.load10BandProfileSettingsFromXml(app)
        // After a reload, the first entry of both profile-settings lists reads false, so the
        // unbinding was saved.
        assertFalse(StaticProfileSettings.profileSettings!![0].isSetting || Static10BandProfileSettings.profileSettings!![0].isSetting)
    }

    @Test
    fun optionsOpenedFromTheMainDrawerShowTheirSectionsOnReturn() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Built without waiting on the startup flag; idle only drains the looper.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        main.requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.Options, 0)
        val started = shadowOf(main).nextStartedActivityForResult
        // Options is started with request code 2.
        assertEquals(2, started.requestCode)
        val options = Robolectric.buildActivity(OptionsActivity::class.java, started.intent).setup().get()
        for (id in listOf(R.id.switchNoiseReductionOptAct, R.id.switchOnlyEqOptAct, R.id.switchVisualizerOptAct, R.id.switchFineAdjustmentEqOptAct)) {
            options.requireViewById<MaterialSwitch>(id).performClick()
        }
        // Position 1 selects stepSize05.
        options.requireViewById<Spinner>(R.id.spinnerStepSizeOptionsAct).setSelection(1)
        shadowOf(getMainLooper()).idle()
        options.finish()
        // Even a RESULT_CANCELED reply makes the main screen reread options. Noise reduction
        // shows, and only-equalizer hides the profile section and the visualizer section.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(R.id.constraintMainNoiseReduction,
            R.id.constraintProfileMainAct, R.id.constraintMainVisalization).map { main.requireViewById<View>(it).visibility })

        // the preset editor, opened from the main screen, moves a selected band by 0.5 dB a click
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.requireViewById<Button>(R.id.buttonCreatePreset).performClick()
        val editor = Robolectric.buildActivity(CustomEqualizerActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        editor.requireViewById<Button>(R.id.buttonSelectSeekBar230EqAct).performClick()
        val band = editor.requireViewById<SeekBar>(R.id.seekBarBand230)
        // The band is selected first, then moved up one step.
        editor.requireViewById<Button>(R.id.buttonLevleUpRightEqAct).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(30, 1), listOf(band.max, band.progress)) // +-15 dB in 0.5 dB steps, from the flat 0
        assertEquals("0.5 dB", editor.textViewLevelBand230.text.toString())
    }

    @Test
    fun visualizerWithoutRecordAudioFlipsBackAndAsksForIt() {
        // RECORD_AUDIO is not granted in this test.
        val activity = Robolectric.buildActivity(OptionsActivity::class.java).setup().get()
        val visualizer = activity.requireViewById<MaterialSwitch>(R.id.switchVisualizerOptAct)
        assertTrue(visualizer.isChecked)
        visualizer.performClick() // off needs no permission
        // Turning the visualizer back on without the permission flips the switch off again and
        // saves false. A toast appears and RECORD_AUDIO alone is requested.
        visualizer.performClick()
        assertFalse(visualizer.isChecked)
        assertFalse(StaticOptions.isVisualizerOn)
        assertFalse(settingsOnAFreshLoad()["visualizer"]!!)
        assertEquals(activity.getString(R.string.activateMicrophonePermission), ShadowToast.getTextOfLatestToast())
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
    }

    @Test
    fun drawerBandItemsSaveTheBandModeAndFinish() {
        val activity = Robolectric.buildActivity(OptionsActivity::class.java).setup().get()
        val menu = activity.requireViewById<NavigationView>(R.id.nav_view_options).menu
        // Each band item saves the single switch entry. The ten-band item is expected to finish
        // the activity.
        menu.performIdentifierAction(R.id.TenBandEqualizer, 0)
        assertTrue(activity.isFinishing)
        Static10BandSwitch.tenBandSwitch = null
        xmlTool.loadSwitch10BandFromXml(app)
        assertTrue(Static10BandSwitch.tenBandSwitch!!.single().active)
        menu.performIdentifierAction(R.id.FiveBandEqualizer, 0)
        Static10BandSwitch.tenBandSwitch = null
        xmlTool.loadSwitch10BandFromXml(app)
        assertFalse(Static10BandSwitch.tenBandSwitch!!.single().active)
    }

    @Test
    fun eachDialogShowsItsTextAndClosesOnOk() {
        // A bare AppCompatActivity hosts each dialog fragment under the tag d.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // InfoPresetActivityDialog reads band5 when it is built: once per band mode
        val dialogs = listOf<Pair<DialogFragment, Int>>(
            InfoPresetActivityDialog() to R.string.Info5BandEqAct,
            InfoPresetActivityDialog() to R.string.Info10BandEqProfAct,
            InfoNoiseReductionMainActivity() to R.string.InfoNoiseReduction,
            InfoPresetMainActivity() to R.string.InfoDialogPresetMain,
            InfoProfileMainActivity() to R.string.InfoProfileMain,
            InfoProfileActivityDialog() to R.string.InfoDialogProfileAvtivity,
            PresetProVersionDialog() to R.string.InfoMorePresets,
            ProfileProVersionDialog() to R.string.InfoMoreProfiles,
            UpdateBugDialog() to R.string.bugMessage)
        for ((fragment, text) in dialogs) {
            // band5 is false only for the ten-band info entry, so the same dialog class shows its
            // other text.
            StaticDynamicProcessing.band5 = text != R.string.Info10BandEqProfAct
            fragment.show(activity.supportFragmentManager, "d")
            shadowOf(getMainLooper()).idle()
            val dialog = fragment.dialog as AlertDialog
            assertEquals(activity.getString(text), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The positive button's width must match the alerDialogButtonWidth dimension.
            assertEquals(activity.resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth), dialog.getButton(DialogInterface.BUTTON_POSITIVE).width)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(getMainLooper()).idle()
            // Clicking the positive button must dismiss the dialog.
            assertFalse(dialog.isShowing)
        }
    }
}
