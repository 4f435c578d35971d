/*
 * Holds app-wide equalizer state in a companion object and pushes band levels to one shared
 * Equalizer. activateEqualizerWithPreset creates that Equalizer if needed. It then takes levels
 * from the active custom preset, or from the active device preset, or zeros them when the
 * equalizer is off. Finally it writes them to bands 0 to 4, either directly or through
 * StaticProfile's profile-adjusted millibel values. Levels are kept in whole dB and multiplied by
 * 100 only when sent to the Equalizer. The method is synchronized, and any exception inside it is
 * caught and ignored.
 */
package com.dorbevex.profileequalizer.Static

import android.content.Context
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.widget.Toast

import com.dorbevex.profileequalizer.R
import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset

class StaticEqualizer {

    companion object {
        private val BAND_0 = 0.toShort()
        private val BAND_1 = 1.toShort()
        private val BAND_2 = 2.toShort()
        private val BAND_3 = 3.toShort()
        private val BAND_4 = 4.toShort()

        /**
         * Decides whether activateEqualizerWithPreset loads preset levels or zeros them, and
         * whether it sets the Equalizer enabled; that method only ever sets enabled to true.
         */
        @Volatile var isEqualizerOn = false

        /**
         * Current levels of bands 0 to 4 in whole decibels, overwritten on each
         * activateEqualizerWithPreset call.
         */
        var levelA = 0.toShort()
        var levelB = 0.toShort()
        var levelC = 0.toShort()
        var levelD = 0.toShort()
        var levelE = 0.toShort()

        var isVolumeReceiverRegistered = false

        /**
         * Created on audio session 0, the global output mix, and shared by every call to
         * activateEqualizerWithPreset.
         */
        @Volatile var equalizer : Equalizer? = null

        /**
         * Colours the spectrum visualizer draws with (the theme's purple_500 and teal_200).
         */
        var colorDynamicPrimary: Int = 0xFF6200EE.toInt()
        var colorDynamicTertiary: Int = 0xFF03DAC5.toInt()

        var isForegroundServiceActive = false
        var isProfileSetting = false


        /**
         * Uses the highest possible priority; if construction throws, a toast is shown and
         * equalizer keeps its previous value, which is null on the first call.
         */
        fun setEqualizer(){
            try {
                equalizer = Equalizer(Integer.MAX_VALUE, 0)
            } catch (e: RuntimeException) {
                Toast.makeText(StaticProfile.mainContext, R.string.deactivateEqualizerToUseEqualizer, Toast.LENGTH_LONG).show()
            }
        }

        var context: Context? = null

        @Volatile var isProfileOn = false


        @Synchronized
        fun activateEqualizerWithPreset() {

            try{
                var equalizerPresetNumber = 0.toShort()

                if(equalizer == null){
                    setEqualizer()
                }

                if (isEqualizerOn) {

                    // Keeps active flags and clears the rest; if several standard presets are
                    // active, the last one's number is used, and 0 is used if none is.
                    for (equalizerPreset in StaticStandardEqualizerPresets.equalizerPresetArrayList!!) {
                        if (equalizerPreset.isActive) {
                            equalizerPresetNumber = equalizerPreset.number.toShort()
                            equalizerPreset.isActive = true
                            continue
                        }
                        equalizerPreset.isActive = false
                    }

                    //reads if an customPreset is active
                    var customEqualizerFound = false
                    var activeCustomEqualizerPreset: CustomEqualizerPreset? = null
                    // An active custom preset overrides the standard preset number, and its own
                    // stored levels are used below instead of device values; the last active one
                    // wins.
                    for (customEqualizerPreset in StaticCustomEqualizerPresets.customEqualizerPresets!!) {
                        if (customEqualizerPreset.isActive) {
                            customEqualizerFound = true
                            equalizerPresetNumber = customEqualizerPreset.number.toShort()
                            customEqualizerPreset.isActive = true
                            activeCustomEqualizerPreset = customEqualizerPreset
                            continue
                        }
                        customEqualizerPreset.isActive = false
                    }

                    //loads preset from device, if no custom preset is active
                    if (!customEqualizerFound) {
                        // A throwaway MediaPlayer session lets the device preset be read without
                        // touching the shared Equalizer; both objects are released on success and
                        // on failure.
                        var mediaPlayer: MediaPlayer? = null
                        var equa: Equalizer? = null
                        try {
                            mediaPlayer = MediaPlayer()

                            equa = Equalizer(0, mediaPlayer.audioSessionId)


                            equa.usePreset(equalizerPresetNumber)

                            // getBandLevel returns millibels, rounded here to whole dB, so 350
                            // becomes 4.
                            levelA = Math.round((equa.getBandLevel(BAND_0) / 100f)).toShort()
                            levelB = Math.round((equa.getBandLevel(BAND_1) / 100f)).toShort()
                            levelC = Math.round((equa.getBandLevel(BAND_2) / 100f)).toShort()
                            levelD = Math.round((equa.getBandLevel(BAND_3) / 100f)).toShort()
                            levelE = Math.round((equa.getBandLevel(BAND_4) / 100f)).toShort()

                            equa.release()
                            mediaPlayer.release()
                        } catch (e: RuntimeException) {
                            equa?.release()
                            mediaPlayer?.release()
                            Toast.makeText(StaticProfile.mainContext, R.string.deactivateEqualizerToUseEqualizer, Toast.LENGTH_LONG).show()
                        }
                        //loads preset from custom preset
                    } else {
                        // Custom preset levels are taken as whole dB, the same unit the device
                        // branch produces.
                        levelA = activeCustomEqualizerPreset!!.levelA.toShort()
                        levelB = activeCustomEqualizerPreset!!.levelB.toShort()
                        levelC =activeCustomEqualizerPreset!!.levelC.toShort()
                        levelD = activeCustomEqualizerPreset!!.levelD.toShort()
                        levelE = activeCustomEqualizerPreset!!.levelE.toShort()
                    }
                    //sets levels to 0, if no Equalizer is on!
                }else{
                    // With the equalizer off, every band is written as 0 below, or as the profile
                    // values if a profile is on.
                    levelA = 0
                    levelB = 0
                    levelC = 0
                    levelD = 0
                    levelE = 0
                }

                val list = arrayListOf<Short>()

                list.add((levelA * 100).toShort())
                list.add((levelB * 100).toShort())
                list.add((levelC * 100).toShort())
                list.add((levelD * 100).toShort())
                list.add((levelE * 100).toShort())

                //reads maxLevel
                var maxLevel = levelA
                for (i in list) {
                    if (i >= maxLevel) {
                        maxLevel = i
                    }
                }
                // Equalizer must be non-null here; if setEqualizer failed, the !! throws, the
                // outer catch swallows it, and no band is changed.
                if (isProfileOn) {
                    // StaticProfile turns these dB levels into milliDBDifA to milliDBDifE, which
                    // replace the preset levels on the bands.
                    StaticProfile.setStaticMilidebFromActiveProfile(levelA.toFloat(),levelB.toFloat(), levelC.toFloat(), levelD.toFloat(), levelE.toFloat())
                    equalizer!!.setBandLevel(BAND_0, StaticProfile.milliDBDifA)
                    equalizer!!.setBandLevel(BAND_1, StaticProfile.milliDBDifB)
                    equalizer!!.setBandLevel(BAND_2, StaticProfile.milliDBDifC)
                    equalizer!!.setBandLevel(BAND_3, StaticProfile.milliDBDifD)
                    equalizer!!.setBandLevel(BAND_4, StaticProfile.milliDBDifE)

                    if (isEqualizerOn) {

                        equalizer!!.enabled = true
                    }
                } else {

                    // Converts dB back to millibels, so a level of 4 is written as 400.
                    equalizer!!.setBandLevel(BAND_0, (levelA * 100).toShort())
                    equalizer!!.setBandLevel(BAND_1, (levelB * 100).toShort())
                    equalizer!!.setBandLevel(BAND_2, (levelC * 100).toShort())
                    equalizer!!.setBandLevel(BAND_3, (levelD * 100).toShort())
                    equalizer!!.setBandLevel(BAND_4, (levelE * 100).toShort())


                    if (isEqualizerOn) {

                        equalizer!!.enabled = true
                    }
                }
            }catch (exception : Exception){

            }


        }
    }

}
