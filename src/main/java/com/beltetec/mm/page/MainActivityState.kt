package com.beltetec.mm.page

/**
 * 主页是否存活（onCreate 置 true，onDestroy 置 false）
 */
object MainActivityState {
    var active = false
        private set

    fun setActive(value: Boolean) {
        active = value
    }
}
