/*
 * A single merge step that reports completion through its listener.
 */
package compound

/**
 * 音视频合成
 */
interface MediaCompounder {
    fun compound(listener: Listener)

    fun interface Listener {
        fun onEnd()
    }
}
