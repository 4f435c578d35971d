/*
 * Plain holder for a named profile: active state, nullable per-band Float values and a Bluetooth
 * device string.
 */
package com.dorbevex.profileequalizer.objects

open class TenBandProfile
    (
    var name: String?,
    var isActive: Boolean,
    var band1: Float?,
    var band2: Float?,
    var band3: Float?,
    var band4: Float?,
    var band5: Float?,
    var band6: Float?,
    var band7: Float?,
    var band8: Float?,
    var band9: Float?,
    var bluetoothDevice: String
)
