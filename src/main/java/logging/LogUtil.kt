/*
 * Sends debug-level messages to the Android log under a caller-given tag.
 */
package logging

import android.util.Log

object LogUtil {
    /**
     * 输出调试日志
     */
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
