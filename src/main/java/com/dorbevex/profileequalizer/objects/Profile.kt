/*
 * Plain holder for a named profile: active state, five integer slider values and a Bluetooth
 * device string.
 */
package com.dorbevex.profileequalizer.objects

open class Profile
    (
    open var name: String?,
    open var isActive: Boolean,
    var profileSeekBarA: Int,
    var profileSeekBarB: Int,
    var profileSeekBarC: Int,
    var profileSeekBarD: Int,
    var profileSeekBarE: Int,
    var bluetoothDevice: String,
)
