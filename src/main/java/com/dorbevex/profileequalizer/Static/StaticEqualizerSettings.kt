/*
 * Keeps a nullable global list of EqualizerSetting objects shared across the app.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.EqualizerSetting

class StaticEqualizerSettings {
    companion object{

        var equalizerSettings: ArrayList<EqualizerSetting>? = null
    }
}
