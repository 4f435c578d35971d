package com.dorbevex.profileequalizer

import android.content.Context
import android.content.res.Resources
import b8.ErrorLogger
import com.dorbevex.profileequalizer.Static.Static10BandEqSettings
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10BandProfileSettings
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticForProfilePreset
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticProfileOld
import com.dorbevex.profileequalizer.Static.StaticProfileSettings
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticTenBandProfileOld
import com.dorbevex.profileequalizer.objects.CustomBassBoost
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.CustomVirtualizer
import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.objects.EqualizerSetting
import com.dorbevex.profileequalizer.objects.ForProfilePreset
import com.dorbevex.profileequalizer.objects.Profile
import com.dorbevex.profileequalizer.objects.ProfileOld
import com.dorbevex.profileequalizer.objects.ProfileSetting
import com.dorbevex.profileequalizer.objects.StartupCounter
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset
import com.dorbevex.profileequalizer.objects.TenBandEqualizerSetting
import com.dorbevex.profileequalizer.objects.TenBandProfile
import com.dorbevex.profileequalizer.objects.TenBandProfileOld
import com.dorbevex.profileequalizer.objects.TenBandProfileSetting
import com.dorbevex.profileequalizer.objects.TenBandStandardPreset
import com.dorbevex.profileequalizer.objects.TenBandSwitch
import com.thoughtworks.xstream.XStream
import com.thoughtworks.xstream.XStreamException
import com.thoughtworks.xstream.io.StreamException
import com.thoughtworks.xstream.io.xml.DomDriver
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException

