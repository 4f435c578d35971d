/*
 * Holds one shared, nullable list of TenBandEqualizerSetting objects in the companion object; it
 * starts null.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.TenBandEqualizerSetting

import java.util.ArrayList

class Static10BandEqSettings {
    companion object{
        var equalizerSettings : ArrayList<TenBandEqualizerSetting>? = null
    }
}
