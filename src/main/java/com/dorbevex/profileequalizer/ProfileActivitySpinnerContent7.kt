/*
 * Returns the fixed string "5Band3" as Any on every invocation.
 */
package com.dorbevex.profileequalizer

object ProfileActivitySpinnerContent7 : () -> Any {
    override fun invoke(): Any {
        return "5Band3"
    }
}
