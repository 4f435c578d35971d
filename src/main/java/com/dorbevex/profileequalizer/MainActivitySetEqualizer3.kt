package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Lambda

internal object MainActivitySetEqualizer3 : Lambda<Any>(0), Function0<Any> {


    /**
     * Fixed text, identical to what MainActivityOnCreate12 returns.
     */
    override fun invoke(): Any {
        return "SetEqualizer5BandSetted"
    }
}
