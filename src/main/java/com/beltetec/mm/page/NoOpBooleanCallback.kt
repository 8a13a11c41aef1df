/*
 * A shared Boolean callback that ignores its value and does nothing.
 */
package com.beltetec.mm.page

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
