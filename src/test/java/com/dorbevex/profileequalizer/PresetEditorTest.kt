/*
 * Robolectric tests that drive CustomEqualizerActivity in the 10-band and 5-band modes. Each test
 * builds the editor through open, which resets the shared static preset lists and reloads them
 * from XML. It then drags bars, clicks buttons or picks spinner items, and checks the static
 * lists, view texts, toasts, dialogs and the service intents the application recorded. The statics
 * are process-wide, so each loop pass reopens the editor and restoreStatics resets them after each
 * test. Every UI helper ends with idle so work the activity posts to the main looper has run
 * before the asserts.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.widget.Button
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dorbevex.profileequalizer.Static.*
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset
import com.dorbevex.profileequalizer.service.ForegroundServiceCustomDynamic
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The preset editor (jobs 13-18, 24) in 10-band and 5-band mode, free version. */
@RunWith(RobolectricTestRunner::class)
class PresetEditorTest {
    /**
     * The application is the context the loaders read from and the place whose shadow records
     * started services and granted permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the paused main looper; without it, handler work posted by a click
     * or drag would still be pending when the asserts run.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    /**
     * The statics outlive each test, so this puts back empty custom lists, fine adjustment off,
     * step size 1 and 5-band mode before the next test.
     */
    @After
    fun restoreStatics() {
        Static10CustomPresets.custom10PresetArrayList = ArrayList()
        StaticCustomEqualizerPresets.customEqualizerPresets = ArrayList()
        StaticOptions.fineAdjustmentEq = false
        StaticOptions.selectedStepSize = "stepSize1"
        StaticDynamicProcessing.band5 = true
    }

    /**
     * Loads the statics from XML as the app does (bundled defaults, device presets for 5 bands),
     * adds the [customs] of the mode and opens the editor with "Rock" active, as the main screen's
     * button leaves it.
     */
    private fun open(band5: Boolean, customs: List<String> = emptyList(), stepSize: String = "stepSize1"): CustomEqualizerActivity {
        // Fine adjustment is switched on for every opened editor, so the level buttons in
        // fineAdjustmentMovesTheSelectedBandByTheStepSize can be used.
        StaticDynamicProcessing.band5 = band5
        StaticOptions.fineAdjustmentEq = true
        StaticOptions.selectedStepSize = stepSize
        // The lists are emptied or nulled before loading so presets from an earlier loop pass or
        // test don't carry into this one.
        Static10CustomPresets.custom10PresetArrayList = ArrayList()
        StaticCustomEqualizerPresets.customEqualizerPresets = null
        Static10StandardPresets.standard10PresetArrayList = null
        StaticStandardEqualizerPresets.equalizerPresetArrayList = null
        XmlTool().loadAllXmlToStatic(app)
        StaticStandardEqualizerPresets.getActiveEqualizerPreset()
        for (name in customs) {
            // A custom preset's id follows on from the mode's standard count plus the customs
            // already added; with 9 standard presets, "A", "B" and "C" would get 9, 10 and 11.
            val standard = if (band5) StaticStandardEqualizerPresets.equalizerPresetArrayList!!.size else Static10StandardPresets.standard10PresetArrayList!!.size
            if (band5) StaticCustomEqualizerPresets.customEqualizerPresets!!.add(CustomEqualizerPreset(
                standard + StaticCustomEqualizerPresets.customEqualizerPresets!!.size, name, false, 10, 10, 10, 10, 10))
            else Static10CustomPresets.custom10PresetArrayList.add(TenBandCustomPreset(standard + Static10CustomPresets.custom10PresetArrayList.size,
                name, false, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f))
        }
        // Both the 10-band and 5-band "before" names are set to Rock, which is what
        // openingStartsTheServiceAndAppliesTheActiveOrPickedPreset expects the spinner to show.
        Static10StandardPresets.active10StandardPresetBefore = "Rock"
        StaticStandardEqualizerPresets.activPresetBefore = "Rock"
        // Granted before setup, because opening starts the service and the first test reads its
        // StartService intent right away.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(CustomEqualizerActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * The !! fails the test at once when the id isn't in the current mode's layout.
     */
    private fun bar(a: Activity, id: Int) = a.findViewById<SeekBar>(id)!!

    /** A drag: the touch attaches the band's change listener, which then gets the user's progress. */
    private fun drag(bar: SeekBar, progress: Int) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        bar.progress = progress
        // Setting progress in code doesn't reach the listener as a user change, so the listener
        // attached by the touch is called directly with fromUser true.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
        idle()
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<Button>(id)!!.performClick()
        idle()
    }

