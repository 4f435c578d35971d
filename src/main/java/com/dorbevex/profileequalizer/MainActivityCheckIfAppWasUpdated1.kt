package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Builds "NowTime: " plus current.a, read only when invoked.
 */
internal class MainActivityCheckIfAppWasUpdated1(private val current: Ref.LongRef) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return "NowTime: " + current.element
    }
}
