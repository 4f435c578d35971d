package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.u_2

/**
 * Builds "NowTime: " plus current.a, read only when invoked.
 */
internal class MainActivityCheckIfAppWasUpdated1(private val current: u_2) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return "NowTime: " + current.a
    }
}
