package com.beltetec.mm.page

/**
 * 视频压缩状态（MainViewModel.compressState），主页据此显示/关闭处理中的提示
 */
sealed class CompressState {
    object Start : CompressState()
    object Progress : CompressState()
    object Stopping : CompressState()
    class Stop(val message: String?) : CompressState()
    class Complete(val filePath: String) : CompressState()
    class Error(val throwable: Throwable) : CompressState()
}

/**
 * 压缩完成后经 EventBus 发出的事件
 */
class CompressUpdateEvent(val filePath: String)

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
