/*
 * Keeps app-wide state for one DynamicsProcessing effect on audio session 0 and drives its pre-EQ
 * from the active equalizer preset. setEqualizer builds the effect with 5 or 10 bands depending on
 * band5, and adds a multiband compressor stage when noise reduction is on; if creation fails it
 * checks for root and then retries once. activateEqualizerWithPreset builds the effect if needed
 * and picks the active standard or custom preset. It turns that preset's levels into dB,
 * optionally offsets them through a profile, writes them through setBands, set10Bands or the bass
 * boost, and finally enables the pre-EQ. deactivateDynamic releases the effect once neither the
 * equalizer nor bass boost needs it, and the get*BandFrequenzes methods read the current gains
 * back. All members live in the companion object, so the effect and the level fields are shared by
 * every caller, and only activateEqualizerWithPreset is synchronized.
 */
package com.dorbevex.profileequalizer.Static

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.audiofx.DynamicsProcessing
import android.media.audiofx.Equalizer
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.dorbevex.profileequalizer.R
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset
import com.dorbevex.profileequalizer.objects.TenBandEqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandEqualizerSetting
import java.io.File
import java.io.IOException

class StaticDynamicProcessing {

    companion object {

        var isProfileSetting = false

        /**
         * Read by activateEqualizerWithPreset and deactivateDynamic. When false, activation leaves
         * the level fields untouched and never enables the pre-EQ, and deactivation may release
         * the effect.
         */
        @Volatile
        var isEqualizerOn = false

        /**
         * Profile flag read only by the 10-band branch of activateEqualizerWithPreset; the 5-band
         * branch reads StaticEqualizer.isProfileOn instead.
         */
        @Volatile
        var isProfileOn = false

        var isNoiseReductionOn = false

        var isForegroundServiceActive = false

        var foregroundService: Intent? = null

        /**
         * Used on setEqualizer's failure path for the package lookup and the final toast. If it is
         * null, that path ends without retrying.
         */
        var mainContext: Context? = null

        @Volatile
        var equalizer: Equalizer? = null

        /**
         * The single effect instance, created by setEqualizer and set back to null by
         * deactivateDynamic; activateEqualizerWithPreset rebuilds it whenever it finds null here.
         */
        var dynamic: DynamicsProcessing? = null

        /**
         * Set to true by every activateEqualizerWithPreset pass that gets to the end without an
         * exception or early return, whether or not a preset was found.
         */
        var wasEqualizerSetted = false

        /**
         * Band indices 0 to 4 kept as Short and converted with toInt for Eq.setBand; indices 5 to
         * 9 are written as plain Int literals in set10Bands.
         */
        private const val firstIndex: Short = 0

        private const val secondIndex: Short = 1

        private const val thirdIndex: Short = 2

        private const val fourthIndex: Short = 3

        private const val fifthIndex: Short = 4

        /**
         * True selects the 5-band layout, with cutoffs from 60 Hz to 14 kHz; false selects 10
         * bands from 31.25 Hz to 16 kHz. It is read when the effect is built, so the band count
         * only follows a change after the next setEqualizer call.
         */
        var band5 = true

        /**
         * Channel template with 0 dB input gain and the same stage layout as the config;
         * setEqualizer copies it onto every channel.
         */
        var dynamicChannel: DynamicsProcessing.Channel? = null

        /**
         * Pre-EQ stage created in use but disabled. activateEqualizerWithPreset fills it through
         * setBands or set10Bands, then enables it and pushes it to all channels.
         */
        var eq: DynamicsProcessing.Eq? = null

        var isNormalVolumeReceiverRegistered = false

        var isDynamicVolumeReceiverRegistered = false

        /**
         * Rebuilds dynamic, dynamicChannel and eq from scratch on every call. The Config.Builder
         * arguments read as: variant, channel count 2, then the in-use flag and band count for
         * pre-EQ, MBC and post-EQ, then the limiter flag. Pre-EQ and limiter are on, post-EQ is
         * off, and MBC is on only when StaticOptions.isNoiseReductionMain is true.
         */
        fun setEqualizer() {
            try {
                // The four branches differ only in band count (5 when band5, otherwise 10) and in
                // whether the MBC stage is in use.
                if (band5) {
                    if (StaticOptions.isNoiseReductionMain) {
                        var config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            2,
                            true,
                            5,
                            true,
                            5,
                            false,
                            5,
                            true
                        ).build()

                        // Priority Int.MAX_VALUE and audio session 0, which attaches the effect to
                        // the global output mix rather than to one player.
                        dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                        // Channel arguments mirror the config: input gain 0 dB, pre-EQ on, MBC on,
                        // post-EQ off and limiter on, each stage with 5 bands.
                        dynamicChannel = DynamicsProcessing.Channel(0f, true, 5, true, 5,
                            false, 5, true)

                        // Copies the channel layout to both channels; the eq stage is pushed
                        // separately later by activateEqualizerWithPreset.
                        dynamic!!.setAllChannelsTo(dynamicChannel)

                        // The pre-EQ starts disabled. It takes effect only after
                        // activateEqualizerWithPreset sets isEnabled and calls
                        // setPreEqAllChannelsTo.
                        eq = DynamicsProcessing.Eq(true, false, 5)
                    } else {
                        var config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            2,
                            true,
                            5,
                            false,
                            5,
                            false,
                            5,
                            true
                        ).build()

                        dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                        // The MBC flag is false here, matching the config; setBands and set10Bands
                        // write MBC bands only when isNoiseReductionMain is true, the same
                        // condition used to pick this branch.
                        dynamicChannel = DynamicsProcessing.Channel(0f, true, 5, false, 5,
                            false, 5, true)

                        dynamic!!.setAllChannelsTo(dynamicChannel)

                        eq = DynamicsProcessing.Eq(true, false, 5)
                    }
                } else {
                    if (StaticOptions.isNoiseReductionMain) {
                        var config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            2,
                            true,
                            10,
                            true,
                            10,
                            false,
                            10,
                            true
                        ).build()

                        // Ten-band variant. set10Bands later writes indices 0 to 9 into eq, which
                        // relies on these 10 pre-EQ bands.
                        dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                        dynamicChannel = DynamicsProcessing.Channel(0f, true, 10, true, 10,
                            false, 10, true)

                        dynamic!!.setAllChannelsTo(dynamicChannel)

                        eq = DynamicsProcessing.Eq(true, false, 10)
                    } else {
                        var config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            2,
                            true,
                            10,
                            false,
                            10,
                            false,
                            10,
                            true
                        ).build()

                        dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                        dynamicChannel = DynamicsProcessing.Channel(0f, true, 10, false, 10,
                            false, 10, true)

                        dynamic!!.setAllChannelsTo(dynamicChannel)

                        eq = DynamicsProcessing.Eq(true, false, 10)
                    }
                }
            } catch (e: RuntimeException) {
                // The effect could not be created: look for signs of a rooted device before retrying
                var isRooted = (Build.TAGS != null) && Build.TAGS.contains("test-keys")
                if(isRooted) Log.e("Root Detected", "1")
                // Each check can only set isRooted to true and none clears it, so one positive
                // sign is enough.
                try {
                    val file = File("/system/app/Superuser.apk")
                    if (file.exists()) {
                        isRooted = true
                        Log.e("Root Detected", "2")
                    }
                } catch(e2: Throwable) {}
                try {
                    // An IOException from starting su means the binary is treated as absent; any
                    // successful start counts as root, and the process is destroyed at once.
                    Runtime.getRuntime().exec("su").destroy()
                    isRooted = true
                    Log.e("Root Detected", "3")
                } catch(e2: IOException) {}
                // Without a context neither the package lookup nor the retry runs, and dynamic
                // keeps whatever value the failed attempt left.
                if (mainContext != null) {
                    val packageManager = mainContext!!.packageManager
                    try {
                        Log.e("Root Detected", "4")
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, so reaching the next line means it is installed.
                        packageManager.getPackageInfo("stericson.busybox", PackageManager.GET_ACTIVITIES)
                        isRooted = true
                    } catch (e2: PackageManager.NameNotFoundException) {}

                    // A rooted result only shows the message and skips the retry, so the effect is
                    // not rebuilt in that case.
                    if(isRooted) Toast.makeText(StaticProfile.mainContext, R.string.rootedMessage, Toast.LENGTH_LONG).show()
                    else {
                        // A single retry that repeats the same four-way build; a second
                        // RuntimeException shows a toast and leaves the effect without a fresh
                        // build.
                        try {
                            if (band5) {
                                if (StaticOptions.isNoiseReductionMain) {
                                    var config = DynamicsProcessing.Config.Builder(
                                        DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                                        2,
                                        true,
                                        5,
                                        true,
                                        5,
                                        false,
                                        5,
                                        true
                                    ).build()

                                    dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                                    dynamicChannel = DynamicsProcessing.Channel(
                                        0f, true, 5, true, 5,
                                        false, 5, true
                                    )

                                    dynamic!!.setAllChannelsTo(dynamicChannel)

                                    eq = DynamicsProcessing.Eq(true, false, 5)
                                } else {
                                    var config = DynamicsProcessing.Config.Builder(
                                        DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                                        2,
                                        true,
                                        5,
                                        false,
                                        5,
                                        false,
                                        5,
                                        true
                                    ).build()

                                    dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                                    dynamicChannel = DynamicsProcessing.Channel(
                                        0f, true, 5, false, 5,
                                        false, 5, true
                                    )

                                    dynamic!!.setAllChannelsTo(dynamicChannel)

                                    eq = DynamicsProcessing.Eq(true, false, 5)
                                }
                            } else {
                                if (StaticOptions.isNoiseReductionMain) {
                                    var config = DynamicsProcessing.Config.Builder(
                                        DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                                        2,
                                        true,
                                        10,
                                        true,
                                        10,
                                        false,
                                        10,
                                        true
                                    ).build()

                                    dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                                    dynamicChannel = DynamicsProcessing.Channel(
                                        0f, true, 10, true, 10,
                                        false, 10, true
                                    )

                                    dynamic!!.setAllChannelsTo(dynamicChannel)

                                    eq = DynamicsProcessing.Eq(true, false, 10)
                                } else {
                                    var config = DynamicsProcessing.Config.Builder(
                                        DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                                        2,
                                        true,
                                        10,
                                        false,
                                        10,
                                        false,
                                        10,
                                        true
                                    ).build()

                                    dynamic = DynamicsProcessing(Int.MAX_VALUE, 0, config)

                                    dynamicChannel = DynamicsProcessing.Channel(
                                        0f, true, 10, false, 10,
                                        false, 10, true
                                    )

                                    dynamic!!.setAllChannelsTo(dynamicChannel)

                                    eq = DynamicsProcessing.Eq(true, false, 10)
                                }
                            }
                        } catch (e: RuntimeException) {
                            // Uses mainContext, which was checked for null above.
                            Toast.makeText(
                                mainContext,
                                R.string.deactivateEqualizerToUseEqualizer,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }

        /**
         * Ten-band gains in dB, filled from the active preset's band values divided by 10 and
         * passed unchanged to set10Bands as EqBand gains.
         */
        var level1 = 0f
        var level2 = 0f
        var level3 = 0f
        var level4 = 0f
        var level5 = 0f
        var level6 = 0f
        var level7 = 0f
        var level8 = 0f
        var level9 = 0f
        var level10 = 0f

        /**
         * Five-band gains in dB. activateEqualizerWithPreset multiplies them by 100 before calling
         * setBands, which divides by 100 again.
         */
        var levelA = 0f

        var levelB = 0f

        var levelC = 0f

        var levelD = 0f

        var levelE = 0f

        var tenBandEqualizerSetting: ArrayList<TenBandEqualizerSetting>? = null

        /**
         * Synchronized on the companion, so concurrent activations run one at a time;
         * setEqualizer, setBands and the other methods take no lock when called directly. Any
         * Exception inside is caught and dropped, so a failure partway leaves the effect partly
         * configured and gives the caller no signal.
         */
        @Synchronized
        fun activateEqualizerWithPreset() {
            try {
                // band5 picks the 5-band path, which works on levelA to levelE, or the 10-band
                // path, which works on level1 to level10.
                if (band5) {
                    // Lazy build: after deactivateDynamic has set the effect to null, the next
                    // activation recreates it here.
                    if (dynamic == null) {
                        setEqualizer()
                    }

                    var activeNumber: Short = 0
                    var isEqPresetActive = false
                    var presetActive: CustomEqualizerPreset? = null
                    var isCustomEqActive = false

                    // When the equalizer is off, the level fields keep their previous values and
                    // the effect is not enabled below.
                    if (isEqualizerOn) {
                        // If several presets are flagged active, the last one in list order wins,
                        // because activeNumber is overwritten on each match.
                        for (preset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                            if (preset.isActive) {
                                activeNumber = preset.number.toShort()
                                preset.isActive = true
                                isEqPresetActive = true
                            } else {
                                preset.isActive = false
                            }
                        }

                        // Custom presets are scanned second and take precedence over a standard
                        // preset in the branch below. activeNumber then holds the custom preset's
                        // number, but it is used only on the standard-preset path.
                        for (preset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                            if (preset.isActive) {
                                activeNumber = preset.number.toShort()
                                preset.isActive = true
                                presetActive = preset
                                isCustomEqActive = true
                            } else {
                                preset.isActive = false
                            }
                        }

                        if (!isCustomEqActive && isEqPresetActive) {
                            var mplay: MediaPlayer? = null
                            var equaliz: Equalizer? = null
                            try {
                                // A throwaway MediaPlayer session gives a platform Equalizer whose
                                // preset band levels can be read. Both objects are released once
                                // the five levels are copied, or when reading them fails.
                                mplay = MediaPlayer()

                                // Priority 0 on the temporary player's session; usePreset takes
                                // the active standard preset's number as the platform preset
                                // index.
                                equaliz = Equalizer(0, mplay.audioSessionId)
                                equaliz.usePreset(activeNumber)

                                // getBandLevel returns millibels, so dividing by 100 gives dB,
                                // e.g. 300 mB -> 3 dB, and 350 mB rounds to 4 dB.
                                levelA = Math.round((equaliz.getBandLevel(0) / 100f)).toFloat()

                                levelB = Math.round((equaliz.getBandLevel(1) / 100f)).toFloat()

                                levelC = Math.round((equaliz.getBandLevel(2) / 100f)).toFloat()

                                levelD = Math.round((equaliz.getBandLevel(3) / 100f)).toFloat()

                                levelE = Math.round((equaliz.getBandLevel(4) / 100f)).toFloat()

                                equaliz.release()
                                mplay.release()
                            } catch (e: RuntimeException) {
                                equaliz?.release()
                                mplay?.release()
                                Toast.makeText(StaticProfile.mainContext,
                                    R.string.deactivatOtherEqualizer, Toast.LENGTH_LONG).show()
                                // Returning here skips the enable steps and leaves
                                // wasEqualizerSetted unchanged.
                                return
                            }
                            wasEqualizerSetted = true
                        } else if (isCustomEqActive) {
                            // Custom levels are divided by 10, so a stored 35 becomes 3.5 dB.
                            levelA = presetActive!!.levelA / 10f
                            levelB = presetActive.levelB / 10f
                            levelC = presetActive.levelC / 10f
                            levelD = presetActive.levelD / 10f
                            levelE = presetActive.levelE / 10f
                            wasEqualizerSetted = true
                        } else {
                            // No preset is active, so all five gains go to 0 dB, which gives a
                            // flat curve.
                            levelA = 0f
                            levelB = 0f
                            levelC = 0f
                            levelD = 0f
                            levelE = 0f
                        }
                    }

                    var levelList = ArrayList<Float>()

                    levelList.add(levelA * 100f)
                    levelList.add(levelB * 100f)
                    levelList.add(levelC * 100f)
                    levelList.add(levelD * 100f)
                    levelList.add(levelE * 100f)

                    var max = levelA

                    for (element in levelList) {
                        if (element >= max) max = element
                    }

                    // In profile mode the preset levels go to StaticProfile, which derives the
                    // milliDBDif values; those values, not the raw levels, are written to the
                    // bands.
                    if (StaticEqualizer.isProfileOn) {
                        if (isEqualizerOn) {

                            StaticProfile.setStaticMilidebFromActiveProfile(
                                levelA, levelB, levelC, levelD, levelE
                            )

                            // With bass boost on, the five values go through
                            // StaticBassBoost.setBassBoostStrength together with the current
                            // strength, instead of through setBands.
                            if (StaticBassBoost.isBassBoostActive) {
                                StaticBassBoost.setBassBoostStrength(
                                    StaticBassBoost.bassboosStrength, StaticProfile.milliDBDifA.toFloat(),
                                    StaticProfile.milliDBDifB.toFloat(), StaticProfile.milliDBDifC.toFloat(),
                                    StaticProfile.milliDBDifD.toFloat(), StaticProfile.milliDBDifE.toFloat()
                                )
                            } else {
                                setBands(
                                    StaticProfile.milliDBDifA.toFloat(), StaticProfile.milliDBDifB.toFloat(),
                                    StaticProfile.milliDBDifC.toFloat(), StaticProfile.milliDBDifD.toFloat(),
                                    StaticProfile.milliDBDifE.toFloat()
                                )
                            }

                            // eq is enabled first, so the copy pushed by setPreEqAllChannelsTo
                            // carries the enabled state; then the whole effect is switched on.
                            eq!!.isEnabled = true
                            dynamic!!.setPreEqAllChannelsTo(eq)
                            dynamic!!.setEnabled(true)
                        }
                    } else {
                        if (isEqualizerOn) {
                            if (StaticBassBoost.isBassBoostActive) {
                                StaticBassBoost.setBassBoostStrength(
                                    StaticBassBoost.bassboosStrength, levelA * 100f,
                                    levelB * 100f, levelC * 100f, levelD * 100f, levelE * 100f
                                )
                            } else {
                                // Levels go in as millibels, so 3 dB becomes 300, and setBands
                                // divides by 100 back to 3 dB.
                                setBands(levelA * 100f, levelB * 100f, levelC * 100f,
                                    levelD * 100f, levelE * 100f)
                            }

                            eq!!.isEnabled = true
                            dynamic!!.setPreEqAllChannelsTo(eq)
                            dynamic!!.setEnabled(true)
                        }
                    }
                    wasEqualizerSetted = true
                } else {
                    if (dynamic == null) {
                        setEqualizer()
                    }

                    var is10BandEqActive = false
                    var is10BandEqPresetActive = false

                    var tenBandActivePreset: TenBandCustomPreset? = null
                    var equalizer10PresetActive: TenBandEqualizerPreset? = null

                    if (isEqualizerOn) {

                        // Standard 10-band presets. This list is dereferenced with !!, so a null
                        // list throws and the outer catch swallows the exception.
                        for (preset in Static10StandardPresets.standard10PresetArrayList!!) {
                            if (preset.isActive) {
                                preset.isActive = true
                                equalizer10PresetActive = preset
                                is10BandEqActive = true
                            } else {
                                preset.isActive = false
                            }
                        }

                        // The custom list is checked for null, so when no custom presets are
                        // loaded only the standard scan decides the result.
                        if(Static10CustomPresets.custom10PresetArrayList != null){
                            for (preset in Static10CustomPresets.custom10PresetArrayList!!) {
                                if (preset.isActive) {
                                    preset.isActive = true
                                    tenBandActivePreset = preset
                                    is10BandEqPresetActive = true
                                } else {
                                    preset.isActive = false
                                }
                            }
                        }

                        // is10BandEqActive is set by the standard scan and is10BandEqPresetActive
                        // by the custom scan; a custom preset wins when both are set.
                        if (!is10BandEqPresetActive && is10BandEqActive) {

                            // Preset bands are divided by 10, so a stored value of -25 becomes
                            // -2.5 dB.
                            level1 = equalizer10PresetActive!!.band1 / 10f

                            level2 = equalizer10PresetActive.band2 / 10f
                            level3 = equalizer10PresetActive.band3 / 10f
                            level4 = equalizer10PresetActive.band4 / 10f
                            level5 = equalizer10PresetActive.band5 / 10f
                            level6 = equalizer10PresetActive.band6 / 10f
                            level7 = equalizer10PresetActive.band7 / 10f
                            level8 = equalizer10PresetActive.band8 / 10f
                            level9 = equalizer10PresetActive.band9 / 10f
                            level10 = equalizer10PresetActive.band10 / 10f

                            wasEqualizerSetted = true
                        } else if (is10BandEqPresetActive) {
                            level1 = tenBandActivePreset!!.band1 / 10f

                            level2 = tenBandActivePreset.band2 / 10f
                            level3 = tenBandActivePreset.band3 / 10f
                            level4 = tenBandActivePreset.band4 / 10f
                            level5 = tenBandActivePreset.band5 / 10f
                            level6 = tenBandActivePreset.band6 / 10f
                            level7 = tenBandActivePreset.band7 / 10f
                            level8 = tenBandActivePreset.band8 / 10f
                            level9 = tenBandActivePreset.band9 / 10f
                            level10 = tenBandActivePreset.band10 / 10f

                            wasEqualizerSetted = true
                        } else {
                            // No preset is active, so all ten gains go to 0 dB.
                            level1 = 0f
                            level2 = 0f
                            level3 = 0f
                            level4 = 0f
                            level5 = 0f
                            level6 = 0f
                            level7 = 0f
                            level8 = 0f
                            level9 = 0f
                            level10 = 0f
                        }
                    }
                    val levelList = ArrayList<Float>()

                    levelList.add(level1)
                    levelList.add(level2)
                    levelList.add(level3)
                    levelList.add(level4)
                    levelList.add(level5)
                    levelList.add(level6)
                    levelList.add(level7)
                    levelList.add(level8)
                    levelList.add(level9)
                    levelList.add(level10)

                    var max = level1

                    for (element in levelList) {
                        if (element >= max) max = element
                    }

                    // The 10-band path reads this class's own isProfileOn. Static10BandProfile
                    // turns the levels into dBDif values, which replace them in the writes below.
                    if (isProfileOn) {
                        if (isEqualizerOn) {
                            Static10BandProfile.setStaticDezibelFromActiveProfile(
                                level1, level2, level3, level4, level5,
                                level6, level7, level8, level9, level10
                            )

                            if (StaticBassBoost.isBassBoostActive) {
                                StaticBassBoost.setBassBoostStrength(
                                    StaticBassBoost.bassboosStrength,
                                    Static10BandProfile.dBDif31_25, Static10BandProfile.dBDif62_5,
                                    Static10BandProfile.dBDif125, Static10BandProfile.dBDif250,
                                    Static10BandProfile.dBDif500, Static10BandProfile.dBDif1000, Static10BandProfile.dBDif1500, Static10BandProfile.dBDif3500,
                                    Static10BandProfile.dBDif10000, Static10BandProfile.dBDif16000
                                )
                            } else {
                                // These dB values are passed unchanged as EqBand gains; no scaling
                                // by 100 happens on the 10-band path.
                                set10Bands(
                                    Static10BandProfile.dBDif31_25, Static10BandProfile.dBDif62_5,
                                    Static10BandProfile.dBDif125, Static10BandProfile.dBDif250,
                                    Static10BandProfile.dBDif500, Static10BandProfile.dBDif1000, Static10BandProfile.dBDif1500, Static10BandProfile.dBDif3500,
                                    Static10BandProfile.dBDif10000, Static10BandProfile.dBDif16000
                                )
                            }

                            eq!!.isEnabled = true
                            dynamic!!.setPreEqAllChannelsTo(eq)
                            dynamic!!.setEnabled(true)
                        }
                    } else {
                        if (isEqualizerOn) {
                            if (StaticBassBoost.isBassBoostActive) {
                                StaticBassBoost.setBassBoostStrength(
                                    StaticBassBoost.bassboosStrength,
                                    level1, level2, level3, level4, level5, level6, level7, level8, level9, level10
                                )
                            } else {
                                set10Bands(
                                    level1, level2, level3, level4, level5,
                                    level6, level7, level8, level9, level10
                                )
                            }

                            // Same enable order as the 5-band path: first eq, then pushing it to
                            // all channels, then the effect itself.
                            eq!!.isEnabled = true
                            dynamic!!.setPreEqAllChannelsTo(eq)
                            dynamic!!.setEnabled(true)
                        }
                    }

                    wasEqualizerSetted = true
                }
            } catch (e: Exception) {}
        }

        /**
         * Releases the effect only when neither the equalizer nor bass boost is on; if either is
         * still on, the call does nothing. Setting dynamic to null makes the next
         * activateEqualizerWithPreset build a new effect, while eq and dynamicChannel keep their
         * old objects until setEqualizer replaces them.
         */
        fun deactivateDynamic() {
            if (dynamic != null) {
                if (!StaticDynamicProcessing.isEqualizerOn &&
                    !StaticBassBoost.isBassBoostActive) {
                    dynamic!!.setEnabled(false)
                    dynamic!!.release()
                    dynamic = null
                }
            }
        }

        /**
         * Reads the current pre-EQ gains from eq as they are, in dB. It needs eq built with 10
         * bands (band5 false when setEqualizer last ran), because indices 5 to 9 do not exist on a
         * 5-band eq. Returns a TenBandCustomPreset built with the fixed arguments 100,
         * "forBassBoost" and false.
         */
        fun get10BandFrequenzes(): TenBandCustomPreset {
            val band1 = eq!!.getBand(0).gain
            val band2 = eq!!.getBand(1).gain
            val band3 = eq!!.getBand(2).gain
            val band4 = eq!!.getBand(3).gain
            val band5 = eq!!.getBand(4).gain
            val band6 = eq!!.getBand(5).gain
            val band7 = eq!!.getBand(6).gain
            val band8 = eq!!.getBand(7).gain
            val band9 = eq!!.getBand(8).gain
            val band10 = eq!!.getBand(9).gain

            return TenBandCustomPreset(
                100, "forBassBoost", false,
                band1, band2, band3, band4, band5, band6, band7, band8, band9, band10
            )
        }

        /**
         * Reads bands 0 to 4 and multiplies each gain by 100 with rounding: 2.345 dB becomes
         * 234.5, which Math.round turns into 235, and -1.5 dB becomes -150. This is the same scale
         * setBands expects.
         */
        fun get5BandFrequenzes(): CustomEqualizerPreset {

            val band1 = Math.round (eq!!.getBand(0).gain.times(100))
            val band2 = Math.round (eq!!.getBand(1).gain.times(100))
            val band3 = Math.round (eq!!.getBand(2).gain.times(100))
            val band4 = Math.round (eq!!.getBand(3).gain.times(100))
            val band5 = Math.round (eq!!.getBand(4).gain.times(100))

            return CustomEqualizerPreset(
                100,
                "forBassBoost",
                false,
                band1,
                band2,
                band3,
                band4,
                band5
            )
        }

        /**
         * Writes ten gains in dB straight into eq, at cutoffs from 31.25 Hz to 16 kHz. When
         * isNoiseReductionMain is true, it first writes the same compressor settings to all ten
         * MBC bands, changing only their cutoff. The values reach the audio only after
         * activateEqualizerWithPreset pushes eq with setPreEqAllChannelsTo.
         */
        fun set10Bands(
            level1: Float, level2: Float, level3: Float, level4: Float,
            level5: Float, level6: Float, level7: Float, level8: Float,
            level9: Float, level10: Float
        ) {

            if (StaticOptions.isNoiseReductionMain) {

                // MbcBand arguments in order: enabled, cutoff 0 (set per band below), attack 0 ms,
                // release 200 ms, ratio 3:1, threshold 0 dB, knee width 5 dB, noise gate threshold
                // -50 dB, expander ratio 4, pre-gain 0 dB and post-gain 0 dB.
                var band =
                    DynamicsProcessing.MbcBand(true, 0f, 0f, 200f, 3f, 0f, 5f, -50f, 4f, 0f, 0f)

                var mbc = DynamicsProcessing.Mbc(true, true, 10)

                // One MbcBand object is reused for all ten indices, with only its cutoff changed
                // before each write to every channel.
                for (i in 0..9) {
                    if (i == 0) band.cutoffFrequency = 31.25f
                    if (i == 1) band.cutoffFrequency = 62.5f
                    if (i == 2) band.cutoffFrequency = 125f
                    if (i == 3) band.cutoffFrequency = 250f
                    if (i == 4) band.cutoffFrequency = 500f
                    if (i == 5) band.cutoffFrequency = 1000f
                    if (i == 6) band.cutoffFrequency = 1600f
                    if (i == 7) band.cutoffFrequency = 3125f
                    if (i == 8) band.cutoffFrequency = 8000f
                    if (i == 9) band.cutoffFrequency = 16_000f

                    dynamic!!.setMbcBandAllChannelsTo(i, band)
                }
            }
            // Only the eq writes are guarded. A null eq triggers one rebuild through setEqualizer
            // and a second attempt; an exception on that second attempt reaches the caller.
            try {
                eq!!.setBand(firstIndex.toInt(), DynamicsProcessing.EqBand(true, 31.25f, level1))
                eq!!.setBand(secondIndex.toInt(), DynamicsProcessing.EqBand(true, 62.5f, level2))
                eq!!.setBand(thirdIndex.toInt(), DynamicsProcessing.EqBand(true, 125f, level3))
                eq!!.setBand(fourthIndex.toInt(), DynamicsProcessing.EqBand(true, 250f, level4))
                eq!!.setBand(fifthIndex.toInt(), DynamicsProcessing.EqBand(true, 500f, level5))
                eq!!.setBand(5, DynamicsProcessing.EqBand(true, 1000f, level6))
                eq!!.setBand(6, DynamicsProcessing.EqBand(true, 1600f, level7))
                eq!!.setBand(7, DynamicsProcessing.EqBand(true, 3150f, level8))
                eq!!.setBand(8, DynamicsProcessing.EqBand(true, 8000f, level9))
                eq!!.setBand(9, DynamicsProcessing.EqBand(true, 16_000f, level10))
            } catch (e: NullPointerException) {
                // setEqualizer replaces dynamic and eq with new objects, so any bands written
                // before the failure are gone; the code below writes them all again.
                setEqualizer()

                if (StaticOptions.isNoiseReductionMain) {

                    var band =
                        DynamicsProcessing.MbcBand(
                            true,
                            0f,
                            0f,
                            200f,
                            3f,
                            0f,
                            5f,
                            -50f,
                            4f,
                            0f,
                            0f
                        )

                    var mbc = DynamicsProcessing.Mbc(true, true, 10)
                    var lim = DynamicsProcessing.Mbc(true, true, 10)

                    for (i in 0..9) {
                        if (i == 0) band.cutoffFrequency = 31.25f
                        if (i == 1) band.cutoffFrequency = 62.5f
                        if (i == 2) band.cutoffFrequency = 125f
                        if (i == 3) band.cutoffFrequency = 250f
                        if (i == 4) band.cutoffFrequency = 500f
                        if (i == 5) band.cutoffFrequency = 1000f
                        if (i == 6) band.cutoffFrequency = 1600f
                        if (i == 7) band.cutoffFrequency = 3125f
                        if (i == 8) band.cutoffFrequency = 8000f
                        if (i == 9) band.cutoffFrequency = 16_000f

                        dynamic!!.setMbcBandAllChannelsTo(i, band)
                    }
                }
                eq!!.setBand(firstIndex.toInt(), DynamicsProcessing.EqBand(true, 31.25f, level1))
                eq!!.setBand(secondIndex.toInt(), DynamicsProcessing.EqBand(true, 62.5f, level2))
                eq!!.setBand(thirdIndex.toInt(), DynamicsProcessing.EqBand(true, 125f, level3))
                eq!!.setBand(fourthIndex.toInt(), DynamicsProcessing.EqBand(true, 250f, level4))
                eq!!.setBand(fifthIndex.toInt(), DynamicsProcessing.EqBand(true, 500f, level5))
                eq!!.setBand(5, DynamicsProcessing.EqBand(true, 1000f, level6))
                eq!!.setBand(6, DynamicsProcessing.EqBand(true, 1600f, level7))
                eq!!.setBand(7, DynamicsProcessing.EqBand(true, 3150f, level8))
                eq!!.setBand(8, DynamicsProcessing.EqBand(true, 8000f, level9))
                eq!!.setBand(9, DynamicsProcessing.EqBand(true, 16_000f, level10))
            }
        }

        /**
         * Takes five levels in millibels and divides each by 100 before writing, so 300 sets +3 dB
         * at that band; the cutoffs are 60, 230, 910, 3600 and 14000 Hz. The MBC bands are written
         * first, and only when isNoiseReductionMain is true, with the same compressor settings as
         * set10Bands.
         */
        fun setBands(level1: Float, level2: Float, level3: Float, level4: Float, level5: Float) {

            if (StaticOptions.isNoiseReductionMain) {

                val band =
                    DynamicsProcessing.MbcBand(true, 0f, 0f, 200f, 3f, 0f, 5f, -50f, 4f, 0f, 0f)

                // Five MBC bands written from one reused MbcBand, with the cutoff changed for each
                // index.
                for (i in 0..4) {
                    if (i == 0) band.cutoffFrequency = 60f
                    if (i == 1) band.cutoffFrequency = 230f
                    if (i == 2) band.cutoffFrequency = 910f
                    if (i == 3) band.cutoffFrequency = 3600f
                    if (i == 4) band.cutoffFrequency = 14000f

                    dynamic!!.setMbcBandAllChannelsTo(i, band)
                }
            }
            // Same single rebuild-and-retry on a null eq as in set10Bands, with the same /100
            // scaling on the retry.
            try {
                eq!!.setBand(firstIndex.toInt(), DynamicsProcessing.EqBand(true, 60f, level1 / 100f))
                eq!!.setBand(secondIndex.toInt(), DynamicsProcessing.EqBand(true, 230f, level2 / 100f))
                eq!!.setBand(thirdIndex.toInt(), DynamicsProcessing.EqBand(true, 910f, level3 / 100f))
                eq!!.setBand(fourthIndex.toInt(), DynamicsProcessing.EqBand(true, 3600f, level4 / 100f))
                eq!!.setBand(fifthIndex.toInt(), DynamicsProcessing.EqBand(true, 14000f, level5 / 100f))
            } catch (e: NullPointerException) {
                setEqualizer()

                // After the rebuild, the MBC bands are written again before the eq bands, in the
                // same order as the normal path.
                if (StaticOptions.isNoiseReductionMain) {

                    val band =
                        DynamicsProcessing.MbcBand(true, 0f, 0f, 200f, 3f, 0f, 5f, -50f, 4f, 0f, 0f)

                    for (i in 0..4) {
                        if (i == 0) band.cutoffFrequency = 60f
                        if (i == 1) band.cutoffFrequency = 230f
                        if (i == 2) band.cutoffFrequency = 910f
                        if (i == 3) band.cutoffFrequency = 3600f
                        if (i == 4) band.cutoffFrequency = 14000f

                        dynamic!!.setMbcBandAllChannelsTo(i, band)
                    }
                }
                eq!!.setBand(firstIndex.toInt(), DynamicsProcessing.EqBand(true, 60f, level1 / 100f))
                eq!!.setBand(secondIndex.toInt(), DynamicsProcessing.EqBand(true, 230f, level2 / 100f))
                eq!!.setBand(thirdIndex.toInt(), DynamicsProcessing.EqBand(true, 910f, level3 / 100f))
                eq!!.setBand(fourthIndex.toInt(), DynamicsProcessing.EqBand(true, 3600f, level4 / 100f))
                eq!!.setBand(fifthIndex.toInt(), DynamicsProcessing.EqBand(true, 14000f, level5 / 100f))
            }
        }
    }
}
