/*
 * Holds one process-wide, mutable list of TenBandProfileOld objects, reachable from anywhere
 * through the companion object.
 */
package com.dorbevex.profileequalizer.Static

import com.dorbevex.profileequalizer.objects.TenBandProfileOld

import java.util.ArrayList

class StaticTenBandProfileOld {
    companion object {
        var staticTenBanProfileOld=ArrayList<TenBandProfileOld> ()
    }
}
