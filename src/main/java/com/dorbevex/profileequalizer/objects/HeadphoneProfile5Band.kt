/*
 * Holds a profile name, active state and five-band equalizer preset.
 */
package com.dorbevex.profileequalizer.objects

open class HeadphoneProfile5Band (open var name: String, open var isActive: Boolean, open var equalizerPreset: EqualizerPreset)
