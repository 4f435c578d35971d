/*
 * Keeps one shared, nullable list of TenBandSwitch objects, null until some caller assigns it.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.TenBandSwitch

import java.util.ArrayList

class Static10BandSwitch {
    companion object{
        var tenBandSwitch : ArrayList<TenBandSwitch>? = null
    }
}