class XmlTool {
    /**
     * Fallback for load10BandCustomEqualizerPresetsFromXml. It reads the backup only if that file
     * exists and has no bundled default, so a missing backup leaves Static10CustomPresets as it
     * was. Any Exception is logged and swallowed.
     */
    @Synchronized
    private fun loadBackupOrDefault10BandCPresets(backupFile: File, xstream: XStream) {
        try {
            if (backupFile.exists()) {
                // use closes the backup stream after parsing, even when fromXML or the cast
                // throws.
                FileInputStream(backupFile).use { inputStream ->
                    val tenBandCustomPresetContainer = xstream.fromXML(inputStream) as ArrayList<TenBandCustomPreset>
                    // The static reference is replaced only after the cast succeeds, so a failed
                    // parse keeps whatever list was there before.
                    Static10CustomPresets.custom10PresetArrayList = tenBandCustomPresetContainer
                }
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for load10BandProfileSettingsFromXml. It reads the backup file if present,
     * otherwise the defaultRaw stream the caller opened. use closes whichever stream was read, and
     * the caller's finally closes defaultRaw again. Any Exception is logged and
     * Static10BandProfileSettings keeps its prior value.
     */
    @Synchronized
    private fun loadBackupOrDefault10BandProfileSetting(backupFile: File,
                                                        xstream: XStream,
                                                        defaultRaw: InputStream) {
        try {
            // The main file is not retried here: the choice is only between the backup and the
            // bundled resource.
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandProfileSettingContainer = xstream.fromXML(it) as ArrayList<TenBandProfileSetting>
                Static10BandProfileSettings.profileSettings = tenBandProfileSettingContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for load10BandStandardEqualizerPresetsFromXml, with the same order as the other
     * helpers: the backup if it exists, else the caller's resource stream. A failure is logged and
     * Static10StandardPresets is left unchanged.
     */
    @Synchronized
    private fun loadBackupOrDefault10BandStandardPreset(backupFile: File,
                                                        xstream: XStream,
                                                        defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandStandardPresetContainer = xstream.fromXML(it) as ArrayList<TenBandStandardPreset>
                Static10StandardPresets.standard10PresetArrayList = tenBandStandardPresetContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for load10BandEqualizerSettingsFromXml. It parses the backup, or defaultRaw when no
     * backup exists, into Static10BandEqSettings. Any Exception is caught and logged rather than
     * thrown.
     */
    @Synchronized
    private fun loadBackupOrDefault10BandWQSettings(backupFile: File,
                                            xstream: XStream,
                                            defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandEqualizerSettingsContainer = xstream.fromXML(it) as ArrayList<TenBandEqualizerSetting>
                Static10BandEqSettings.equalizerSettings = tenBandEqualizerSettingsContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadEightBandProfilefromXml. It fills Static10BandProfile from the backup or,
     * without one, from the bundled stream passed in; on any Exception it only logs.
     */
    @Synchronized
    private fun loadBackupOrDefault10Profile(backupFile: File, xstream: XStream, defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandProfileContainer = xstream.fromXML(it) as ArrayList<TenBandProfile>
                Static10BandProfile.arrayListProfile = tenBandProfileContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadBassBoost that returns a value instead of setting a static field. It reads
     * the backup or defaultRaw, and a read failure is logged and leaves the container null.
     */
    @Synchronized
    private fun loadBackupOrDefaultBassBoost(backupFile: File, xstream: XStream, defaultRaw: InputStream): CustomBassBoost {
        var customBassBoostContainer: ArrayList<CustomBassBoost>? = null
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                customBassBoostContainer = xstream.fromXML(it) as ArrayList<CustomBassBoost>
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
        // After a failed read the container is null, so !! throws NullPointerException; a list
        // with no elements makes next() throw NoSuchElementException. Because loadBassBoost calls
        // this from inside a catch clause, either exception reaches loadBassBoost's caller.
        return customBassBoostContainer!!.iterator().next()
    }

    /**
     * Fallback for loadCustomEqualizerPresetsFromXml. It uses the backup if it exists, else the
     * caller's bundled stream, and assigns StaticCustomEqualizerPresets only when parsing and the
     * cast succeed.
     */
    @Synchronized
    private fun loadBackupOrDefaultCuPresets(backupFile: File,
                                     xstream: XStream,
                                     defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val customEqualizerPresetContainer = xstream.fromXML(it) as ArrayList<CustomEqualizerPreset>
                StaticCustomEqualizerPresets.customEqualizerPresets = customEqualizerPresetContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadEqualizerPresetsFromXml. Like the ten-band custom preset helper it has no
     * bundled default, so without a backup file nothing is read and StaticStandardEqualizerPresets
     * keeps its value.
     */
    @Synchronized
    private fun loadBackupOrDefaultEQPresets(backupFile: File, xstream: XStream) {
        try {
            if (backupFile.exists()) {
                FileInputStream(backupFile).use { inputStream ->
                    val equalizerPresetContainer = xstream.fromXML(inputStream) as ArrayList<EqualizerPreset>
                    StaticStandardEqualizerPresets.equalizerPresetArrayList = equalizerPresetContainer
                }
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadEqualizerSettingsFromXml. It reads the backup first, then the resource
     * stream passed in, and logs any Exception instead of throwing.
     */
    @Synchronized
    private fun loadBackupOrDefaultEqualizerSettings(backupFile: File,
                                                     xstream: XStream,
                                                     defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val equalizerSettingsContainer = xstream.fromXML(it) as ArrayList<EqualizerSetting>
                StaticEqualizerSettings.equalizerSettings = equalizerSettingsContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadSavedProfilefromXml. It fills StaticProfile from the backup or the bundled
     * stream; on failure it logs and leaves the list alone.
     */
    @Synchronized
    private fun loadBackupOrDefaultProfile(backupFile: File, xstream: XStream, defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val profileContainer = xstream.fromXML(it) as ArrayList<Profile>
                StaticProfile.arrayListProfile = profileContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadProfileSettingsFromXml. It uses the backup if present, else defaultRaw, and
     * assigns StaticProfileSettings on success.
     */
    @Synchronized
    private fun loadBackupOrDefaultProfileSetting(backupFile: File,
                                          xstream: XStream,
                                          defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val profileSettingContainer = xstream.fromXML(it) as ArrayList<ProfileSetting>
                StaticProfileSettings.profileSettings = profileSettingContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadStartupCounter. It returns the first StartupCounter parsed from the backup
     * or from the caller's resource stream.
     */
    @Synchronized
    private fun loadBackupOrDefaultStartupCounter(backupFile: File, xstream: XStream, defaultRaw: InputStream): StartupCounter {
        var startupCounterContainer: ArrayList<StartupCounter>? = null
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                startupCounterContainer = xstream.fromXML(it) as ArrayList<StartupCounter>
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
        // As in the bass boost helper, a failed read leaves null for !! and an empty list makes
        // next() throw; the exception passes out through loadStartupCounter's catch clause.
        return startupCounterContainer!!.iterator().next()
    }

    /**
     * Fallback for loadSwitch10BandFromXml. It parses the backup, or defaultRaw without one, into
     * Static10BandSwitch and logs any Exception.
     */
    @Synchronized
    private fun loadBackupOrDefaultSwitch10Band(backupFile: File, xstream: XStream, defaultRaw: InputStream) {
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandSwitchContainer = xstream.fromXML(it) as ArrayList<TenBandSwitch>
                Static10BandSwitch.tenBandSwitch = tenBandSwitchContainer
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Fallback for loadVirtualizer, called only after a parse failure there. It returns the first
     * CustomVirtualizer from the backup or from the stream passed in.
     */
    @Synchronized
    private fun loadBackupOrDefaultVirtualizer(backupFile: File, xstream: XStream, defaultRaw: InputStream): CustomVirtualizer {
        var customVirtualizerContainer: ArrayList<CustomVirtualizer>? = null
        try {
            val inputStream = if (backupFile.exists()) {
                FileInputStream(backupFile)
            } else {
                defaultRaw
            }
            inputStream.use {
                customVirtualizerContainer = xstream.fromXML(it) as ArrayList<CustomVirtualizer>
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
        // A logged read failure leaves the container null, so !! throws here; an empty list makes
        // next() throw instead.
        return customVirtualizerContainer!!.iterator().next()
    }

    /**
     * Copies from over to, replacing to, and does nothing if from is missing. Every save method
     * calls it after a failed write to put the previous content back; the backup file itself stays
     * in place. If the copy itself throws, the exception is only logged.
     */
    @Synchronized
    private fun restoreXml(from: File, to: File) {
        try {
            if (from.exists()) {
                from.copyTo(to, true)
            }
        } catch (e: Exception) {
            ErrorLogger.instance().log(e)
        }
    }

    /**
     * Loads the ten-band custom presets from tenband_cpresets.xml into Static10CustomPresets.
     * There is no bundled default for this list, and a failure of one of the four caught types
     * falls back to the backup file.
     */
    @Synchronized
    fun load10BandCustomEqualizerPresetsFromXml(context: Context) {
        // allowTypes adds TenBandCustomPreset to the types XStream will instantiate while reading.
        // The alias makes elements named tenBandCustomPreset map to that class, matching what
        // save10BandCustomEqualizerPresetsToXml writes.
        val xstream = XStream()
        xstream.allowTypes(arrayOf(TenBandCustomPreset::class.java))
        xstream.alias("tenBandCustomPreset", TenBandCustomPreset::class.java)
        // Both paths must match the names used in save10BandCustomEqualizerPresetsToXml, which
        // refreshes this backup before each write.
        val file = java.io.File(context.cacheDir.toString(),
                "tenband_cpresets.xml")
        val backup = java.io.File(context.cacheDir.toString(),
                "tenband_cpresets_backup.xml")
        try {
            // With no main file nothing is read: there is no resource for this list and the backup
            // is not consulted. Static10CustomPresets then keeps its prior value, which
            // loadAllXmlToStatic sees as still null or empty.
            if (file.exists()) {
                FileInputStream(file).use { inputStream ->
                    val tenBandCustomPresetContainer = xstream.fromXML(inputStream) as ArrayList<TenBandCustomPreset>
                    Static10CustomPresets.custom10PresetArrayList = tenBandCustomPresetContainer
                }
            }
        } catch (e: Resources.NotFoundException) {
            // The backup is tried only for these four exceptions. FileNotFoundException can arise
            // here only if the file vanishes or cannot be opened between the exists() check and
            // the open.
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandCPresets(backup, xstream)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandCPresets(backup, xstream)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandCPresets(backup, xstream)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandCPresets(backup, xstream)
        }

    }

    /**
     * Loads ten-band equalizer settings into Static10BandEqSettings. It uses the main cache file
     * if it exists, else the bundled tenbandequsettings resource; on one of the four caught
     * exceptions it tries the backup, then the resource again.
     */
    @Synchronized
    fun load10BandEqualizerSettingsFromXml(context: Context) {
        // A fresh XStream per call; the alias tenbandequalizersetting has to match
        // save10BandEqualizerSettingsToXml so saved files parse back.
        val xstream = XStream()
        xstream.allowTypes(arrayOf(TenBandEqualizerSetting::class.java))
        xstream.alias("tenbandequalizersetting", TenBandEqualizerSetting::class.java)
        val file = java.io.File(
                context.cacheDir.toString(), "tenbandequalizersettings.xml")
        val backup = java.io.File(
                context.cacheDir.toString(), "tenbandequalizersettings_backup.xml")
        // The resource is opened before the try even when the main file exists. This lets the
        // finally close it on every path and lets it be handed to the fallback.
        val defaultRaw = context.resources.openRawResource(R.raw.tenbandequsettings)
        try {
            // The backup is not read on this path; it is used only from the catch clauses below.
            val inputStream = if (file.exists()) {
                FileInputStream(file)
            } else {
                defaultRaw
            }
            inputStream.use {
                // The cast checks only that the root is an ArrayList; element types are not
                // checked. A root of another type throws ClassCastException, which reaches the
                // caller. XStream parse errors throw subclasses of XStreamException, which fall
                // back to the backup like the other caught exceptions.
                val tenBandEqualizerSettingsContainer = xstream.fromXML(it) as ArrayList<TenBandEqualizerSetting>
                Static10BandEqSettings.equalizerSettings = tenBandEqualizerSettingsContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The fallback gets the same XStream, so it parses with the same alias and allowed
            // type.
            loadBackupOrDefault10BandWQSettings(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandWQSettings(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandWQSettings(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandWQSettings(backup, xstream, defaultRaw)
        } finally {
            // Runs on every path, including after a fallback in a catch clause and when the
            // resource was never read because the main file existed.
            defaultRaw.close()
        }

    }

    /**
     * Loads ten-band profile settings into Static10BandProfileSettings, from
     * tenbandprofilesettings.xml or, if that file is absent, the bundled tenbandprofilesettings
     * resource. The catch clauses fall back through loadBackupOrDefault10BandProfileSetting.
     */
    @Synchronized
    fun load10BandProfileSettingsFromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(TenBandProfileSetting::class.java))
        // Must stay equal to the alias in save10BandProfileSettingsToXml; otherwise the elements
        // it writes would not map back to TenBandProfileSetting.
        xstream.alias("tenbandprofilesetting", TenBandProfileSetting::class.java)
        val file = java.io.File(context.cacheDir.toString(),
                "tenbandprofilesettings.xml")
        val backup = java.io.File(context.cacheDir.toString(),
                "tenbandprofilesettings_backup.xml")
        // Opened up front so the finally can close it and the catch clauses can pass it to the
        // fallback.
        val defaultRaw = context.resources.openRawResource(R.raw.tenbandprofilesettings)
        try {
            // If the main file exists the resource stays unread here; only the finally touches it.
            val inputStream = if (file.exists()) {
                FileInputStream(file)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandProfileSettingContainer = xstream.fromXML(it) as ArrayList<TenBandProfileSetting>
                Static10BandProfileSettings.profileSettings = tenBandProfileSettingContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandProfileSetting(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandProfileSetting(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandProfileSetting(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandProfileSetting(backup, xstream, defaultRaw)
        } finally {
            // Closes the resource whether parsing succeeded, fell back, or threw an exception that
            // is not caught here.
            defaultRaw.close()
        }

    }

    /**
     * Loads the ten-band standard presets into Static10StandardPresets. Unlike the ten-band custom
     * presets, this list has a bundled default, tenband_spresets, that is used when the main cache
     * file is missing.
     */
    @Synchronized
    fun load10BandStandardEqualizerPresetsFromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(TenBandStandardPreset::class.java))
        // The alias tenBandStandardPreset is shared with save10StandardEqualizerPresetsToXml,
        // which writes the same file.
        xstream.alias("tenBandStandardPreset", TenBandStandardPreset::class.java)
        val file = java.io.File(context.cacheDir.toString(),
                "tenband_spresets.xml")
        val backup = java.io.File(context.cacheDir.toString(),
                "tenband_spresets_backup.xml")
        // Opened before the try so that one finally can close it on every path.
        val defaultRaw = context.resources.openRawResource(R.raw.tenband_spresets)
        try {
            val inputStream = if (file.exists()) {
                FileInputStream(file)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandStandardPresetContainer = xstream.fromXML(it) as ArrayList<TenBandStandardPreset>
                Static10StandardPresets.standard10PresetArrayList = tenBandStandardPresetContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The fallback reads tenband_spresets_backup.xml first and only uses the resource
            // stream when that backup is missing.
            loadBackupOrDefault10BandStandardPreset(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandStandardPreset(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandStandardPreset(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10BandStandardPreset(backup, xstream, defaultRaw)
        } finally {
            // Closes the bundled stream after any fallback in the catch clauses has finished with
            // it.
            defaultRaw.close()
        }

    }

    /**
     * Fills the static lists from XML at most once each: every loader runs only while its target
     * is null or empty. This method is not synchronized itself, but each loader it calls is. Bass
     * boost, virtualizer, startup counter, for-profile presets and the two old profile lists are
     * not loaded here.
     */
    fun loadAllXmlToStatic(context: Context) {
        // A list that parses to zero elements stays empty, so the next call to this method loads
        // it again.
        if (StaticProfile.arrayListProfile.isNullOrEmpty()) {
            loadSavedProfilefromXml(context)
        }
        if (StaticProfileSettings.profileSettings.isNullOrEmpty()) {
            loadProfileSettingsFromXml(context)
        }
        if (StaticStandardEqualizerPresets.equalizerPresetArrayList.isNullOrEmpty()) {
            loadEqualizerPresetsFromXml(context)
        }
        if (StaticCustomEqualizerPresets.customEqualizerPresets.isNullOrEmpty()) {
            loadCustomEqualizerPresetsFromXml(context)
        }
        // The ten-band standard presets fall back to a bundled resource; the custom ones checked
        // next do not, so with no cache file the custom list can stay null.
        if (Static10StandardPresets.standard10PresetArrayList.isNullOrEmpty()) {
            load10BandStandardEqualizerPresetsFromXml(context)
        }
        if (Static10CustomPresets.custom10PresetArrayList.isNullOrEmpty()) {
            load10BandCustomEqualizerPresetsFromXml(context)
        }
        // The profile check repeats; the second load runs only if the first one left StaticProfile
        // null or empty.
        if (StaticProfile.arrayListProfile.isNullOrEmpty()) {
            loadSavedProfilefromXml(context)
        }
        // loadEightBandProfilefromXml is the method that fills Static10BandProfile, from
        // eightbandprofilesbt.xml.
        if (Static10BandProfile.arrayListProfile.isNullOrEmpty()) {
            loadEightBandProfilefromXml(context)
        }
        if (Static10BandSwitch.tenBandSwitch.isNullOrEmpty()) {
            loadSwitch10BandFromXml(context)
        }
        if (Static10BandEqSettings.equalizerSettings.isNullOrEmpty()) {
            load10BandEqualizerSettingsFromXml(context)
        }
        if (StaticEqualizerSettings.equalizerSettings.isNullOrEmpty()) {
            loadEqualizerSettingsFromXml(context)
        }
    }

    /**
     * Returns the first CustomBassBoost from bassBoost.xml or, if that file is absent, from the
     * bundled bassboost resource. On the four caught exceptions the result comes from
     * loadBackupOrDefaultBassBoost instead.
     */
    @Synchronized
    fun loadBassBoost(context: Context): CustomBassBoost {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(CustomBassBoost::class.java))
        // The alias bassboost matches saveBassBoost, which writes a one-element list using the
        // same element name.
        xstream.alias("bassboost", CustomBassBoost::class.java)
        val f = java.io.File(context.cacheDir.toString(), "bassBoost.xml")
        val backup = java.io.File(context.cacheDir.toString(), "bassBoost_backup.xml")
        // Opened before the try so the finally can close it after any fallback that reads it.
        val defaultRaw = context.resources.openRawResource(R.raw.bassboost)
        var customBassBoostContainer: ArrayList<CustomBassBoost>? = null
        try {
            // The main file, when present, takes precedence over the resource; the resource is not
            // read on that path.
            val inputStream = if (f.exists()) {
                FileInputStream(f)
            } else {
                defaultRaw
            }
            inputStream.use {
                customBassBoostContainer = xstream.fromXML(it) as ArrayList<CustomBassBoost>
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The return expression, including the fallback's read, is evaluated before the
            // finally closes defaultRaw.
            return loadBackupOrDefaultBassBoost(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            return loadBackupOrDefaultBassBoost(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            return loadBackupOrDefaultBassBoost(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            return loadBackupOrDefaultBassBoost(backup, xstream, defaultRaw)
        } finally {
            defaultRaw.close()
        }
        // Reached only when the try completed, so the container holds the parsed list; an empty
        // list makes next() throw NoSuchElementException.
        return customBassBoostContainer!!.iterator().next()
    }

    /**
     * Loads custom equalizer presets from custompresets.xml, or from the bundled custompresets
     * resource when that file is absent, into StaticCustomEqualizerPresets. On the caught
     * exceptions it falls back to the backup.
     */
    @Synchronized
    fun loadCustomEqualizerPresetsFromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(CustomEqualizerPreset::class.java))
        // The alias customPreset is shared with saveCustomcontEqualizerPresetsToXml, which writes
        // the same file.
        xstream.alias("customPreset", CustomEqualizerPreset::class.java)
        val file = java.io.File(context.cacheDir.toString(), "custompresets.xml")
        val backup = java.io.File(context.cacheDir.toString(), "custompresets_backup.xml")
        // Opened up front for the finally and for the fallback, even when the main file will be
        // used.
        val defaultRaw = context.resources.openRawResource(R.raw.custompresets)
        try {
            val inputStream = if (file.exists()) {
                FileInputStream(file)
            } else {
                defaultRaw
            }
            inputStream.use {
                val customEqualizerPresetContainer = xstream.fromXML(it) as ArrayList<CustomEqualizerPreset>
                StaticCustomEqualizerPresets.customEqualizerPresets = customEqualizerPresetContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The helper repeats the read order with the backup in place of the main file: backup
            // if present, else the resource.
            loadBackupOrDefaultCuPresets(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultCuPresets(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultCuPresets(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultCuPresets(backup, xstream, defaultRaw)
        } finally {
            // Closes the bundled stream on every path out of the method.
            defaultRaw.close()
        }

    }

    /**
     * Fills Static10BandProfile with TenBandProfile objects read from eightbandprofilesbt.xml, or
     * from the bundled eightbandprofiles resource when that file is absent.
     * loadOldTenBandProfilesFromXml reads the same resource into TenBandProfileOld objects.
     */
    @Synchronized
    fun loadEightBandProfilefromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(TenBandProfile::class.java))
        // The alias eightBandProfile maps to TenBandProfile here and to TenBandProfileOld in
        // loadOldTenBandProfilesFromXml. The same element name therefore yields different classes
        // depending on which loader reads it.
        xstream.alias("eightBandProfile", TenBandProfile::class.java)
        // This file name differs from eightbandprofiles.xml, the cache file
        // loadOldTenBandProfilesFromXml reads; saveEightBandProfilesToXml writes this one.
        val file = java.io.File(context.cacheDir.toString(), "eightbandprofilesbt.xml")
        val backup = java.io.File(context.cacheDir.toString(), "eightbandprofilesbt_backup.xml")
        val defaultRaw = context.resources.openRawResource(R.raw.eightbandprofiles)
        try {
            val inputStream = if (file.exists()) {
                FileInputStream(file)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandProfileContainer = xstream.fromXML(it) as ArrayList<TenBandProfile>
                Static10BandProfile.arrayListProfile = tenBandProfileContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10Profile(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10Profile(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10Profile(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefault10Profile(backup, xstream, defaultRaw)
        } finally {
            // Closes the resource after the try or after any fallback.
            defaultRaw.close()
        }

    }

    /**
     * Loads standard equalizer presets from savedpresets.xml into StaticStandardEqualizerPresets.
     * There is no bundled default, and on the four caught exceptions the backup file is tried.
     */
    @Synchronized
    fun loadEqualizerPresetsFromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(EqualizerPreset::class.java))
        // The alias savedPreset matches saveEqualizerPresetsToXml.
        xstream.alias("savedPreset", EqualizerPreset::class.java)
        val file = File(context.cacheDir.toString(), "savedpresets.xml")
        val backup = File(context.cacheDir.toString(), "savedpresets_backup.xml")
        try {
            // Without the main file nothing is loaded and the backup is not tried, so the static
            // list keeps its prior value.
            if (file.exists()) {
                FileInputStream(file).use { inputStream ->
                    val equalizerPresetContainer = xstream.fromXML(inputStream) as ArrayList<EqualizerPreset>
                    StaticStandardEqualizerPresets.equalizerPresetArrayList = equalizerPresetContainer
                }
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The helper reads savedpresets_backup.xml only if it exists; otherwise the list stays
            // unchanged.
            loadBackupOrDefaultEQPresets(backup, xstream)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultEQPresets(backup, xstream)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultEQPresets(backup, xstream)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultEQPresets(backup, xstream)
        }

    }

    /**
     * Loads equalizer settings into StaticEqualizerSettings, from equalizersettings.xml or, when
     * that file is absent, the bundled equalizersettings resource; on the caught exceptions it
     * falls back to the backup.
     */
    @Synchronized
    fun loadEqualizerSettingsFromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(EqualizerSetting::class.java))
        // The alias equalizersetting matches saveEqualizerSettingsToXml.
        xstream.alias("equalizersetting", EqualizerSetting::class.java)
        val f = File(context.cacheDir.toString(), "equalizersettings.xml")
        val backup = java.io.File(
                context.cacheDir.toString(), "equalizersettings_backup.xml")
        // Opened before the try so it can be closed in the finally and given to the fallback.
        val defaultRaw = context.resources.openRawResource(R.raw.equalizersettings)
        try {
            val inputStream = if (f.exists()) {
                FileInputStream(f)
            } else {
                defaultRaw
            }
            inputStream.use {
                val equalizerSettingsContainer = xstream.fromXML(it) as ArrayList<EqualizerSetting>
                StaticEqualizerSettings.equalizerSettings = equalizerSettingsContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The fallback parses equalizersettings_backup.xml if present, else this resource
            // stream.
            loadBackupOrDefaultEqualizerSettings(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultEqualizerSettings(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultEqualizerSettings(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultEqualizerSettings(backup, xstream, defaultRaw)
        } finally {
            // Closes the resource after the try or after any fallback.
            defaultRaw.close()
        }

    }

    /**
     * Loads the for-profile presets only from the bundled newforprofilesetting resource into
     * StaticForProfilePreset; no cache file or backup is involved. Only
     * Resources.NotFoundException is caught, so parse errors reach the caller.
     */
    @Synchronized
    fun loadForProfilePresetFromXml(context: Context) {
        // This is the only loader here that passes DomDriver; the others use XStream's default
        // driver.
        val xstream = XStream(DomDriver())
        xstream.allowTypes(arrayOf(ForProfilePreset::class.java))
        xstream.alias("forprofilepreset", ForProfilePreset::class.java)

        try {
            val inS = context.resources.openRawResource(R.raw.newforprofilesetting)
            // use closes the stream once fromXML returns; the cast to ArrayList is applied
            // afterwards to the returned object.
            val forProfilePresets = inS.use { xstream.fromXML(it) } as ArrayList<ForProfilePreset>
            StaticForProfilePreset.forProfilePresets = forProfilePresets
        } catch (e: Resources.NotFoundException) {
            // A missing resource is only printed, and the static list keeps its prior value.
            e.printStackTrace()
        }

    }

    /**
     * Loads profiles in the ProfileOld form from savedprofile.xml, or from the bundled
     * savedprofiles resource when that file is absent, into StaticProfileOld. There is no backup,
     * and exceptions other than the two caught types reach the caller.
     */
    @Synchronized
    fun loadOldProfilesFromXml(context: Context) {
        try {
            val xstream = XStream()
            xstream.allowTypes(arrayOf(ProfileOld::class.java))
            // The alias savedProfile is the same one loadSavedProfilefromXml maps to Profile; here
            // the elements become ProfileOld. None of the save methods in this class writes
            // savedprofile.xml.
            xstream.alias("savedProfile", ProfileOld::class.java)
            val inS: InputStream
            // The path is built by string concatenation with "/", which names the same file as
            // File(cacheDir, name).
            val f = File(context.cacheDir.toString() + "/" +
                    "savedprofile.xml")
            if (f.exists()) {
                // The stream is opened from the path string again, not from f, so it is the same
                // file checked above.
                inS = FileInputStream(context.cacheDir.toString() + "/" +
                        "savedprofile.xml")
            } else {
                // The resource is opened only on this branch, and use below closes it.
                inS = context.resources.openRawResource(R.raw.savedprofiles)
            }
            // Parse errors from fromXML are not caught in this method and propagate to the caller.
            val oldProfiles = inS.use { xstream.fromXML(it) } as ArrayList<ProfileOld>
            StaticProfileOld.staticProfileOld = oldProfiles
        } catch (e: Resources.NotFoundException) {
            // A failure to open either source is only printed, and StaticProfileOld keeps its
            // prior value.
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Loads ten-band profiles in the TenBandProfileOld form from eightbandprofiles.xml, or from
     * the bundled eightbandprofiles resource when that file is absent, into
     * StaticTenBandProfileOld. There is no backup, and parse errors propagate.
     */
    @Synchronized
    fun loadOldTenBandProfilesFromXml(context: Context) {
        try {
            val xstream = XStream()
            xstream.allowTypes(arrayOf(TenBandProfileOld::class.java))
            // The same alias as loadEightBandProfilefromXml, bound here to TenBandProfileOld
            // instead of TenBandProfile.
            xstream.alias("eightBandProfile", TenBandProfileOld::class.java)
            val inS: InputStream
            // This cache file name is not used by any save method in this class, which writes
            // eightbandprofilesbt.xml instead.
            val f = File(context.cacheDir.toString() + "/eightbandprofiles.xml")
            if (f.exists()) {
                inS = FileInputStream(context.cacheDir.toString() + "/eightbandprofiles.xml")
            } else {
                // This is the same bundled resource that loadEightBandProfilefromXml uses as its
                // default.
                inS = context.resources.openRawResource(R.raw.eightbandprofiles)
            }
            val oldTenBandProfiles = inS.use { xstream.fromXML(it) } as ArrayList<TenBandProfileOld>
            StaticTenBandProfileOld.staticTenBanProfileOld = oldTenBandProfiles
        } catch (e: Resources.NotFoundException) {
            // Opening failures are printed and the static list is left unchanged.
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Loads profile settings into StaticProfileSettings, from profilesettings.xml or, when that
     * file is absent, the bundled profilesettings resource; on the caught exceptions it falls back
     * to the backup.
     */
    @Synchronized
    fun loadProfileSettingsFromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(ProfileSetting::class.java))
        // The alias profilesetting matches saveProfileSettingsToXml.
        xstream.alias("profilesetting", ProfileSetting::class.java)
        val file = java.io.File(context.cacheDir.toString(), "profilesettings.xml")
        val backup = java.io.File(context.cacheDir.toString(), "profilesettings_backup.xml")
        // Opened before the try for the finally and for the fallback.
        val defaultRaw = context.resources.openRawResource(R.raw.profilesettings)
        try {
            val inputStream = if (file.exists()) {
                FileInputStream(file)
            } else {
                defaultRaw
            }
            inputStream.use {
                val profileSettingContainer = xstream.fromXML(it) as ArrayList<ProfileSetting>
                StaticProfileSettings.profileSettings = profileSettingContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The fallback prefers profilesettings_backup.xml and uses this resource only without
            // it.
            loadBackupOrDefaultProfileSetting(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultProfileSetting(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultProfileSetting(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultProfileSetting(backup, xstream, defaultRaw)
        } finally {
            // Closes the resource on every path out of the method.
            defaultRaw.close()
        }

    }

    /**
     * Loads profiles into StaticProfile from savedprofilebt.xml, or from the bundled
     * savedprofilesbt resource when that file is absent, with a backup fallback on the caught
     * exceptions. loadAllXmlToStatic may call this twice in one pass.
     */
    @Synchronized
    fun loadSavedProfilefromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(Profile::class.java))
        // The alias savedProfile matches saveProfilesToXml, which writes this same file.
        xstream.alias("savedProfile", Profile::class.java)
        // This file is separate from savedprofile.xml, which loadOldProfilesFromXml reads into
        // ProfileOld objects.
        val file = java.io.File(context.cacheDir.toString(), "savedprofilebt.xml")
        val backup = java.io.File(context.cacheDir.toString(), "savedprofilebt_backup.xml")
        val defaultRaw = context.resources.openRawResource(R.raw.savedprofilesbt)
        try {
            val inputStream = if (file.exists()) {
                FileInputStream(file)
            } else {
                defaultRaw
            }
            inputStream.use {
                val profileContainer = xstream.fromXML(it) as ArrayList<Profile>
                // The assignment happens inside use, so the static list is replaced only after
                // parsing and the cast both succeed.
                StaticProfile.arrayListProfile = profileContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultProfile(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultProfile(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultProfile(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultProfile(backup, xstream, defaultRaw)
        } finally {
            // Closes the resource after the try or after any fallback.
            defaultRaw.close()
        }

    }

    /**
     * Returns the first StartupCounter from startupcounter.xml or, if that file is absent, from
     * the bundled startupcounter resource. On the four caught exceptions the value comes from the
     * backup helper instead.
     */
    @Synchronized
    fun loadStartupCounter(context: Context): StartupCounter {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(StartupCounter::class.java))
        // The alias startupcounter matches saveStartupCounter.
        xstream.alias("startupcounter", StartupCounter::class.java)
        val f = java.io.File(context.cacheDir.toString(), "startupcounter.xml")
        val backup = java.io.File(context.cacheDir.toString(), "startupcounter_backup.xml")
        // Opened before the try so the finally closes it after any fallback read.
        val defaultRaw = context.resources.openRawResource(R.raw.startupcounter)

        // This stays null unless the try completes; on every caught exception the method returns
        // from its catch clause before reaching the !! below.
        var startupCounterContainer: ArrayList<StartupCounter>? = null
        try {
            val inputStream = if (f.exists()) {
                FileInputStream(f)
            } else {
                defaultRaw
            }
            inputStream.use {
                startupCounterContainer = xstream.fromXML(it) as ArrayList<StartupCounter>
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The fallback's value is returned from the catch clause; the finally then closes
            // defaultRaw.
            return loadBackupOrDefaultStartupCounter(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            return loadBackupOrDefaultStartupCounter(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            return loadBackupOrDefaultStartupCounter(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            return loadBackupOrDefaultStartupCounter(backup, xstream, defaultRaw)
        } finally {
            defaultRaw.close()
        }
        // Only the first element is returned; saveStartupCounter writes the whole list it is
        // given.
        return startupCounterContainer!!.iterator().next()
    }

    /**
     * Loads the ten-band switch list into Static10BandSwitch, from switchtenband.xml or, when that
     * file is absent, the bundled switchtenband resource; on the caught exceptions it falls back
     * to the backup.
     */
    @Synchronized
    fun loadSwitch10BandFromXml(context: Context) {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(TenBandSwitch::class.java))
        // The alias switchtenband matches saveSwitch10BandFromXml, which writes this file.
        xstream.alias("switchtenband", TenBandSwitch::class.java)
        val f = java.io.File(
                context.cacheDir.toString(), "switchtenband.xml")
        val backup = java.io.File(
                context.cacheDir.toString(), "switchtenband_backup.xml")
        // Opened before the try so it can be closed in the finally and given to the fallback.
        val defaultRaw = context.resources.openRawResource(R.raw.switchtenband)
        try {
            val inputStream = if (f.exists()) {
                FileInputStream(f)
            } else {
                defaultRaw
            }
            inputStream.use {
                val tenBandSwitchContainer = xstream.fromXML(it) as ArrayList<TenBandSwitch>
                Static10BandSwitch.tenBandSwitch = tenBandSwitchContainer
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            // The fallback reads switchtenband_backup.xml if it exists, else this resource stream.
            loadBackupOrDefaultSwitch10Band(backup, xstream, defaultRaw)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultSwitch10Band(backup, xstream, defaultRaw)
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultSwitch10Band(backup, xstream, defaultRaw)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            loadBackupOrDefaultSwitch10Band(backup, xstream, defaultRaw)
        } finally {
            // Closes the bundled stream on every path out of the method.
            defaultRaw.close()
        }

    }

    /**
     * Returns the first stored CustomVirtualizer. A main file that does not parse falls back to the
     * backup or the bundled resource. If the file cannot be opened, the exception is printed, the
     * container stays null and the !! below throws NullPointerException.
     */
    @Synchronized
    fun loadVirtualizer(context: Context): CustomVirtualizer {
        val xstream = XStream()
        xstream.allowTypes(arrayOf(CustomVirtualizer::class.java))
        // The alias virtualizer matches saveVirtualizer, which wraps its single value in a list
        // under this element name.
        xstream.alias("virtualizer", CustomVirtualizer::class.java)
        val f = java.io.File(
                context.cacheDir.toString(), "virtualizer.xml")
        val backup = java.io.File(context.cacheDir.toString(), "virtualizer_backup.xml")
        // inS plays the part that defaultRaw plays in the other loaders: it is the bundled default
        // and the stream passed to the fallback.
        val inS = context.resources.openRawResource(R.raw.virtualizer)
        var customVirtualizerContainer: ArrayList<CustomVirtualizer>? = null
        try {
            val inputStream = if (f.exists()) {
                FileInputStream(f)
            } else {
                inS
            }
            inputStream.use {
                customVirtualizerContainer = xstream.fromXML(it) as ArrayList<CustomVirtualizer>
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            // The fallback runs inside the catch clause, and its result is returned after the
            // finally closes inS.
            return loadBackupOrDefaultVirtualizer(backup, xstream, inS)
        } finally {
            inS.close()
        }

        return customVirtualizerContainer!!.iterator().next()
    }

    /**
     * Writes the ten-band custom presets to tenband_cpresets.xml. A null list writes nothing and
     * leaves both files untouched. The previous main file is copied to the backup first, and any
     * of the caught failures copies the backup back over the main file.
     */
    @Synchronized
    fun save10BandCustomEqualizerPresetsToXml(tenBandCustomPresets: ArrayList<TenBandCustomPreset>?,
                                              context: Context) {
        val file = java.io.File(
                context.cacheDir.toString(), "tenband_cpresets.xml")
        val backup = java.io.File(
                context.cacheDir.toString(), "tenband_cpresets_backup.xml")
        if (tenBandCustomPresets != null) {
            try {
                // The copy must come before FileOutputStream, which truncates the main file as
                // soon as it opens. If the main file does not exist yet, the backup is not
                // refreshed, and a later restore copies whatever an earlier save left there.
                if (file.exists()) {
                    file.copyTo(backup, true)
                }
                val xStream = XStream()
                xStream.allowTypes(arrayOf(TenBandCustomPreset::class.java))
                xStream.alias("tenBandCustomPreset", TenBandCustomPreset::class.java)
                // Serializing happens before the file is opened, so an XStream failure here leaves
                // the main file intact while the backup already holds the same content.
                val xml = xStream.toXML(tenBandCustomPresets)
                FileOutputStream(file).use {
                    val charset = Charsets.UTF_8
                    // The declaration names no encoding, so XML readers default to UTF-8, which
                    // matches the charset used for both writes.
                    it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                    it.write(xml.toByteArray(charset))
                }
            } catch (e: Resources.NotFoundException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: FileNotFoundException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: UnsupportedEncodingException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: IOException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: StreamException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: XStreamException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            }

        }
    }

    /**
     * Writes ten-band equalizer settings to tenbandequalizersettings.xml with the same backup,
     * write and restore steps. Unlike the preset savers it has no null check, so the list is
     * passed to toXML as given.
     */
    @Synchronized
    fun save10BandEqualizerSettingsToXml(tenBandEqualizerSettings: ArrayList<TenBandEqualizerSetting>?,
                                         context: Context) {
        val file = java.io.File(
                context.cacheDir.toString(), "tenbandequalizersettings.xml")
        val backup = java.io.File(
                context.cacheDir.toString(), "tenbandequalizersettings_backup.xml")
        try {
            if (file.exists()) {
                // Refreshing the backup before opening the output keeps the last good file
                // recoverable if the write fails part way.
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(TenBandEqualizerSetting::class.java))
            xStream.alias("tenbandequalizersetting", TenBandEqualizerSetting::class.java)
            // The alias set above decides the element names, which
            // load10BandEqualizerSettingsFromXml relies on when it reads them back.
            val xml = xStream.toXML(tenBandEqualizerSettings)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes ten-band profile settings to tenbandprofilesettings.xml. The parameter is non-null,
     * so no null check is needed; the backup is refreshed first and restored on failure.
     */
    @Synchronized
    fun save10BandProfileSettingsToXml(profileSettings: ArrayList<TenBandProfileSetting>,
                                       context: Context) {
        val file = java.io.File(context.cacheDir.toString(), "tenbandprofilesettings.xml")
        val backup = java.io.File(context.cacheDir.toString(), "tenbandprofilesettings_backup.xml")
        try {
            if (file.exists()) {
                // If this copy throws IOException, the catch below copies the backup back over the
                // main file before anything new has been written.
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(TenBandProfileSetting::class.java))
            xStream.alias("tenbandprofilesetting", TenBandProfileSetting::class.java)
            // Serialization happens before the output file is opened, so a failing toXML leaves
            // the main file as it was.
            val xml = xStream.toXML(profileSettings)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes the ten-band standard presets to tenband_spresets.xml, skipping everything when the
     * list is null. The backup is refreshed first, and a failed write is undone from it.
     */
    @Synchronized
    fun save10StandardEqualizerPresetsToXml(tenBandStandardPresets: ArrayList<TenBandStandardPreset>?,
                                            context: Context) {
        val file = java.io.File(
                context.cacheDir.toString(), "tenband_spresets.xml")
        val backup = java.io.File(
                context.cacheDir.toString(), "tenband_spresets_backup.xml")
        if (tenBandStandardPresets != null) {
            try {
                if (file.exists()) {
                    file.copyTo(backup, true)
                }
                val xStream = XStream()
                xStream.allowTypes(arrayOf(TenBandStandardPreset::class.java))
                xStream.alias("tenBandStandardPreset", TenBandStandardPreset::class.java)
                // The alias must stay equal to the one in
                // load10BandStandardEqualizerPresetsFromXml.
                val xml = xStream.toXML(tenBandStandardPresets)
                FileOutputStream(file).use {
                    val charset = Charsets.UTF_8
                    it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                    it.write(xml.toByteArray(charset))
                }
            } catch (e: Resources.NotFoundException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: FileNotFoundException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: UnsupportedEncodingException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: IOException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: StreamException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: XStreamException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            }

        }
    }

    /**
     * Saves one CustomBassBoost to bassBoost.xml. The backup is refreshed before the write and
     * copied back on failure.
     */
    @Synchronized
    fun saveBassBoost(context: Context, bassBoost: CustomBassBoost) {
        val f = File(context.cacheDir.toString(), "bassBoost.xml")
        val backup = java.io.File(context.cacheDir.toString(), "bassBoost_backup.xml")
        try {
            if (f.exists()) {
                f.copyTo(backup, true)
            }
            // The value is wrapped in a one-element list because loadBassBoost casts the parsed
            // root to an ArrayList and returns its first element.
            val customBassBoostContainer = ArrayList<CustomBassBoost>()
            customBassBoostContainer.add(bassBoost)
            val xStream = XStream()
            xStream.allowTypes(arrayOf(CustomBassBoost::class.java))
            xStream.alias("bassboost", CustomBassBoost::class.java)
            val xml = xStream.toXML(customBassBoostContainer)
            FileOutputStream(f).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        }

    }

    /**
     * Writes custom equalizer presets to custompresets.xml; a null list writes nothing. The
     * previous file is backed up first and restored if writing fails.
     */
    @Synchronized
    fun saveCustomcontEqualizerPresetsToXml(allCustomContainer: ArrayList<CustomEqualizerPreset>?,
                                            context: Context) {
        val file = java.io.File(context.cacheDir.toString(), "custompresets.xml")
        val backup = java.io.File(context.cacheDir.toString(), "custompresets_backup.xml")
        if (allCustomContainer != null) {
            try {
                if (file.exists()) {
                    file.copyTo(backup, true)
                }
                val xStream = XStream()
                xStream.allowTypes(arrayOf(CustomEqualizerPreset::class.java))
                // The alias customPreset must match loadCustomEqualizerPresetsFromXml so each
                // element maps back to CustomEqualizerPreset.
                xStream.alias("customPreset", CustomEqualizerPreset::class.java)
                val xml = xStream.toXML(allCustomContainer)
                FileOutputStream(file).use {
                    val charset = Charsets.UTF_8
                    it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                    it.write(xml.toByteArray(charset))
                }
            } catch (e: Resources.NotFoundException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: FileNotFoundException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: UnsupportedEncodingException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: IOException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: StreamException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            } catch (e: XStreamException) {
                ErrorLogger.instance().log(e)
                restoreXml(backup, file)
            }

        }
    }

    /**
     * Writes TenBandProfile objects to eightbandprofilesbt.xml, the file
     * loadEightBandProfilefromXml reads, with the usual backup, write and restore steps. A null
     * list is serialized as given.
     */
    @Synchronized
    fun saveEightBandProfilesToXml(eightBandProfiles: ArrayList<TenBandProfile>?,
                                   context: Context) {
        val file = java.io.File(context.cacheDir.toString(),
                "eightbandprofilesbt.xml")
        val backup = java.io.File(context.cacheDir.toString(),
                "eightbandprofilesbt_backup.xml")
        try {
            if (file.exists()) {
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(TenBandProfile::class.java))
            // The alias eightBandProfile is what loadEightBandProfilefromXml maps back to
            // TenBandProfile.
            xStream.alias("eightBandProfile", TenBandProfile::class.java)
            val xml = xStream.toXML(eightBandProfiles)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes standard equalizer presets to savedpresets.xml after copying the old file to
     * savedpresets_backup.xml; on a caught failure the backup is copied back.
     */
    @Synchronized
    fun saveEqualizerPresetsToXml(allPresetsContainer: ArrayList<EqualizerPreset>?,
                                  context: Context) {
        val file = File(context.cacheDir.toString(), "savedpresets.xml")
        val backup = File(context.cacheDir.toString(), "savedpresets_backup.xml")
        try {
            if (file.exists()) {
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(EqualizerPreset::class.java))
            xStream.alias("savedPreset", EqualizerPreset::class.java)
            // The list is passed to toXML as given, with no null check.
            val xml = xStream.toXML(allPresetsContainer)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes equalizer settings to equalizersettings.xml, refreshing the backup first and
     * restoring it if the write fails.
     */
    @Synchronized
    fun saveEqualizerSettingsToXml(equalizerSettingsContainer: ArrayList<EqualizerSetting>?, context: Context) {
        val file = java.io.File(context.cacheDir.toString(), "equalizersettings.xml")
        val backup = java.io.File(context.cacheDir.toString(), "equalizersettings_backup.xml")
        try {
            if (file.exists()) {
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(EqualizerSetting::class.java))
            xStream.alias("equalizersetting", EqualizerSetting::class.java)
            // The alias equalizersetting set above has to match loadEqualizerSettingsFromXml.
            val xml = xStream.toXML(equalizerSettingsContainer)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes profile settings to profilesettings.xml, with the backup refreshed beforehand and
     * restored on a caught failure.
     */
    @Synchronized
    fun saveProfileSettingsToXml(profileSettings: ArrayList<ProfileSetting>?,
                                 context: Context) {
        val file = java.io.File(context.cacheDir.toString(), "profilesettings.xml")
        val backup = java.io.File(context.cacheDir.toString(), "profilesettings_backup.xml")
        try {
            if (file.exists()) {
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(ProfileSetting::class.java))
            // The alias profilesetting is the one loadProfileSettingsFromXml maps back to
            // ProfileSetting.
            xStream.alias("profilesetting", ProfileSetting::class.java)
            val xml = xStream.toXML(profileSettings)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes profiles to savedprofilebt.xml, the file loadSavedProfilefromXml reads, copying the
     * old file to the backup first and restoring it on failure.
     */
    @Synchronized
    fun saveProfilesToXml(savedProfiles: ArrayList<Profile>?,
                          context: Context) {
        val file = java.io.File(context.cacheDir.toString(), "savedprofilebt.xml")
        val backup = java.io.File(context.cacheDir.toString(), "savedprofilebt_backup.xml")
        try {
            if (file.exists()) {
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(Profile::class.java))
            // The alias savedProfile must match loadSavedProfilefromXml; loadOldProfilesFromXml
            // also uses it, but for a different file.
            xStream.alias("savedProfile", Profile::class.java)
            val xml = xStream.toXML(savedProfiles)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes the whole startup counter list to startupcounter.xml, although loadStartupCounter
     * returns only its first element. The backup is refreshed first and restored on failure.
     */
    @Synchronized
    fun saveStartupCounter(startupCounters: ArrayList<StartupCounter>?,
                           context: Context) {
        val file = File(context.cacheDir.toString(), "startupcounter.xml")
        val backup = File(context.cacheDir.toString(), "startupcounter_backup.xml")
        try {
            if (file.exists()) {
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(StartupCounter::class.java))
            xStream.alias("startupcounter", StartupCounter::class.java)
            // The list is serialized as given; it is not checked for null or emptiness. An empty
            // list later makes loadStartupCounter's next() throw.
            val xml = xStream.toXML(startupCounters)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Writes the ten-band switch list to switchtenband.xml, the file loadSwitch10BandFromXml
     * reads. It uses the same backup, write and restore steps as the other savers.
     */
    @Synchronized
    fun saveSwitch10BandFromXml(tenBandSwitches: ArrayList<TenBandSwitch>?,
                                context: Context) {
        val file = java.io.File(context.cacheDir.toString(), "switchtenband.xml")
        val backup = java.io.File(context.cacheDir.toString(), "switchtenband_backup.xml")
        try {
            if (file.exists()) {
                file.copyTo(backup, true)
            }
            val xStream = XStream()
            xStream.allowTypes(arrayOf(TenBandSwitch::class.java))
            // The alias switchtenband is the one loadSwitch10BandFromXml expects.
            xStream.alias("switchtenband", TenBandSwitch::class.java)
            val xml = xStream.toXML(tenBandSwitches)
            FileOutputStream(file).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, file)
        }

    }

    /**
     * Saves one CustomVirtualizer to virtualizer.xml. The previous file is copied to
     * virtualizer_backup.xml first and copied back if the write fails.
     */
    @Synchronized
    fun saveVirtualizer(context: Context, virtualizer: CustomVirtualizer) {
        val f = java.io.File(context.cacheDir.toString(),
                "virtualizer.xml")
        val backup = java.io.File(context.cacheDir.toString(),
                "virtualizer_backup.xml")
        try {
            if (f.exists()) {
                f.copyTo(backup, true)
            }
            // The one-element list matches what loadVirtualizer reads: it casts the root to an
            // ArrayList and returns its first element.
            val virtualizerContainer = ArrayList<CustomVirtualizer>()
            virtualizerContainer.add(virtualizer)
            val xStream = XStream()
            xStream.allowTypes(arrayOf(CustomVirtualizer::class.java))
            xStream.alias("virtualizer", CustomVirtualizer::class.java)
            val xml = xStream.toXML(virtualizerContainer)
            // Opening the stream truncates virtualizer.xml, so the backup copy above is the only
            // earlier content left if writing fails after this point.
            FileOutputStream(f).use {
                val charset = Charsets.UTF_8
                it.write("<?xml version=\"1.0\"?>".toByteArray(charset))
                it.write(xml.toByteArray(charset))
            }
        } catch (e: Resources.NotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: FileNotFoundException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: IOException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: StreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        } catch (e: XStreamException) {
            ErrorLogger.instance().log(e)
            restoreXml(backup, f)
        }

    }
}
