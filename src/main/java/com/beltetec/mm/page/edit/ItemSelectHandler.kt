/*
 * Function object that forwards a chosen MarkItemModel to activity.onItemSelected, the same call
 * CustomAddItemCallback makes for deletes.
 */
package com.beltetec.mm.page.edit

import com.beltetec.mm.watermark.model.MarkItemModel

class ItemSelectHandler(
    private val activity: EditMarkActivity
) : (MarkItemModel) -> Unit {

    override fun invoke(item: MarkItemModel) {
        activity.onItemSelected(item)
    }
}
