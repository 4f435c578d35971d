/*
 * Holds the shared profile settings list, null until something assigns it.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.ProfileSetting

class StaticProfileSettings {

    companion object {
        var profileSettings: ArrayList<ProfileSetting>? = null
    }
}
