/*
 * Handles the add-item click in the mark editor, choosing one of two add flows from the current
 * mark. Marks with moduleId 107 get OwnItemSelectPopup, and the type picked there goes to
 * onItemTypeSelected. Other marks first face a limit on user-set type-11 items, then get
 * EditCustomAddPop, whose CustomAddItemCallback does the adding. onItemTypeSelected edits the
 * current mark's item list in place, then writes the mark back to markData().
 */
package com.beltetec.mm.page.edit

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.page.edit.common.EditCustomAddPop
import com.beltetec.mm.page.edit.own.OwnItemSelectPopup
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.watermark.model.MarkItemModel

class AddItemClickListener(private val activity: EditMarkActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Returning here keeps moduleId 107 marks away from both the custom-item limit and
        // EditCustomAddPop.
        if (activity.currentMark()?.moduleId == 107) {
            PopupHelper.showPopup(OwnItemSelectPopup(it.context).apply {
                this.onTypeSelected = { type -> onItemTypeSelected(activity, type) }
            })
            return
        }

        val customItemCount = activity.currentMark()?.items?.count { it.type == 11 && it.isUserSet == true }
        // Elvis binds tighter than >=, so a missing mark or item list counts as 0. With 8 such
        // items already present, the toast shows and no popup opens.
        if (customItemCount ?: 0 >= 8) {
            ToastUtils.showShort("自定义项目数量最多为8个！")
            return
        }

        val callback = CustomAddItemCallback(activity)
        val pop = EditCustomAddPop(null, callback, activity, activity.currentMark())
        PopupHelper.showPopupWithListener(pop, null)
    }

    companion object {
        fun onItemTypeSelected(activity: EditMarkActivity, type: Int) {
            when (type) {
                2 -> {
                    MarkItemModel().also {
                        it.type = type
                        it.key = "时间"
                        it.dateFormat = "yyyy-MM-dd HH:mm"
                        it.disableSwitch = false
                        activity.currentMark()?.items?.add(it)
                    }
                }

                3 -> {
                    MarkItemModel().also {
                        it.type = type
                        it.key = "地址"
                        it.disableSwitch = false
                        activity.currentMark()?.items?.add(it)
                    }
                }

                0 -> {
                    MarkItemModel().also {
                        it.type = type
                        it.key = "自定义"
                        it.disableSwitch = false
                        activity.currentMark()?.items?.add(it)
                    }
                }
            }

            // This write-back runs for any type, including a type no branch above handled.
            activity.currentMark()?.let { activity.markData().value = it }
        }
    }
}
