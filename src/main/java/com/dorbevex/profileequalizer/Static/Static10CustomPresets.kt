/*
 * Keeps the in-memory list of ten-band custom presets that the whole process shares, and answers
 * questions about it or changes it: a size limit, lookup by name, deletion, renumbering and
 * active-state switching. Every method works on the same companion-level list, so a change made
 * through one is seen by all the others. Active state lives in each preset's own flag; the
 * activate and deactivate helpers rewrite those flags across the list, and getActive10Preset reads
 * them back. Presets are numbered one after another from 12 in list order, both after a deletion
 * and after reorderPresets.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.EqualizerPreset
import com.dorbevex.profileequalizer.objects.TenBandCustomPreset
import com.dorbevex.profileequalizer.objects.TenBandEqualizerPreset

import java.util.ArrayList

class Static10CustomPresets {
    companion object{
        var custom10PresetArrayList : ArrayList<TenBandCustomPreset> = ArrayList<TenBandCustomPreset>()

        var active10PresetBefore : String? = null

        /**
         * True while fewer than three custom presets are stored: two gives true, three gives
         * false.
         */
        fun areMore10CustomProfilesAllowed(): Boolean {
            val customNumber = custom10PresetArrayList?.count()
            return (customNumber == null || customNumber < 3)
        }

        /**
         * Scans the whole list without stopping early and reports whether any preset's name equals
         * name exactly.
         */
        fun checkIf10CustomPresetExists(name: String): Boolean {
            var value = false
            if (custom10PresetArrayList != null) {
                for (preset : EqualizerPreset in custom10PresetArrayList!!) {
                    if (preset.getName() == name) {
                        value = true
                    }
                }
            }
            return value
        }

        /*
         * delete a custom equalizer preset by name
         */
        fun deletCustomEqualizerPesetByName(name: String) {
            // Builds a fresh list of the presets whose name differs and numbers them from 12; for
            // A, B, C with B removed, the result is A=12, C=13. Every preset with a matching name
            // is dropped, not only the first.
            val newArrayList = ArrayList<TenBandCustomPreset>()
            var newNumber = 12
            for (preset in custom10PresetArrayList) {
                if (preset.getName() == name) {
                    //delete the one with the name
                } else {
                    preset.setNumber(newNumber)
                    newArrayList.add(preset)
                    newNumber++
                }
                // Reassigning the property here does not disturb the loop, whose iterator came
                // from the original list; when the list is empty the old list stays in place.
                custom10PresetArrayList = newArrayList
            }
        }

        /**
         * Returns the last preset in list order whose isActive flag is set, or null when none is.
         */
        fun getActive10Preset(): TenBandEqualizerPreset? {
            var activePreset: TenBandCustomPreset? = null
            if (custom10PresetArrayList != null) {
                for (preset in custom10PresetArrayList) {
                    if (preset!!.isActive) {
                        activePreset = preset
                    }
                }
            }
            return activePreset
        }

        /*
         * reorder the custom equalizer presets
         */
        fun reorderPresets() {
            // Numbers the presets 12, 13, 14 and so on in their current list order.
            var newNumberCounter = 12
            if (custom10PresetArrayList != null) {
                for (customPreset in custom10PresetArrayList) {
                    customPreset.setNumber(newNumberCounter)
                    newNumberCounter++
                }
            }
        }

        fun set10CustomEqualizerPresetInActive() {
            if (custom10PresetArrayList != null) {
                for (preset in custom10PresetArrayList) {
                    preset.setActive(false)
                }
            }
        }

        /**
         * Makes each preset with exactly this name active and all others inactive; an unknown name
         * leaves every preset inactive.
         */
        fun setCustomEqualizerPresetActive(name: String) {
            if (custom10PresetArrayList != null) {
                for (preset in custom10PresetArrayList) {
                    if (preset.getName() == name) {
                        preset.setActive(true)
                    } else {
                        preset.setActive(false)
                    }
                }
            }
        }
    }
}
