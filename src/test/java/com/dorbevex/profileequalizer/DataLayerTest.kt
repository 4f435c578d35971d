/*
 * Checks XmlTool and the Static holders together under Robolectric. Each test loads state through
 * XmlTool from the app cache directory or the bundled defaults, then either changes holders, saves
 * and reloads, or switches on StaticDynamicProcessing and reads the pre-EQ gains it set. The
 * holders are global, so every test depends on resetHolders clearing them and the cache first. The
 * tests cover first-run defaults, recovery from backups, fallback when a file is missing, and how
 * presets, profile correction and bass boost become gains. They also cover the release of the
 * processing and the free-version limits.
 */
package com.dorbevex.profileequalizer

import android.content.Context
import com.dorbevex.profileequalizer.Static.Static10BandEqSettings
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10BandProfileSettings
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticBassBoost
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizer
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticForProfilePreset
import com.dorbevex.profileequalizer.Static.StaticProfileOld
import com.dorbevex.profileequalizer.Static.StaticProfileSettings
import com.dorbevex.profileequalizer.Static.StaticTenBandProfileOld
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.Profile
import com.dorbevex.profileequalizer.objects.StartupCounter
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset
import com.dorbevex.profileequalizer.objects.TenBandProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var context: Context
    /**
     * JUnit builds a new test instance for each method, so each test has its own XmlTool.
     */
    private val xmlTool = XmlTool()

    /**
     * Without this reset, holder values and cache files from one test would reach the next; an
     * empty cache makes loads start from the bundled defaults.
     */
    @Before
    fun resetHolders() {
        context = RuntimeEnvironment.getApplication()
        // listFiles returns null if the directory cannot be listed, hence the safe call.
        context.cacheDir.listFiles()?.forEach { it.delete() }
        // Lists that tests add to without loading first are reset to empty lists so that add
        // works; holders filled only by loading are set to null.
        StaticProfile.arrayListProfile = ArrayList()
        Static10BandProfile.arrayListProfile = ArrayList()
        StaticProfileSettings.profileSettings = null
        Static10BandProfileSettings.profileSettings = null
        StaticStandardEqualizerPresets.equalizerPresetArrayList = null
        StaticCustomEqualizerPresets.customEqualizerPresets = ArrayList()
        Static10StandardPresets.standard10PresetArrayList = null
        Static10CustomPresets.custom10PresetArrayList = ArrayList()
        Static10BandSwitch.tenBandSwitch = null
        StaticEqualizerSettings.equalizerSettings = null
        Static10BandEqSettings.equalizerSettings = null
        StaticDynamicProcessing.dynamic = null
        StaticDynamicProcessing.band5 = true
        StaticDynamicProcessing.isEqualizerOn = false
        StaticDynamicProcessing.isProfileOn = false
        StaticEqualizer.isProfileOn = false
        StaticBassBoost.isBassBoostActive = false
        StaticBassBoost.bassboosStrength = 0
        StaticDynamicProcessing.mainContext = context
        StaticProfile.mainContext = context
    }

    @Test
    fun firstLoadWithoutCacheFilesFillsEveryHolderFromTheBundledDefaults() {
        xmlTool.loadAllXmlToStatic(context)
        // The ten-band profile settings get their own load call, because this test reads that
        // holder.
        xmlTool.load10BandProfileSettingsFromXml(context)

        assertEquals("Standard", StaticProfile.getActiveProfile()!!.name)
        assertEquals("Standard", Static10BandProfile.getActiveProfile()!!.name)
        // A fresh install has exactly one profile setting in each mode, and it is switched off.
        assertFalse(StaticProfileSettings.profileSettings!!.single().isSetting)
        assertFalse(Static10BandProfileSettings.profileSettings!!.single().isSetting)
        assertEquals(12, Static10StandardPresets.standard10PresetArrayList!!.size)
        assertTrue(Static10StandardPresets.checkIf10StandardPresetExists("Flat"))
        assertEquals(50f, Static10StandardPresets.standard10PresetArrayList!!.first { it.name == "Rock" }.band1)
        assertTrue(StaticCustomEqualizerPresets.customEqualizerPresets!!.isEmpty())
        // The switch starts off, so a fresh install runs in 5-band mode.
        assertFalse(Static10BandSwitch.tenBandSwitch!!.single { it.name == "switch" }.isActive)
        assertTrue(StaticEqualizerSettings.equalizerSettings!!.any { it.name == "stepSize1" && it.isSetting })
        assertEquals("isActive", Static10BandEqSettings.equalizerSettings!!.single().name)
        assertFalse(xmlTool.loadBassBoost(context).isActive)
        assertFalse(xmlTool.loadVirtualizer(context).isActive)
        // A fresh install starts the startup counter at 0.
        assertEquals(0, xmlTool.loadStartupCounter(context).countStartup)
        xmlTool.loadForProfilePresetFromXml(context)
        xmlTool.loadOldProfilesFromXml(context)
        xmlTool.loadOldTenBandProfilesFromXml(context)
        assertEquals(0, StaticForProfilePreset.getForProfilePeset().levelA)
        assertEquals("Standard", StaticProfileOld.staticProfileOld.single().name)
        assertEquals(0f, StaticTenBandProfileOld.staticTenBanProfileOld.single().band9)

        // The 5-band standard presets come from the device's equalizer and are saved once read.
        assertNull(StaticStandardEqualizerPresets.getActiveEqualizerPreset())
        // After that call the holder has ten device presets and savedpresets.xml is in the cache.
        assertEquals(10, StaticStandardEqualizerPresets.equalizerPresetArrayList!!.size)
        assertTrue(StaticStandardEqualizerPresets.doesPresetWithNameExist("Flat"))
        assertTrue(File(context.cacheDir, "savedpresets.xml").exists())
    }

    @Test
    fun savedStateIsReadBackOnTheNextLoadAndFromTheBackupsAfterAnInterruptedSave() {
        xmlTool.loadAllXmlToStatic(context)
        StaticCustomEqualizerPresets.customEqualizerPresets!!.add(CustomEqualizerPreset(10, "Mine", true, 35, -20, 0, 10, 50))
        Static10CustomPresets.custom10PresetArrayList.add(
            TenBandCustomPreset(12, "Mine10", true, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f))
        // Adding makes Phones active and Standard inactive; the list then holds these two
        // profiles.
        StaticProfile.addNewProfileAndSetActiveAndOthersInactive(Profile("Phones", false, 1, 2, 3, 4, 5, "BT-1"))
        Static10BandSwitch.tenBandSwitch!!.single().isActive = true
        StaticEqualizerSettings.equalizerSettings!!.first { it.name == "onlyEq" }.isSetting = true
        // Saved twice, so each backup holds the same state as its main file.
        repeat(2) {
            xmlTool.saveCustomcontEqualizerPresetsToXml(StaticCustomEqualizerPresets.customEqualizerPresets, context)
            xmlTool.save10BandCustomEqualizerPresetsToXml(Static10CustomPresets.custom10PresetArrayList, context)
            xmlTool.saveProfilesToXml(StaticProfile.arrayListProfile, context)
            xmlTool.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, context)
            xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings, context)
        }

        // Then with the end of every main file lost, as by an interrupted save: each is read from its backup.
        for (interrupted in listOf(false, true)) {
            // Three characters are cut from the end of each main file, never from a backup, so its
            // XML is incomplete. The first pass, with intact files, checks a plain reload.
            if (interrupted) context.cacheDir.listFiles { f -> !f.name.endsWith("_backup.xml") }!!
                .forEach { it.writeText(it.readText().dropLast(3)) }
            // resetHolders alone would delete the very files under test.
            resetHoldersKeepingCache()
            xmlTool.loadAllXmlToStatic(context)

            assertEquals(35, StaticCustomEqualizerPresets.activeCustomEqualizerPreset!!.levelA)
            assertEquals(10f, Static10CustomPresets.getActive10Preset()!!.band10)
            assertEquals("BT-1", StaticProfile.getActiveProfile()!!.bluetoothDevice)
            // Two: the default Standard profile plus Phones.
            assertEquals(2, StaticProfile.arrayListProfile.size)
            assertTrue(Static10BandSwitch.tenBandSwitch!!.single().isActive)
            assertTrue(StaticEqualizerSettings.equalizerSettings!!.first { it.name == "onlyEq" }.isSetting)
        }
    }

    @Test
    fun missingCacheFileFallsBackToTheRawDefaultAndSaveKeepsTheBackup() {
        // The backup holds the state from before the last save: after saving 5 and then 6, the
        // main file has 6 and the backup has 5.
        xmlTool.saveStartupCounter(arrayListOf(StartupCounter(5)), context)
        xmlTool.saveStartupCounter(arrayListOf(StartupCounter(6)), context)
        assertEquals(6, xmlTool.loadStartupCounter(context).countStartup)
        assertTrue(File(context.cacheDir, "startupcounter_backup.xml").readText().contains("<countStartup>5</countStartup>"))

        // With the main file gone, the load returns 0 from the raw default rather than 5 from the
        // backup, so a missing main file is not replaced by its backup.
        File(context.cacheDir, "startupcounter.xml").delete()
        assertEquals(0, xmlTool.loadStartupCounter(context).countStartup)
    }

    @Test
    fun fiveBandPresetGoesToThePreEqWithProfileCorrectionAndBassBoost() {
        xmlTool.loadAllXmlToStatic(context)
        // Reads the standard presets before Rock is set active.
        StaticStandardEqualizerPresets.getActiveEqualizerPreset()
        StaticStandardEqualizerPresets.setEqualizerPresetActive("Rock")
        StaticDynamicProcessing.band5 = true
        StaticDynamicProcessing.isEqualizerOn = true

        // A standard preset takes the device's levels for it.
        StaticDynamicProcessing.activateEqualizerWithPreset()
        // Rock's device levels, in dB, for the five bands.
        assertEquals(listOf(5f, 3f, -1f, 3f, 5f), preEqGains(5))

        // An active custom preset wins; its levels are tenths of a dB.
        StaticCustomEqualizerPresets.customEqualizerPresets!!.add(CustomEqualizerPreset(10, "Mine", true, 35, -20, 0, 10, 50))
        StaticDynamicProcessing.activateEqualizerWithPreset()
        // Custom levels are tenths of a dB: 35 becomes 3.5 and -20 becomes -2.
        assertEquals(listOf(3.5f, -2f, 0f, 1f, 5f), preEqGains(5))

        // The 5-band mode reads its profile flag from StaticEqualizer, while the 10-band mode
        // reads it from StaticDynamicProcessing.
        StaticEqualizer.isProfileOn = true
        StaticDynamicProcessing.activateEqualizerWithPreset()
        // The corrected gains are StaticProfile's per-band differences divided by 100.
        val corrected = listOf(StaticProfile.milliDBDifA, StaticProfile.milliDBDifB, StaticProfile.milliDBDifC,
            StaticProfile.milliDBDifD, StaticProfile.milliDBDifE).map { it / 100f }
        assertEquals(corrected, preEqGains(5))
        // Guards against a correction that changes nothing, which would let the previous assertion
        // pass trivially.
        assertNotEquals(listOf(3.5f, -2f, 0f, 1f, 5f), corrected)

        StaticEqualizer.isProfileOn = false
        // setBassBoost updates the gains itself, without a new activate call. With the profile
        // off, 500 adds 5 dB to the first band only: 3.5 + 5 = 8.5.
        StaticBassBoost.setBassBoost(500)
        assertEquals(listOf(8.5f, -2f, 0f, 1f, 5f), preEqGains(5))
    }

    @Test
    fun tenBandPresetGoesToThePreEqWithProfileCorrectionAndBassBoost() {
        xmlTool.loadAllXmlToStatic(context)
        // Ten-band values are also tenths of a dB: 45f gives 4.5.
        Static10CustomPresets.custom10PresetArrayList.add(
            TenBandCustomPreset(12, "Mine10", true, 45f, 30f, 10f, 0f, -10f, -20f, 0f, 15f, 30f, 40f))
        StaticDynamicProcessing.band5 = false
        StaticDynamicProcessing.isEqualizerOn = true

        StaticDynamicProcessing.activateEqualizerWithPreset()
        val plain = listOf(4.5f, 3f, 1f, 0f, -1f, -2f, 0f, 1.5f, 3f, 4f)
        assertEquals(plain, preEqGains(10))

        StaticDynamicProcessing.isProfileOn = true
        StaticDynamicProcessing.activateEqualizerWithPreset()
        // Ten-band differences go to the pre-EQ as they are, with no division.
        val corrected = with(Static10BandProfile) {
            listOf(dBDif31_25, dBDif62_5, dBDif125, dBDif250, dBDif500, dBDif1000, dBDif1500, dBDif3500, dBDif10000, dBDif16000)
        }
        assertEquals(corrected, preEqGains(10))
        assertNotEquals(plain, corrected)

        StaticDynamicProcessing.isProfileOn = false
        StaticBassBoost.setBassBoost(500)
        // In 10-band mode, bass boost 500 adds 5 dB to the first two bands: 4.5 becomes 9.5 and 3
        // becomes 8.
        assertEquals(listOf(9.5f, 8f) + plain.drop(2), preEqGains(10))
    }

    @Test
    fun deactivationReleasesTheProcessingOnlyWhenNothingUsesIt() {
        xmlTool.loadAllXmlToStatic(context)
        StaticStandardEqualizerPresets.getActiveEqualizerPreset()
        StaticDynamicProcessing.isEqualizerOn = true
        StaticDynamicProcessing.activateEqualizerWithPreset()
        val dynamic = StaticDynamicProcessing.dynamic!!
        assertTrue(dynamic.enabled)

        StaticDynamicProcessing.isEqualizerOn = false
        // Bass boost still needs the processing, so deactivation keeps the same instance.
        StaticBassBoost.isBassBoostActive = true
        StaticDynamicProcessing.deactivateDynamic()
        assertTrue(StaticDynamicProcessing.dynamic === dynamic)

        StaticBassBoost.isBassBoostActive = false
        // With nothing left using it, the instance is released and the holder is cleared.
        StaticDynamicProcessing.deactivateDynamic()
        assertNull(StaticDynamicProcessing.dynamic)
        // A released effect refuses every call.
        assertThrows(IllegalStateException::class.java) { dynamic.enabled }
    }

    @Test
    fun freeVersionAllowsThreeCustomPresetsAndFourProfilesPerMode() {
        // The holders are empty after the reset, so the counts start at zero.
        assertTrue(StaticProfile.isFreeVersion)
        repeat(3) { i ->
            assertTrue(StaticCustomEqualizerPresets.areMoreCustomProfilesAllowed())
            StaticCustomEqualizerPresets.customEqualizerPresets!!.add(CustomEqualizerPreset(10 + i, "C$i", false, 0, 0, 0, 0, 0))
            assertTrue(Static10CustomPresets.areMore10CustomProfilesAllowed())
            Static10CustomPresets.custom10PresetArrayList.add(TenBandCustomPreset(12 + i, "T$i", false, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
        }
        // Three custom presets per mode are allowed, not four.
        assertFalse(StaticCustomEqualizerPresets.areMoreCustomProfilesAllowed())
        assertFalse(Static10CustomPresets.areMore10CustomProfilesAllowed())
        repeat(4) { i ->
            assertTrue(StaticProfile.areMoreProfilesAllowed())
            StaticProfile.arrayListProfile.add(Profile("P$i", false, 0, 0, 0, 0, 0, ""))
            assertTrue(Static10BandProfile.areMoreProfilesAllowed())
            Static10BandProfile.arrayListProfile.add(TenBandProfile("P$i", false, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, ""))
        }
        // Four profiles per mode fill the free quota.
        assertFalse(StaticProfile.areMoreProfilesAllowed())
        assertFalse(Static10BandProfile.areMoreProfilesAllowed())
    }

    /**
     * Keeps every cache file, backups included, across a holder reset. The contents are read into
     * memory, resetHolders deletes the files, and they are written back unchanged.
     */
    private fun resetHoldersKeepingCache() {
        val files = context.cacheDir.listFiles()!!.associateWith { it.readBytes() }
        resetHolders()
        files.forEach { (file, bytes) -> file.writeBytes(bytes) }
    }

    /**
     * Reads the gain from channel 0 only, for band indexes 0 to bands - 1; throws if no processing
     * exists.
     */
    private fun preEqGains(bands: Int): List<Float> =
        (0 until bands).map { StaticDynamicProcessing.dynamic!!.getPreEqBandByChannelIndex(0, it).gain }
}
