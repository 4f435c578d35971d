/*
 * A no-op callable object: invoking it runs an empty method.
 */
package com.dorbevex.profileequalizer

object ProfileActivityLogger : () -> Unit {
    fun doNothing(){}
    override fun invoke() {
        doNothing()
    }
}