    /**
     * Lists the mode's custom preset names in stored order, so tests can check both content and
     * position.
     */
    private fun customNames(band5: Boolean) = if (band5) StaticCustomEqualizerPresets.customEqualizerPresets!!.map { it.name }
        else Static10CustomPresets.custom10PresetArrayList.map { it.name }

    @Test
    fun openingStartsTheServiceAndAppliesTheActiveOrPickedPreset() {
        for (band5 in listOf(false, true)) {
            val a = open(band5)
            assertEquals("Rock", a.spinnerPresets!!.selectedItem.toString())
            // With step size 1 the progress counts whole dB, so Rock's first band at progress 5
            // shows "5 dB" and gives a level of 5f.
            assertEquals(5, bar(a, if (band5) R.id.seekBarBand60 else R.id.seekBarBand1).progress)
            assertEquals("5 dB", (if (band5) a.textViewLevelBand60 else a.textViewLevel1).text.toString())
            assertEquals(5f, if (band5) StaticDynamicProcessing.levelA else StaticDynamicProcessing.level1)
            assertEquals("StartService", shadowOf(app).nextStartedService.action)
            // the mode's own settings mark the equalizer on; the options in the 5-band list stay
            val settings = if (band5) StaticEqualizerSettings.equalizerSettings!!.associate { it.name to it.isSetting }
                else Static10BandEqSettings.equalizerSettings!!.associate { it.name to it.isSetting }
            assertEquals(true, settings["isActive"])
            if (band5) assertEquals(false, settings["fineAdjustmentProf"])
            // picking another preset applies it live
            select(a, "Flat")
            assertEquals(0, bar(a, if (band5) R.id.seekBarBand60 else R.id.seekBarBand1).progress)
            assertEquals(0f, if (band5) StaticDynamicProcessing.levelA else StaticDynamicProcessing.level1)
        }
    }

    /**
     * Levels in a stored preset are ten times the dB value: a drag to 7 stores 70 in levelB or
     * band2, while the live level gets 7f.
     */
    @Test
    fun draggingABandMakesTheStandardPresetACustomOneAndAppliesItLive() {
        for (band5 in listOf(false, true)) {
            val a = open(band5)
            drag(bar(a, if (band5) R.id.seekBarBand230 else R.id.seekBarBand2), 7)
            assertEquals(listOf("Custom Preset"), customNames(band5))
            assertEquals("Custom Preset", a.spinnerPresets!!.selectedItem.toString())
            assertEquals("7 dB", (if (band5) a.textViewLevelBand230 else a.textViewLevel2).text.toString())
            if (band5) assertEquals(70, StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelB)
            else assertEquals(70f, Static10CustomPresets.getActive10Preset()!!.band2)
            assertEquals(7f, if (band5) StaticDynamicProcessing.levelB else StaticDynamicProcessing.level2)
            // a further drag changes the custom preset's levels
            drag(bar(a, if (band5) R.id.seekBarBand230 else R.id.seekBarBand2), -2)
            assertEquals(-2f, if (band5) StaticDynamicProcessing.levelB else StaticDynamicProcessing.level2)
            // The second drag edits the same custom preset in place, so there is still only one.
            assertEquals(1, customNames(band5).size)
        }
    }

    /**
     * With three customs already present, both a drag on a standard preset and the New button open
     * the pro-version dialog instead of adding a fourth. A fresh editor b is opened for the button
     * check because a still holds its dialog.
     */
    @Test
    fun theFourthCustomPresetOpensTheProVersionDialog() {
        for (band5 in listOf(false, true)) {
            val a = open(band5, customs = listOf("A", "B", "C"))
            drag(bar(a, if (band5) R.id.seekBarBand60 else R.id.seekBarBand1), 2)
            assertTrue(a.supportFragmentManager.findFragmentByTag("dialog") is PresetProVersionDialog)
            assertEquals(3, customNames(band5).size)
            val b = open(band5, customs = listOf("A", "B", "C"))
            click(b, R.id.buttonNewPreset)
            assertTrue(b.supportFragmentManager.findFragmentByTag("dialog") is PresetProVersionDialog)
            assertEquals(3, customNames(band5).size)
        }
    }

