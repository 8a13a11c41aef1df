/*
 * Multi-type list adapter that builds each holder by reflection from the ViewTypeInfo entry for
 * its view type and binds items through CommonDataHolder.bindData. Every new holder receives the
 * suspend handler, which takes an item, an action id and an input value.
 */
package com.beltetec.wms.core

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.util.getItemView

class CommonDataAdapter(
    data: MutableList<CommandItem<*>>? = ArrayList(),
    private val handler: suspend (commandItem: CommandItem<*>, actionId: String, inputValue: Any?) -> Unit,
) :
    BaseMultiItemQuickAdapter<CommandItem<*>, CommonDataHolder<*>>(data) {
    /**
     * Filled in init, so get returns null for any view type that ViewTypeInfo does not list.
     */
    val holderTypes by lazy(LazyThreadSafetyMode.NONE) {
        SparseArray<ViewTypeInfo>()
    }

    init {
        ViewTypeInfo.values().forEach { vtf ->
            holderTypes.put(vtf.viewType, vtf)
        }
    }

    override fun convert(holder: CommonDataHolder<*>, item: CommandItem<*>) {
        holder.bindData(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CommonDataHolder<*> {
        // Instantiates the holder class registered for this view type through its (View) constructor
        return holderTypes.get(viewType).let { vt ->
            vt.clz.getConstructor(View::class.java).newInstance(parent.getItemView(vt.layoutRes)) as CommonDataHolder<*>
        }
    }

    override fun onItemViewHolderCreated(viewHolder: CommonDataHolder<*>, position: Int) {
        super.onItemViewHolderCreated(viewHolder, position)
        // The handler is bound once, when the holder is created, and not on each bind.
        viewHolder.bindListener(handler)
    }
}
