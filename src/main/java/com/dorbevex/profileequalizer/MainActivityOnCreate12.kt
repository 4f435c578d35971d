/*
 * A function object that always returns the fixed label SetEqualizer5BandSetted.
 */
package com.dorbevex.profileequalizer

internal object MainActivityOnCreate12 : () -> Any {


    override fun invoke(): Any {
        return "SetEqualizer5BandSetted"
    }
}
