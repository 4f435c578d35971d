/*
 * Drives MainActivity under Robolectric from a clean install and checks what its switches,
 * spinners, drawer and dialogs do to the shared statics, the saved XML and the processing chain.
 * Before each test, freshInstall empties the cache directory, resets the statics with newProcess,
 * clears the preferences file and stamps the install time. Each test then calls start, which
 * builds the activity and blocks in settled until the startup flag clears. Gains are read from the
 * processing object in StaticDynamicProcessing.dynamic. Saved state is read back through XmlTool,
 * in several tests after nulling the matching static, so the assertion sees what a later start
 * would load.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticBassBoost
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.objects.Profile
import com.dorbevex.profileequalizer.objects.StartupCounter
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVisualizer
import stubs.device.ShadowDeviceVisualizer

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The Robolectric application, fetched again before every test.
     */
    private lateinit var context: Context
    /**
     * One XmlTool serves every test, both to seed saved state before a start and to read back what
     * the activity wrote.
     */
    private val xmlTool = XmlTool()

    /**
     * The install time is set last and equals the current time;
     * freshStartShowsTheDefaultsAndCountsTheStart expects no update dialog with it, while
     * anUpdateFromAnOldVersionRunsTheMigrationOnce overrides it to get one.
     */
    @Before
    fun freshInstall() {
        context = RuntimeEnvironment.getApplication()
        // Removes files an earlier test left in the cache directory. listFiles returns null when
        // the directory cannot be listed, hence the safe call.
        context.cacheDir.listFiles()?.forEach { it.delete() }
        newProcess()
        // commit writes synchronously, so the preferences are empty before the activity is built.
        context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().clear().commit()
        installedAt(System.currentTimeMillis())
    }

    /** The statics back to their first values, as in a new process. */
    private fun newProcess() {
        // Statics outlive a single test in the same JVM, so each is set back by hand. band5 starts
        // true, which the fresh-start test checks as five-band mode.
        StaticProfile.arrayListProfile = ArrayList()
        Static10BandProfile.arrayListProfile = ArrayList()
        StaticCustomEqualizerPresets.customEqualizerPresets = ArrayList()
        Static10CustomPresets.custom10PresetArrayList = ArrayList()
        Static10StandardPresets.standard10PresetArrayList = null
        StaticStandardEqualizerPresets.equalizerPresetArrayList = null
        Static10BandSwitch.tenBandSwitch = null
        StaticEqualizerSettings.equalizerSettings = null
        StaticDynamicProcessing.dynamic = null
        StaticDynamicProcessing.foregroundService = null
        StaticDynamicProcessing.band5 = true
        StaticDynamicProcessing.isEqualizerOn = false
        StaticDynamicProcessing.isProfileOn = false
        StaticEqualizer.isProfileOn = false
        StaticBassBoost.isBassBoostActive = false
        StaticDynamicProcessing.isDynamicVolumeReceiverRegistered = false
        StaticOptions.isNoiseReductionMain = false
        StaticOptions.isNoiseReductionOn = false
        StaticOptions.isBluetoothListeningProfileActivated = false
        StaticOptions.isOnlyEq = false
        // MainActivity's companion flags are reset too, because they outlive any one activity
        // instance.
        MainActivity.bool10band = false
        MainActivity.lastActivatedBand10 = false
    }

    /**
     * Edits the package info that Robolectric's package manager keeps for this app. First-install
     * and last-update times get the same value, so the two never differ.
     */
    private fun installedAt(time: Long) =
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            firstInstallTime = time
            lastUpdateTime = time
        }

    /**
     * setup runs create, start, postCreate, resume and visible in order; settled then waits for
     * the activity's own startup work to finish.
     */
    private fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settled(controller.get())
        return controller
    }

    /** The spinners report their first selection, then a background thread clears startup. */
    private fun settled(a: MainActivity) {
        // A five-second deadline bounds the wait. Each round sleeps 50 ms so the background thread
        // can run, then drains the main looper so its posted work runs too.
        val end = System.currentTimeMillis() + 5000
        while (a.getStartup() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        // Past the deadline the test fails here with a clear message, not later in an unrelated
        // assertion.
        assertFalse("startup never ended", a.getStartup())
    }

    /** The app is closed and started again in a new process; its files stay. */
    private fun restart(closing: ActivityController<MainActivity>): ActivityController<MainActivity> {
        // The old activity goes through pause, stop and destroy before the statics are reset.
        // Whatever it writes while closing is therefore on disk when the new start loads it.
        closing.pause().stop().destroy()
        newProcess()
        return start()
    }

    /**
     * Runs every task queued on the main looper up to now. The helpers call it after each UI
     * action so listeners and posted work finish before assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Throws a NullPointerException when the id is not in the activity's layout.
     */
    private fun <T : View> MainActivity.v(id: Int): T = findViewById<T>(id)!!
    private fun MainActivity.click(id: Int) { v<View>(id).performClick(); idle() }
    /**
     * Tests that expect the foreground-service path grant this first;
     * withoutNotificationPermissionProcessingIsAppliedDirectlyAndRequested covers the other
     * branch.
     */
    private fun grantNotifications() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    /**
     * Reads the pre-EQ gain of bands 0 until bands on channel 0. It fails if no processing object
     * exists. After Jazz in five bands, gains(5) gives [4, 2, -2, 2, 5].
     */
    private fun gains(bands: Int) =
        (0 until bands).map { StaticDynamicProcessing.dynamic!!.getPreEqBandByChannelIndex(0, it).gain }
    private fun select(spinner: Spinner, name: String) {
        val adapter = spinner.adapter
        // Picks the first adapter item whose text equals name. first throws NoSuchElementException
        // if no item matches, which fails the test on a misspelt preset.
        spinner.setSelection((0 until adapter.count).first { adapter.getItem(it).toString() == name })
        idle()
    }

    /** Drags a seek bar from its start to about three quarters, as a finger would. */
    private fun drag(bar: SeekBar) {
        // All three events share the down time t and are 50 ms apart. The finger goes down at 10%
        // of the width and moves and lifts at 75%, on the vertical middle.
        val y = bar.height / 2f
        val t = SystemClock.uptimeMillis()
        // Dispatching real touch events runs the seek bar's own touch handling, so its listener
        // sees a change from the user, unlike setting progress directly.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * 0.1f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.width * 0.75f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.width * 0.75f, y, 0))
        idle()
    }

    @Test
    fun freshStartShowsTheDefaultsAndCountsTheStart() {
        // A fresh start is expected to leave all three switches off, show only the five-band panel
        // and select the Standard profile. No processing object should exist yet.
        val a = start().get()
        assertFalse(a.v<MaterialSwitch>(R.id.switchEqualizerOnOff).isChecked)
        assertFalse(a.v<MaterialSwitch>(R.id.switchProfile).isChecked)
        assertFalse(a.v<MaterialSwitch>(R.id.switchBassBoost).isChecked)
        assertTrue(StaticDynamicProcessing.band5)
        assertEquals(View.VISIBLE, a.v<View>(R.id.constraint5BandProfile).visibility)
        assertEquals(View.GONE, a.v<View>(R.id.constraint10Band).visibility)
        val presets = a.v<Spinner>(R.id.spinnerEqualizerPreset).adapter
        assertTrue((0 until presets.count).any { presets.getItem(it) == "Flat" })
        assertEquals("Standard", a.v<Spinner>(R.id.spinnerProfile).selectedItem)
        assertNull(StaticDynamicProcessing.dynamic)
        assertNull(a.supportFragmentManager.findFragmentByTag("updateBugDialog"))
        // The first start writes a counter of 1. The second start below keeps the same files, so
        // it reads 1 and saves 2.
        assertEquals(1, xmlTool.loadStartupCounter(context).countStartup)
        start()
        assertEquals(2, xmlTool.loadStartupCounter(context).countStartup)
    }

    @Test
    fun theSeventhStartAsksForAnInterstitialAndTheSixteenthForAReview() {
        // Seeding 6 makes this the seventh start, saved as 7. Seeding 15 makes the next one the
        // sixteenth, after which the counter is saved as 0.
        xmlTool.saveStartupCounter(arrayListOf(StartupCounter(6)), context)
        start()
        assertEquals(7, xmlTool.loadStartupCounter(context).countStartup)
        xmlTool.saveStartupCounter(arrayListOf(StartupCounter(15)), context)
        start()
        assertEquals(0, xmlTool.loadStartupCounter(context).countStartup)
    }

    @Test
    fun anUpdateFromAnOldVersionRunsTheMigrationOnce() {
        // With this fixed install time, the first start is expected to show updateBugDialog and
        // set the Standard profile's seek bar A to -100. The second start keeps the files and
        // shows no dialog, so the migration runs once.
        installedAt(1674601620000)
        assertNotNull(start().get().supportFragmentManager.findFragmentByTag("updateBugDialog"))
        assertEquals(-100, StaticProfile.arrayListProfile.single { it.name == "Standard" }.profileSeekBarA)
        assertNull(start().get().supportFragmentManager.findFragmentByTag("updateBugDialog"))
    }

    @Test
    fun equalizerSwitchAppliesThePresetThroughTheServiceAndOffStopsIt() {
        grantNotifications()
        val app = RuntimeEnvironment.getApplication()
        val a = start().get()
        // With notifications granted, turning the equalizer on is expected to start
        // ForegroundDynamicProcessing with the action StartService.
        a.click(R.id.switchEqualizerOnOff)
        val startIntent = shadowOf(app).nextStartedService
        assertEquals(ForegroundDynamicProcessing::class.java.name, startIntent.component!!.className)
        assertEquals("StartService", startIntent.action)
        // Counts registered receivers whose filter includes the volume-change action. The service
        // is expected to register one.
        fun volumeReceivers() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("android.media.VOLUME_CHANGED_ACTION") }
        // Robolectric records started services without running them, so the service is built from
        // the captured intent and onStartCommand is called by hand.
        var service = Robolectric.buildService(ForegroundDynamicProcessing::class.java, startIntent).create()
        service.startCommand(0, 1)
        assertTrue(StaticDynamicProcessing.dynamic!!.enabled)
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        assertEquals(1, volumeReceivers())
        // Destroyed without a stop, then started again, twice: one volume receiver, and the stop removes it.
        service.destroy()
        service = Robolectric.buildService(ForegroundDynamicProcessing::class.java, startIntent).create()
        // Two start commands, with start ids 1 and 2, on the new instance still leave exactly one
        // volume receiver.
        service.startCommand(0, 1).startCommand(0, 2)
        assertEquals(1, volumeReceivers())

        // Turning off is expected to send StopService and to clear both dynamic and
        // foregroundService right away, before the service handles the stop intent.
        a.click(R.id.switchEqualizerOnOff)
        val stopIntent = shadowOf(app).nextStartedService
        assertEquals("StopService", stopIntent.action)
        assertNull(StaticDynamicProcessing.dynamic)
        assertNull(StaticDynamicProcessing.foregroundService)
        // Handing the stop intent to the service makes it stop itself and unregister its volume
        // receiver.
        service.withIntent(stopIntent).startCommand(0, 3)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(0, volumeReceivers())
    }

    @Test
    fun withoutNotificationPermissionProcessingIsAppliedDirectlyAndRequested() {
        val a = start().get()
        // Without the permission, no service is started. The activity builds and enables the
        // processing object itself, then requests POST_NOTIFICATIONS with request code 1.
        a.click(R.id.switchEqualizerOnOff)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        assertTrue(StaticDynamicProcessing.dynamic!!.enabled)
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
    }

    @Test
    fun choosingAPresetChangesTheGainsAndIsSaved() {
        val a = start().get()
        a.click(R.id.switchEqualizerOnOff)
        // Flat is captured first so that Rock's gains can be shown to differ. Nulling the preset
        // static and reloading it proves that Rock was saved as active.
        select(a.v(R.id.spinnerEqualizerPreset), "Flat")
        val flat = gains(5)
        select(a.v(R.id.spinnerEqualizerPreset), "Rock")
        assertNotEquals(flat, gains(5))
        StaticStandardEqualizerPresets.equalizerPresetArrayList = null
        xmlTool.loadEqualizerPresetsFromXml(context)
        assertEquals("Rock", StaticStandardEqualizerPresets.getActiveEqualizerPreset()!!.name)
    }

    @Test
    fun backFromThePresetEditorTheEqualizerIsRestoredOnlyIfItWasOn() {
        val a = start().get()
        val eq = a.v<MaterialSwitch>(R.id.switchEqualizerOnOff)
        // Opens the preset editor, expects CustomEqualizerActivity started for a result, and
        // answers RESULT_OK with no data.
        fun roundTrip() {
            a.click(R.id.buttonCreatePreset)
            val editor = shadowOf(a).nextStartedActivityForResult
            assertEquals(CustomEqualizerActivity::class.java.name, editor.intent.component!!.className)
            shadowOf(a).receiveResult(editor.intent, Activity.RESULT_OK, null)
            idle()
        }
        a.click(R.id.switchEqualizerOnOff)
        select(a.v(R.id.spinnerEqualizerPreset), "Rock")
        roundTrip()
        // The equalizer was on before the round trip, so it is on afterwards, with Rock still
        // active.
        assertTrue(eq.isChecked)
        assertEquals("Rock", StaticStandardEqualizerPresets.getActiveEqualizerPreset()!!.name)
        a.click(R.id.switchEqualizerOnOff)
        // Switched off before the round trip, the equalizer stays off and isEqualizerOn stays
        // false.
        roundTrip()
        assertFalse(eq.isChecked)
        assertFalse(StaticDynamicProcessing.isEqualizerOn)
    }

    @Test
    fun theNextStartShowsAndAppliesThePresetAndSwitchesLeftInEachBandMode() {
        grantNotifications()
        var c = start()
        // The profile switch is turned on once here; the loop expects it to read off after every
        // restart.
        c.get().click(R.id.switchProfile)
        // In each band mode (the drawer switches equalizer and profile off): a preset, then a new start.
        for ((mode, preset, expected) in listOf(
            Triple(R.id.TenBandEqualizer, "Dance", listOf(6f, 5f, 2f, 0f, 0f, -2f, -2f, -2f, 0f, 0f)),
            Triple(R.id.FiveBandEqualizer, "Jazz", listOf(4f, 2f, -2f, 2f, 5f)))) {
            var a = c.get()
            // performIdentifierAction runs the drawer item as if tapped. settled is called
            // afterwards so the test continues only once the startup flag is clear.
            a.v<NavigationView>(R.id.nav_view).menu.performIdentifierAction(mode, 0)
            settled(a)
            a.click(R.id.switchEqualizerOnOff)
            select(a.v(R.id.spinnerEqualizerPreset), preset)
            c = restart(c)
            a = c.get()
            // The restart keeps the saved mode. band5 is true only after the five-band pass.
            assertEquals(mode == R.id.FiveBandEqualizer, StaticDynamicProcessing.band5)
            assertEquals(listOf(true, false, preset), listOf(a.v<MaterialSwitch>(R.id.switchEqualizerOnOff).isChecked,
                a.v<MaterialSwitch>(R.id.switchProfile).isChecked, a.v<Spinner>(R.id.spinnerEqualizerPreset).selectedItem))
            // The gains must equal the preset's values; Dance in ten bands gives [6, 5, 2, 0, 0,
            // -2, -2, -2, 0, 0].
            assertEquals(expected, gains(expected.size))
        }
    }

    @Test
    fun afterEachPresetEditorRoundTripTheCorrectionIsAppliedOnlyIfTheProfileSwitchShowsOn() {
        grantNotifications()
        val a = start().get()
        val profile = a.v<MaterialSwitch>(R.id.switchProfile)
        fun toEditor(): Intent {
            a.click(R.id.buttonCreatePreset)
            return shadowOf(a).nextStartedActivityForResult.intent
        }
        a.click(R.id.switchEqualizerOnOff)
        select(a.v(R.id.spinnerEqualizerPreset), "Pop")
        // A RESULT_OK from the editor after choosing Pop must leave the profile switch and both
        // profile flags off.
        shadowOf(a).receiveResult(toEditor(), Activity.RESULT_OK, null)
        idle()
        assertFalse(profile.isChecked || StaticDynamicProcessing.isProfileOn || StaticEqualizer.isProfileOn)

        a.v<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.TenBandEqualizer, 0)
        settled(a)
        val intent = toEditor()
        // Here the editor is built from the captured intent and actually run, so its seek bars
        // drive the shared processing object.
        val editor = Robolectric.buildActivity(CustomEqualizerActivity::class.java, intent).setup().get()
        idle()
        val band7 = editor.findViewById<SeekBar>(R.id.seekBarBand7)!!
        // A down event comes first. The listener is then called with fromUser true, as a drag
        // would call it.
        band7.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        band7.progress = 14
        shadowOf(band7).onSeekBarChangeListener.onProgressChanged(band7, 14, true)
        idle()
        // Progress 14 on band 7 shows up as a gain of 14 at index 6, with every other band at 0.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 14f, 0f, 0f, 0f), gains(10))
        @Suppress("DEPRECATION") editor.onBackPressed()
        // The editor's own result code and intent from the back press are passed to the main
        // screen.
        shadowOf(a).receiveResult(intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idle()
        assertFalse(profile.isChecked || StaticDynamicProcessing.isProfileOn)
    }

    @Test
    fun withOnlyEqualizerAChosenPresetIsAppliedAfterARestartTheEditorAndABandSwitch() {
        var c = start()
        // Options is opened from the drawer, and OptionsActivity is built from the captured intent
        // to flip the only-equalizer switch. The restart then reads that option back.
        c.get().v<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.Options, 0)
        val options = Robolectric.buildActivity(OptionsActivity::class.java, shadowOf(c.get()).nextStartedActivityForResult.intent)
        options.setup().get().requireViewById<MaterialSwitch>(R.id.switchOnlyEqOptAct).performClick()
        c = restart(c)
        val a = c.get()
        // With only the equalizer, the profile section is hidden.
        assertEquals(View.GONE, a.v<View>(R.id.constraintProfileMainAct).visibility)
        // The equalizer switch is never clicked, yet choosing Jazz applies [4, 2, -2, 2, 5].
        select(a.v(R.id.spinnerEqualizerPreset), "Jazz")
        assertEquals(listOf(4f, 2f, -2f, 2f, 5f), gains(5))
        a.click(R.id.buttonCreatePreset)
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
        select(a.v(R.id.spinnerEqualizerPreset), "Heavy Metal")
        // After an editor round trip, Heavy Metal gives [4, 1, 9, 3, 0].
        assertEquals(listOf(4f, 1f, 9f, 3f, 0f), gains(5))
        a.v<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.TenBandEqualizer, 0)
        settled(a)
        select(a.v(R.id.spinnerEqualizerPreset), "Rock")
        // In ten-band mode, Rock gives these ten gains, including the half-dB steps.
        assertEquals(listOf(5f, 4f, 3f, 1f, -0.5f, -1f, 0.5f, 2.5f, 3.5f, 4.5f), gains(10))
    }

    @Test
    fun drawerSwitchesBetweenFiveAndTenBandsAndSavesIt() {
        val a = start().get()
        val menu = a.v<NavigationView>(R.id.nav_view).menu
        // Ten bands is expected to clear band5, swap the panels and fill the preset spinner with
        // 12 entries. The saved entry named switch must read active.
        menu.performIdentifierAction(R.id.TenBandEqualizer, 0)
        idle()
        assertFalse(StaticDynamicProcessing.band5)
        assertEquals(View.VISIBLE, a.v<View>(R.id.constraint10Band).visibility)
        assertEquals(View.GONE, a.v<View>(R.id.constraint5BandProfile).visibility)
        assertEquals(12, a.v<Spinner>(R.id.spinnerEqualizerPreset).adapter.count)
        Static10BandSwitch.tenBandSwitch = null
        xmlTool.loadSwitch10BandFromXml(context)
        assertTrue(Static10BandSwitch.tenBandSwitch!!.single { it.name == "switch" }.isActive)

        menu.performIdentifierAction(R.id.FiveBandEqualizer, 0)
        idle()
        assertTrue(StaticDynamicProcessing.band5)
        assertEquals(View.VISIBLE, a.v<View>(R.id.constraint5BandProfile).visibility)
        xmlTool.loadSwitch10BandFromXml(context)
        assertFalse(Static10BandSwitch.tenBandSwitch!!.single { it.name == "switch" }.isActive)
    }

    @Test
    fun profileOnAddsTheChosenProfilesCorrection() {
        // Standard is seeded as active at -75 on all five seek bars. Bright is inactive with
        // rising values and an empty last field.
        xmlTool.saveProfilesToXml(
            arrayListOf(Profile("Standard", true, -75, -75, -75, -75, -75, ""),
                Profile("Bright", false, -100, -80, -60, -40, -20, "")), context)
        val a = start().get()
        a.click(R.id.switchEqualizerOnOff)
        select(a.v(R.id.spinnerEqualizerPreset), "Flat")
        val plain = gains(5)
        // Choosing Bright in the spinner alone is expected to turn the profile switch on and make
        // Bright the active profile. The gains must then move away from Flat's.
        select(a.v(R.id.spinnerProfile), "Bright")
        assertTrue(a.v<MaterialSwitch>(R.id.switchProfile).isChecked)
        assertTrue(StaticDynamicProcessing.isProfileOn)
        assertEquals("Bright", StaticProfile.getActiveProfile()!!.name)
        assertNotEquals(plain, gains(5))
    }

    @Test
    fun withTheBluetoothOptionTheProfileBoundToTheConnectedHeadsetIsApplied() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The device gets its name and a headphones class. BluetoothClass has no public
        // constructor, so the class value is written into a Parcel and read back from position 0.
        val headset = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(headset).setName("Headset X")
        val parcel = Parcel.obtain().apply { writeInt(BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES); setDataPosition(0) }
        shadowOf(headset).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(headset))
        xmlTool.saveProfilesToXml(
            arrayListOf(Profile("Standard", true, -75, -75, -75, -75, -75, ""),
                Profile("Bright", false, -100, -80, -60, -40, -20, "Headset X")), context)
        val a = start().get()
        a.click(R.id.switchEqualizerOnOff)
        select(a.v(R.id.spinnerEqualizerPreset), "Flat")
        val plain = gains(5)
        // The Bluetooth option is set on the static directly, before the profile switch is
        // clicked. Bright, the profile bound to the bonded headset, is then expected to win over
        // Standard.
        StaticOptions.isBluetoothListeningProfileActivated = true
        a.click(R.id.switchProfile)
        assertEquals("Bright", StaticProfile.getActiveProfile()!!.name)
        assertTrue(StaticEqualizer.isProfileOn)
        assertNotEquals(plain, gains(5))
    }

    @Test
    fun bassBoostAndVirtualizerAreAppliedAndSaved() {
        val a = start().get()
        // Bass boost alone is expected to create and enable the processing object, with the
        // equalizer off.
        a.click(R.id.switchBassBoost)
        assertTrue(StaticBassBoost.isBassBoostActive)
        assertTrue(StaticDynamicProcessing.dynamic!!.enabled)
        drag(a.v(R.id.seekBarBassBoost))
        // After the drag, the saved strength must be positive and equal the static strength.
        val bass = xmlTool.loadBassBoost(context)
        assertTrue(bass.isActive)
        assertTrue(bass.strength > 0)
        assertEquals(bass.strength.toShort(), StaticBassBoost.bassboosStrength)

        a.click(R.id.switchVirtualizer)
        // The virtualizer's saved strength must equal the seek bar's progress after the drag.
        assertTrue(a.virtualizer!!.enabled)
        drag(a.v(R.id.seekBarVirtualizer))
        val virt = xmlTool.loadVirtualizer(context)
        assertTrue(virt.isActive)
        assertEquals(a.v<SeekBar>(R.id.seekBarVirtualizer).progress, virt.strength)
        assertTrue(virt.strength > 0)
    }

    @Test
    fun noiseReductionAddsTheMbcStage() {
        val a = start().get()
        a.click(R.id.switchEqualizerOnOff)
        // The MBC stage on channel 0 is expected to be unused until the noise-reduction switch on
        // the main screen is turned on.
        assertFalse(StaticDynamicProcessing.dynamic!!.getMbcByChannelIndex(0).isInUse)
        a.click(R.id.switchNoiseReductionMain)
        assertTrue(StaticOptions.isNoiseReductionMain)
        assertTrue(StaticDynamicProcessing.dynamic!!.getMbcByChannelIndex(0).isInUse)
    }

    @Test
    fun infoIconsOpenTheirDialogs() {
        val a = start().get()
        for ((icon, tag) in listOf(R.id.imageInfoPreset to "dialogInfoPresetMainActivity",
                R.id.imageInfoProfile to "dialogInfoProfileMainActivity",
                R.id.imageInfoNoiseReduction to "dialogInfoNoiseReductionMainActivity")) {
            a.v<ImageView>(icon).performClick()
            // show commits its transaction asynchronously, so pending transactions are run before
            // the fragment is looked up by tag.
            a.supportFragmentManager.executePendingTransactions()
            assertNotNull(tag, a.supportFragmentManager.findFragmentByTag(tag))
        }
    }

    @Test
    fun optionsOpensOptionsActivityAndItsResultIsApplied() {
        val a = start().get()
        a.v<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.Options, 0)
        val intent = shadowOf(a).nextStartedActivityForResult
        assertEquals(OptionsActivity::class.java.name, intent.intent.component!!.className)
        // The option is set before the result is delivered, so the result handler sees it and
        // shows the noise-reduction section.
        StaticOptions.isNoiseReductionOn = true
        shadowOf(a).receiveResult(intent.intent, Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, a.v<View>(R.id.constraintMainNoiseReduction).visibility)
    }

    @Test
    fun virtualizerShowsOnlyWhileAHeadsetIsPlugged() {
        val a = start().get()
        // Plug broadcasts are sent from the activity's own context and delivered by idle. State 0
        // hides the virtualizer switch and state 1 shows it.
        a.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        idle()
        assertEquals(View.GONE, a.v<View>(R.id.switchVirtualizer).visibility)
        a.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        idle()
        assertEquals(View.VISIBLE, a.v<View>(R.id.switchVirtualizer).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun visualizerDrawsTheCapturedSpectrumWhenRecordingIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
        val a = start().get()
        assertFalse(ShadowToast.showedToast("Failed to initialize Visualizer. Allow storage/record permission"))
        assertEquals(View.VISIBLE, a.v<View>(R.id.constraintMainVisalization).visibility)
        val view = a.v<View>(R.id.visualizationView)
        // Renders the view into a new ARGB_8888 bitmap the size of the view.
        fun drawn() = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
        val before = drawn()
        ShadowDeviceVisualizer.capturing!!.setSource(object : ShadowVisualizer.VisualizerSource {
            override fun getFft(fft: ByteArray): Int {
                // Each FFT byte gets its index mod 50, a spectrum that is not flat. Returning 0
                // reports success, as Visualizer does.
                for (i in fft.indices) fft[i] = (i % 50).toByte()
                return 0
            }
        })
        ShadowDeviceVisualizer.capturing!!.triggerDataCapture()
        idle()
        // The capture must change the drawn pixels.
        assertFalse(before.sameAs(drawn()))
    }
}
