/*
 * A no-argument function object whose call does nothing and returns Unit.
 */
package com.dorbevex.profileequalizer

internal object MainActivityLogger1 : () -> Any? {


    fun invokeUnit() {}
    override fun invoke(): Any? {
        invokeUnit()
        return Unit
    }
}
