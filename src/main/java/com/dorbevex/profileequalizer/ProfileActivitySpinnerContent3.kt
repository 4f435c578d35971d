/*
 * Returns the fixed string "10Band3" as Any on every invocation.
 */
package com.dorbevex.profileequalizer

object ProfileActivitySpinnerContent3 : () -> Any {
    override fun invoke(): Any {
        return "10Band3"
    }
}