    @Test
    fun fineAdjustmentMovesTheSelectedBandByTheStepSize() {
        for (band5 in listOf(false, true)) {
            // At step size "stepSize05" one progress step is half a dB: from progress 10, one up
            // gives 11 and "5.5 dB", and two down give 9 and "4.5 dB"; replace strips the ".0" of
            // whole values.
            val a = open(band5, stepSize = "stepSize05")
            // Before any band is selected, both the up and the down buttons only show a toast.
            click(a, R.id.buttonLevleUpLeftEqAct)
            assertEquals(a.getString(R.string.selectFrequenzyFirstMessage), ShadowToast.getTextOfLatestToast())
            click(a, R.id.buttonLevleDownRightEqAct)
            assertEquals("please select band", ShadowToast.getTextOfLatestToast())
            click(a, if (band5) R.id.buttonSelectSeekBar230EqAct else R.id.buttonSelectSeekBar2EqAct)
            // A check mark on the band's select button shows it is the band the level buttons will
            // move.
            assertEquals("\u2714", (if (band5) a.buttonSelectLevel230 else a.buttonSelectLevel2).text.toString())
            val seekBar = bar(a, if (band5) R.id.seekBarBand230 else R.id.seekBarBand2)
            val label = if (band5) a.textViewLevelBand230 else a.textViewLevel2
            val start = seekBar.progress
            click(a, R.id.buttonLevleUpRightEqAct)
            assertEquals(start + 1, seekBar.progress)
            assertEquals("${(start + 1) / 2f} dB".replace(".0 ", " "), label.text.toString())
            click(a, R.id.buttonLevleDownLeftEqAct)
            click(a, R.id.buttonLevleDownLeftEqAct)
            assertEquals(start - 1, seekBar.progress)
            assertEquals("${(start - 1) / 2f} dB".replace(".0 ", " "), label.text.toString())
        }
    }

    private fun select(a: CustomEqualizerActivity, name: String) {
        val spinner = a.spinnerPresets!!
        // Picks the first position whose item equals name; if no item matches, first throws and
        // the test fails.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == name })
        idle()
    }

    /**
     * Saving takes its name from the edit text, so the name is typed before the save button is
     * clicked.
     */
    private fun save(a: CustomEqualizerActivity, name: String) {
        a.editTextSelectedPreset!!.setText(name)
        click(a, R.id.buttonSaveCustomPreset)
    }

    @Test
    fun saveRenamesOrRefusesANameClashResetAndNew() {
        for (band5 in listOf(false, true)) {
            val a = open(band5, customs = listOf("A", "B"))
            select(a, "A")
            save(a, "B")
            assertEquals(a.getString(R.string.PresetExists), ShadowToast.getTextOfLatestToast())
            save(a, "Rock")
            assertEquals(a.getString(R.string.PresetExists), ShadowToast.getTextOfLatestToast())
            // from a standard preset, a name of the mode's standard list makes no custom preset
            select(a, "Rock")
            save(a, if (band5) "Normal" else "Electronic")
            assertEquals(listOf("A", "B"), customNames(band5))
            select(a, "A")
            save(a, "Party")
            assertEquals(a.getString(R.string.PresetSaved), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("Party", "B"), customNames(band5))
            assertEquals("Party", a.spinnerPresets!!.selectedItem.toString())
            // reset goes back to the saved levels
            val seekBar = bar(a, if (band5) R.id.seekBarBand60 else R.id.seekBarBand1)
            val saved = seekBar.progress
            // A drag of 3 steps above the saved level, which reset must undo.
            drag(seekBar, saved + 3)
            click(a, R.id.buttonResetPreset)
            assertEquals(saved, seekBar.progress)
            click(a, R.id.buttonNewPreset)
            assertEquals(listOf("Party", "B", "Custom Preset"), customNames(band5))
            assertEquals("Custom Preset", a.spinnerPresets!!.selectedItem.toString())
        }
    }

