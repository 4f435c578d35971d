package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Lambda

internal object MainActivitySetEqualizer1 : Lambda<Any>(0), Function0<Any> {

    /**
     * Fixed text for the 10-band equalizer path.
     */
    override fun invoke(): Any {
        return "SetEqualizer10Band"
    }
}
