/*
 * Holds the shared list of ten-band standard presets and the name of a previously active one, with
 * helpers that query and rewrite each preset's active flag. The list starts null and nothing here
 * assigns it. Most helpers dereference it with !!, so they throw NullPointerException until a
 * caller sets it. set10StandardEqualizerPresetInActive catches that case instead. setActiveBefore
 * copies the current active preset's name into active10StandardPresetBefore so it can be read
 * later.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandEqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandStandardPreset

import java.util.ArrayList

class Static10StandardPresets {
    companion object{
        @Volatile
        var standard10PresetArrayList : ArrayList<TenBandStandardPreset>? = null

        var active10StandardPresetBefore : String? = null

        /**
         * True only when the list is null or empty, so at most one standard preset is allowed.
         */
        fun areMore10StandardProfilesAllowed(): Boolean {
            val customNumber = standard10PresetArrayList?.count()
            return (customNumber == null || customNumber < 1)
        }

        fun checkIf10StandardPresetExists(name: String): Boolean {
            var value = false
            // Throws NullPointerException when the list is null; otherwise returns true if any
            // name matches exactly.
            for(preset in standard10PresetArrayList!!){
                if (preset.getName() == name) {
                    value = true
                }
            }
            return value
        }

        /**
         * Returns the last active preset in list order, or null; throws if the list is null.
         */
        fun getActive10Preset(): TenBandEqualizerPreset? {
            var activePreset: TenBandStandardPreset? = null
            for(preset in standard10PresetArrayList!!){
                if (preset.isActive) {
                    activePreset = preset
                }
            }
            return activePreset
        }

        fun getArraylist(): ArrayList<TenBandStandardPreset>? {
            return standard10PresetArrayList
        }

        fun set10StandardEqualizerPresetInActive() {
            // The catch turns a null list into a no-op, but it also swallows any
            // NullPointerException raised inside setActive.
            try{
                for(preset in standard10PresetArrayList!!){
                    preset.setActive(false)
                }
            }catch (e: NullPointerException) {
                //do nothing it is empty
            }
        }

        /**
         * Stores the name of the last active preset in list order, or null when none is active;
         * throws if the list is null.
         */
        fun setActiveBefore(){
            var activePreset : EqualizerPreset? = null
            for (preset in standard10PresetArrayList!!) {
                if (preset.isActive) {
                    activePreset = preset
                }
            }
            if (activePreset != null) {
                active10StandardPresetBefore = activePreset.getName()
            }else{
                active10StandardPresetBefore = null
            }
        }

        /**
         * The named preset becomes active and all others inactive; a name not in the list leaves
         * none active.
         */
        fun setStandardEqualizerPresetActive(name: String) {
            for (preset in standard10PresetArrayList!!) {
                if (preset.getName() == name) {
                    preset.setActive(true)
                } else {
                    preset.setActive(false)
                }
            }
        }
    }
}
