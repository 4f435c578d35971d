package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Lambda

internal object MainActivitySetEqualizer2 : Lambda<Any>(0), Function0<Any> {
    /**
     * Fixed text for the 5-band equalizer path.
     */
    override fun invoke(): Any {
        return "SetEqualizer5Band"
    }
}
