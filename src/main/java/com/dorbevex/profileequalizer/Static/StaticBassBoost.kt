/*
 * Keeps the bass-boost strength and an on/off flag, and applies the boost by raising the lowest
 * equalizer bands of the shared processing in StaticDynamicProcessing. The two
 * setBassBoostStrength overloads first create that processing if none exists. They then write the
 * boosted bands, attach eq to every channel and enable processing, in that order.
 * deactivateBassBoost clears the flag and then either re-applies an active preset or switches
 * processing off. StaticDynamicProcessing.band5 decides whether the five-band or the ten-band
 * preset lists are checked. A Virtualizer reference is kept alongside so it can be switched off.
 */
package com.dorbevex.profileequalizer.Static

import android.media.audiofx.Virtualizer
import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.objects.Profile
import com.dorbevex.profileequalizer.objects.TenBandEqualizerPreset

class StaticBassBoost {
    companion object{
        /**
         * Stored as a Short; the five-band path adds it unscaled, while the ten-band path divides
         * it by 100.
         */
        var bassboosStrength: Short = 0

        var isBassBoostActive: Boolean = false

        fun getBassBoostStrength(): Short{
            return bassboosStrength
        }

        /**
         * Five-band form: the floats are truncated to Int through a Profile, and only the first
         * band gets the strength added. For example, a first value of 3 with strength 5 yields 8f;
         * the other four pass through unchanged.
         */
        fun setBassBoostStrength(strength: Short, seekBarA: Float, seekBarB: Float, seekBarC: Float, seekBarD: Float, seekBarE: Float){
            isBassBoostActive = true
            bassboosStrength = strength
            val newProfile = Profile("forBassBoost",false,seekBarA.toInt(),seekBarB.toInt(),seekBarC.toInt(),seekBarD.toInt(),seekBarE.toInt(),"")
            // The processing object must exist before setBands and the !! dereferences below run.
            if(StaticDynamicProcessing.dynamic == null){
                StaticDynamicProcessing.setEqualizer()
            }
            StaticDynamicProcessing.setBands((newProfile.profileSeekBarA.toShort()+bassboosStrength).toFloat(),newProfile.profileSeekBarB.toFloat(),newProfile.profileSeekBarC.toFloat(),newProfile.profileSeekBarD.toFloat(),newProfile.profileSeekBarE.toFloat())
            StaticDynamicProcessing.dynamic!!.setPostEqAllChannelsTo(StaticDynamicProcessing.eq)
            StaticDynamicProcessing.dynamic!!.enabled = true
        }

        /**
         * Ten-band form: strength/100f is added to bands 1 and 2 only, so strength 150 raises each
         * by 1.5f; bands 3 to 10 pass through unchanged.
         */
        fun setBassBoostStrength(strength: Short, band1: Float, band2: Float, band3: Float, band4: Float, band5: Float, band6: Float, band7: Float, band8: Float, band9: Float, band10: Float){
            isBassBoostActive = true
            bassboosStrength = strength
            Static10StandardPresets.getActive10Preset()
            val newPreset = TenBandEqualizerPreset(100,"ForBassBoost",false,band1,band2,band3,band4,band5,band6,band7,band8,band9,band10)
            if(StaticDynamicProcessing.dynamic == null){
                StaticDynamicProcessing.setEqualizer()
            }
            StaticDynamicProcessing.set10Bands(newPreset.band1+(bassboosStrength/100f),newPreset.band2+(bassboosStrength/100f),newPreset.band3,newPreset.band4,newPreset.band5,newPreset.band6,newPreset.band7,newPreset.band8,newPreset.band9,newPreset.band10)
            StaticDynamicProcessing.dynamic!!.setPostEqAllChannelsTo(StaticDynamicProcessing.eq)
            StaticDynamicProcessing.dynamic!!.enabled = true
        }

        /**
         * The virtualizer effect in use; bass boost and virtualizer are not left on together.
         */
        var virtualizer: Virtualizer? = null

        /**
         * Turns bass boost on with this strength and applies it to the running processing.
         */
        fun setBassBoost(strength: Short) {
            isBassBoostActive = true
            bassboosStrength = strength
            StaticDynamicProcessing.activateEqualizerWithPreset()
        }

        fun deactivateVirtualizer() {
            // The safe call does nothing while no Virtualizer is held.
            virtualizer?.enabled = false
        }

        fun deactivateBassBoost(){
            // The flag is cleared before the re-apply step, so it already reads false when
            // activateEqualizerWithPreset runs.
            isBassBoostActive = false
            if(StaticDynamicProcessing.band5){
                // Five-band path: an active standard preset is preferred and an active custom one
                // is the fallback; with neither, processing is switched off instead of re-applied.
                var preset: EqualizerPreset? = StaticStandardEqualizerPresets.getActiveEqualizerPreset()
                if(preset == null){
                    preset = StaticCustomEqualizerPresets.activeCustomEqualizerPreset
                }
                if(preset == null){
                    StaticDynamicProcessing.deactivateDynamic()
                }else{
                    StaticDynamicProcessing.activateEqualizerWithPreset()
                }
            }else if(!StaticDynamicProcessing.band5){
                // Ten-band path: processing stays on if either the standard or the custom list has
                // an active preset. The standard lookup throws if its list is null.
                val preset = Static10StandardPresets.getActive10Preset()
                val customPreset = Static10CustomPresets.getActive10Preset()
                if(preset == null && customPreset == null){
                    StaticDynamicProcessing.deactivateDynamic()
                }else{
                    StaticDynamicProcessing.activateEqualizerWithPreset()
                }
            }
        }
    }
}
