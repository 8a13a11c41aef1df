/*
 * A function object that builds a new TrendsHelper on each call.
 */
package com.beltetec.mm.page.edit

object ViewModelInitializer : () -> TrendsHelper {
    override fun invoke(): TrendsHelper {
        return TrendsHelper()
    }
}
