/*
 * Returns the fixed string "5Band2" as Any on every invocation.
 */
package com.dorbevex.profileequalizer

object ProfileActivitySpinnerContent6 : () -> Any {
    override fun invoke(): Any {
        return "5Band2"
    }
}
