/*
 * Base holder that stores its CommandItem. When the item's value is null it shows the empty state;
 * otherwise it casts the value to T and binds it.
 */
package com.beltetec.wms.core

import android.view.View
import androidx.annotation.Keep
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Keep
abstract class CommonDataHolder<T>(view: View) : BaseViewHolder(view) {
    abstract fun bindViewData(bindData: T)
    /**
     * The adapter calls this once, when it creates the holder. The default does nothing.
     */
    open fun bindListener(commandHandler: suspend (CommandItem<*>, String, Any?) -> Unit) {

    }

    open fun bindEmptyState() {

    }

    var data: CommandItem<*>? = null

    fun bindData(data: CommandItem<*>) {
        this.data = data
        if (data.value == null) {
            bindEmptyState()
        } else {
            bindViewData(data.value as T)
        }
    }
}
