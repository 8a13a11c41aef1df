/*
 * Makes the given view clickable again for any Throwable argument, including null.
 */
package com.beltetec.mm.page

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ClickableResetLambda(private val view: View) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        view.isClickable = true
    }
}
