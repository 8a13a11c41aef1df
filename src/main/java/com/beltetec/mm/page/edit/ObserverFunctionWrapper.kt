/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to that function.
 */
package com.beltetec.mm.page.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper(private val function: (t: Any?) -> Unit) : FunctionAdapter, Observer<Any?> {
    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two wrappers of one function count as
        // the same observer.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
