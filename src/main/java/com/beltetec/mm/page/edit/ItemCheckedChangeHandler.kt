/*
 * Function object that passes a checked state and an item position straight to
 * activity.onItemCheckedChanged.
 */
package com.beltetec.mm.page.edit

class ItemCheckedChangeHandler(
    private val activity: EditMarkActivity
) : (Boolean, Int) -> Unit {
    override fun invoke( checked: Boolean, position: Int) {
        activity.onItemCheckedChanged(checked, position)
    }
}
