/*
 * Wraps a Boolean continuation as a plain callback, resuming the suspended coroutine with the
 * delivered result.
 */
package com.beltetec.mm.page

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BooleanResumeCallback(
    private val continuation: Continuation<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        continuation.resume(result)
    }
}
