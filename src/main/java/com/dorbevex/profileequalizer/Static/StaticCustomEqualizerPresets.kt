/*
 * Keeps the shared list of five-band custom presets, which starts as an empty list, with helpers
 * that cap their number, find them by name, delete or renumber them, and mark which one is active.
 * Whenever one is deleted or reorderPresets runs, presets are renumbered one after another from 10
 * in list order. Active state is each preset's isActive flag; activeCustomEqualizerPreset returns
 * the first flagged preset. Most helpers dereference the list with !!, so they throw if it has
 * been set to null.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.CustomEqualizerPreset

import java.util.ArrayList

class StaticCustomEqualizerPresets {

    companion object {
        var customEqualizerPresets: ArrayList<CustomEqualizerPreset>? = ArrayList()

        /**
         * True while fewer than three presets are stored, or when the list is null.
         */
        fun areMoreCustomProfilesAllowed(): Boolean {
            val number = customEqualizerPresets?.count()
            return number == null || number < 3
        }

        /**
         * True if any preset's name matches exactly; throws if the list is null.
         */
        fun checkIfPresetExists(name: String): Boolean {
            var value = false
            for (preset in customEqualizerPresets!!) {
                if (preset.name == name) {
                    value = true
                }
            }
            return value
        }

        /*
         * delete a custom equalizer preset by name
         */
        fun deletCustomEqualizerPesetByName(name: String) {
            // Keeps every preset with a different name and renumbers from 10: removing the first
            // of three leaves the numbers 10 and 11.
            val newArrayList = ArrayList<CustomEqualizerPreset>()
            var newNumber = 10
            for (preset in customEqualizerPresets!!) {
                if (preset.name == name) {
                    //delete the one with the name
                } else {
                    preset.number = newNumber
                    newArrayList.add(preset)
                    newNumber++
                }
                // The loop keeps iterating the original list; an empty list leaves the property
                // unchanged.
                customEqualizerPresets = newArrayList
            }
        }

        /**
         * Returns the first active preset in list order, unlike the ten-band lookups, which keep
         * the last.
         */
        val activeCustomEqualizerPreset: CustomEqualizerPreset?
            get() {
                for (preset in customEqualizerPresets!!) {
                    if (preset.isActive) {
                        return preset
                    }
                }
                return null
            }

        /*
         * reorder the custom equalizer presets
         */
        fun reorderPresets() {
            var newNumberCounter = 10
            if (customEqualizerPresets != null) {
                for (customPreset in customEqualizerPresets!!) {
                    customPreset.number = newNumberCounter
                    newNumberCounter++
                }
            }
        }

        /**
         * A name that matches no preset leaves every preset inactive.
         */
        fun setCustomEqualizerPresetActive(name: String) {
            for (preset in customEqualizerPresets!!) {
                if (preset.name == name) {
                    preset.isActive = true
                } else {
                    preset.isActive = false
                }
            }
        }

        fun setCustomEqualizerPresetInActive() {
            for (preset in customEqualizerPresets!!) {
                    preset.isActive = false
            }
        }
    }
}
