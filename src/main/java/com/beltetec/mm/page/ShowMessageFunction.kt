package com.beltetec.mm.page

class ShowMessageFunction(private val activity: MainActivity) : (String) -> Unit {
    /**
     * Forwards any message unchanged to the activity's showToast.
     */
    override fun invoke(msg: String) {
        activity.showToast(msg)
    }
}
