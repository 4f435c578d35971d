/*
 * Holds a profile name, active state and ten-band equalizer preset.
 */
package com.dorbevex.profileequalizer.objects

open class HeadphoneProfile10Band (open var name: String, open var isActive: Boolean, open var equalizerPreset: TenBandEqualizerPreset)
