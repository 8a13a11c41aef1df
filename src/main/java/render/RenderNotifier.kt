/*
 * Keeps at most one frame listener. notifyFrame calls it on the caller's thread, and @Volatile
 * makes a newly set listener visible across threads.
 */
package render

/**
 * 渲染器每画完一帧通知一次（EditVideoActivity 据此让 VideoRecorder 重取水印层）
 */
object RenderNotifier {
    @Volatile
    private var listener: (() -> Unit)? = null

    fun setOnFrameListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun notifyFrame() {
        listener?.invoke()
    }
}
