package com.dorbevex.profileequalizer

import kotlin.jvm.internal.Ref

/**
 * Builds "NowTime: " plus current.element, read only when invoked.
 */
internal class MainActivityCheckIfAppWasUpdated1(private val current: Ref.LongRef) : () -> Any? {
    override fun invoke(): Any? {
        return "NowTime: " + current.element
    }
}
