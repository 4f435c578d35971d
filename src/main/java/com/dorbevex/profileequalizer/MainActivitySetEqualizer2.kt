/*
 * A function object that always returns the fixed label SetEqualizer5Band.
 */
package com.dorbevex.profileequalizer

internal object MainActivitySetEqualizer2 : () -> Any {
    override fun invoke(): Any {
        return "SetEqualizer5Band"
    }
}
