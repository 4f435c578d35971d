/*
 * A function object that always returns the fixed label SetEqualizer10Band.
 */
package com.dorbevex.profileequalizer

internal object MainActivitySetEqualizer1 : () -> Any {

    override fun invoke(): Any {
        return "SetEqualizer10Band"
    }
}
