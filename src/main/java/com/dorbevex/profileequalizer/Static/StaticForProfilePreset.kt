/*
 * Shares one global, initially empty list of ForProfilePreset objects.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.ForProfilePreset

class StaticForProfilePreset {

    companion object{
        var forProfilePresets = ArrayList<ForProfilePreset>()
        /**
         * Returns the first entry; throws NoSuchElementException when the list is empty.
         */
        fun getForProfilePeset() : ForProfilePreset {
            return forProfilePresets.iterator().next()
        }
    }
}
