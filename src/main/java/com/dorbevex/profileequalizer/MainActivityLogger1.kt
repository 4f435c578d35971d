package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Lambda

/**
 * No-op supplier: invoking it does nothing and returns Unit.
 */
internal object MainActivityLogger1 : Lambda<Any?>(0), Function0<Any?> {


    fun invokeUnit() {}
    override fun invoke(): Any? {
        invokeUnit()
        return Unit
    }
}
