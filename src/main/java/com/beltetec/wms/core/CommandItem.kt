package com.beltetec.wms.core

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of CommonDataAdapter: the value a CommonDataHolder shows, and the view type (a
 * ViewTypeInfo.viewType) that picks the holder.
 */
class CommandItem<T>(val value: T?, override val itemType: Int) : MultiItemEntity
