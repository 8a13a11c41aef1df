/*
 * Adapts a lambda into a LiveData Observer whose equals and hashCode come from the wrapped lambda,
 * so two wrappers around the same lambda compare equal.
 */
package com.beltetec.wms.fields.brand.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把 Lambda 适配成 Observer，相等性和哈希都以所包装的 Lambda 为准。
 */
internal class FunctionObserver<T>(
    private val function: (result: T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter, and its delegate must
        // equal this one's.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
