/*
 * Receives EditCustomAddPop events for the mark editor: deletes go to activity.onItemSelected, and
 * adds are appended to the mark held in markData().
 */
package com.beltetec.mm.page.edit

import com.beltetec.mm.page.edit.common.EditCustomAddPop
import com.beltetec.mm.watermark.model.MarkItemModel

class CustomAddItemCallback(val activity: EditMarkActivity) : EditCustomAddPop.CustomCallListener {
    override fun onDelete(model: MarkItemModel) {
        activity.onItemSelected(model)
    }

    override fun onUpdate(model: MarkItemModel) {

    }

    /**
     * 自定义时, 新增项目
     */
    override fun onAdd(model: MarkItemModel) {
        // With isUserSet true, a type-11 item counts toward the limit of 8 checked in
        // AddItemClickListener.
        model.isUserSet = true
        val data = activity.markData()
        val watermarkModel = data.value?.let { value ->
            val items = data.value?.items ?: ArrayList<MarkItemModel>()
            items.add(model)
            // The copy reuses the same items list that was just appended to.
            value.copy(items = items)
        }
        data.value = watermarkModel
    }
}
