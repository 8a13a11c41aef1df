/*
 * Start, Progress and Stopping are single objects; Stop, Complete and Error carry a message, the
 * written file's path or the thrown failure.
 */
package com.beltetec.mm.page

/**
 * 录制视频的收尾状态（RecordController 停止录制时写完文件），MainActivity 据此显示/关闭进度框
 */
sealed class CompressState {
    object Start : CompressState()
    object Progress : CompressState()
    object Stopping : CompressState()
    class Stop(val message: String) : CompressState()
    class Complete(val filePath: String) : CompressState()
    class Error(val throwable: Throwable) : CompressState()
}

/**
 * EventBus 事件：录制的视频文件已写完
 */
class CompressUpdateEvent(val filePath: String)