    @Test
    fun deleteAsksAndRemovesACustomPresetAndRefusesAStandardOne() {
        for (band5 in listOf(false, true)) {
            val a = open(band5, customs = listOf("A"))
            // The editor opens on Rock, a standard preset, so the first delete is refused with a
            // toast.
            click(a, R.id.buttonDeletePreset)
            assertEquals(a.getString(R.string.StandartPresetsNotDeleted), ShadowToast.getTextOfLatestToast())
            select(a, "A")
            click(a, R.id.buttonDeletePreset)
            // The confirmation is shown as a DialogFragment tagged "Delete Preset Dialog", and its
            // AlertDialog message asks the user to confirm.
            val dialog = (a.supportFragmentManager.findFragmentByTag("Delete Preset Dialog") as CustomEqualizerActivity.DeleteDialog).dialog as AlertDialog
            assertEquals(a.getString(R.string.ReallyDeletePreset), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            Thread.sleep(700) // WaitThread polls every 500 ms, then refreshes the spinner
            idle()
            assertEquals(emptyList<String>(), customNames(band5))
            // The deleted name is gone both from the static list and from the spinner's items.
            assertFalse((0 until a.spinnerPresets!!.count).any { a.spinnerPresets!!.getItemAtPosition(it) == "A" })
        }
    }

    @Test
    fun backSavesStopsTheServiceAndFinishesWithAResult() {
        for (band5 in listOf(false, true)) {
            val a = open(band5)
            // Clearing the recorded services makes nextStartedService return the intent sent by
            // back, not the start from open.
            shadowOf(app).clearStartedServices()
            // The file is deleted first so its existence after back shows back wrote it; the same
            // 10-band file is checked in both modes.
            val saved = java.io.File(app.cacheDir, "tenband_cpresets.xml")
            saved.delete()
            @Suppress("DEPRECATION") a.onBackPressed()
            idle()
            assertEquals("StopService", shadowOf(app).nextStartedService.action)
            assertTrue(a.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
            assertTrue(saved.exists())
        }
    }

    @Test
    fun theEditorsServiceKeepsTheProcessingWithANotificationUntilStopped() {
        val a = open(band5 = false)
        val start = shadowOf(app).nextStartedService
        // The service is built from the editor's own start intent and given start id 1, then
        // checked for the foreground flag, a notification and enabled dynamics processing.
        val service = Robolectric.buildService(ForegroundServiceCustomDynamic::class.java, start).create().startCommand(0, 1).get()
        assertTrue(StaticDynamicProcessing.isForegroundServiceActive)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(StaticDynamicProcessing.dynamic!!.enabled)
        @Suppress("DEPRECATION") a.onBackPressed()
        // Robolectric only records the stop intent sent by back, so it is delivered to the service
        // by hand with start id 2.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        assertFalse(StaticDynamicProcessing.isForegroundServiceActive)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun fromTheMainScreensButtonAndBackTheMainScreenListsTheNewPreset() {
        // Cached files and the main screen's statics are cleared so MainActivity goes through its
        // first start.
        app.cacheDir.listFiles()?.forEach { it.delete() }
        StaticStandardEqualizerPresets.equalizerPresetArrayList = null
        StaticCustomEqualizerPresets.customEqualizerPresets = null
        Static10BandSwitch.tenBandSwitch = null
        StaticDynamicProcessing.dynamic = null
        StaticDynamicProcessing.foregroundService = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to 5 s until startup ends, idling the looper between polls.
        while (main.getStartup() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        click(main, R.id.buttonCreatePreset)
        val request = shadowOf(main).nextStartedActivityForResult
        // The main screen opens the editor for a result with request code 1.
        assertEquals(1, request.requestCode)
        val editor = Robolectric.buildActivity(CustomEqualizerActivity::class.java, request.intent).setup().get()
        idle()
        // The 5-band bar is used, and its drag creates the "Custom Preset" the main screen's
        // spinner must list afterwards.
        drag(bar(editor, R.id.seekBarBand230), 7)
        @Suppress("DEPRECATION") editor.onBackPressed()
        // Hands the editor's result code and intent back to the main activity as its activity
        // result.
        shadowOf(main).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idle()
        val spinner = main.findViewById<Spinner>(R.id.spinnerEqualizerPreset)!!
        assertTrue((0 until spinner.count).any { spinner.getItemAtPosition(it) == "Custom Preset" })
    }
}
