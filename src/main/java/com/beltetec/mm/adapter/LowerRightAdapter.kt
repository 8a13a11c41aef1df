/*
 * Shows LRData rows and tracks one selected item, and the selected row is bound in edit mode.
 * convert picks the holder's bind method by template value: -1 is a user image, 0 is an add row,
 * and any other value is a template. Selection and template changes only call notifyItemChanged on
 * matching positions, so each rebind goes back through convert. The editAction callback is handed
 * to each holder once, when the holder is created.
 */
package com.beltetec.mm.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetec.mm.R
import com.beltetec.mm.lowerright.LRData
import kotlin.reflect.KFunction

class LowerRightAdapter(
    private val editAction: KFunction<Unit>, data: MutableList<LRData>
) : BaseQuickAdapter<LRData, LRChooseItemHolder>(R.layout.item_lower_right_select, data) {

    // 定义一个可空的LRData类型属性，用于存储选中的项
    var selectedItem: LRData? = null
        set(value) {
            // The old value is kept so that both the previously and the newly selected rows
            // rebind, one leaving edit mode and one entering it; rows are matched with sameItem.
            val oldValue = field
            field = value
            data.forEachIndexed { index, lrData ->
                if (lrData.sameItem(oldValue)) notifyItemChanged(index)
                if (lrData.sameItem(value)) notifyItemChanged(index)
            }
        }


    override fun convert(holder: LRChooseItemHolder, item: LRData) {
        val isSelected = item.sameItem(selectedItem)
        holder.data = item
        // -1：用户图片项，0：添加项，其余为模板项
        if (item.template == -1) {
            holder.bindUserItem(item, isSelected)
        } else if (item.template == 0) {
            holder.bindAddItem(item, isSelected)
        } else {
            holder.bindTemplateItem(item, isSelected)
        }
    }

    /**
     * 找到当前选中的item下标
     */
    fun findSelectedPosition(): Int {
        // This returns the first index whose item matches the selection, or NO_POSITION when
        // nothing matches.
        data.forEachIndexed { index, lrData ->
            if (lrData.sameItem(selectedItem)) return index
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * 通知模板改变
     */
    fun notifyTemplateChanged(template: Int) {
        // 如果模板参数小于 -1，则直接返回
        if (template < -1) {
            // Values below -1 match no row kind, so nothing is refreshed.
            return
        }

        // 遍历数据列表，对每个数据项进行以下操作
        data.forEachIndexed { index, lrData ->
            // 如果当前数据项的模板与传入的模板相同，则通知该数据项的更改
            if (lrData.template == template) {
                // Every row with that template is refreshed, not only the first one.
                notifyItemChanged(index)
            }
        }
    }

    // 当视图被创建时调用此方法
    override fun onItemViewHolderCreated(viewHolder: LRChooseItemHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // 设置水印渲染数据、是否显示安全代码、是否为列表选择等视图属性
        viewHolder.viewBinding.lrView.run {
            // These are set once per holder: the preview drops its data source and secure code,
            // enters list-select mode, and loses its own click listener and clickability.
            dataSource = null
            showSecureCode = false
            setListSelect(true)
            setOnClickListener(null)
            isClickable = false
        }

        viewHolder.setupListeners(editAction)
    }

}
