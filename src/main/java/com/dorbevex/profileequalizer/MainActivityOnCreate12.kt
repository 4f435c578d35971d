package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Lambda

internal object MainActivityOnCreate12 : Lambda<Any>(0), Function0<Any> {


    /**
     * Always returns the same fixed text, identical to MainActivitySetEqualizer3.
     */
    override fun invoke(): Any {
        return "SetEqualizer5BandSetted"
    }
}
