/*
 * Keeps one shared, nullable list of TenBandProfileSetting objects in the companion object; it is
 * null until assigned.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.TenBandProfileSetting

import java.util.ArrayList

class Static10BandProfileSettings {
    companion object{
        var profileSettings : ArrayList<TenBandProfileSetting>? = null
    }
}
