package timeformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间项按 timeFormatType / timeLinkLine 格式化（开启的水印模板才用，否则用 dateFormat）
 */
class TimeFormatter private constructor() {
    // No source names a model that uses these styles, so every model keeps its dateFormat.
    @Suppress("UNUSED_PARAMETER")
    fun isEnabled(modelId: Int?): Boolean = false

    /**
     * @param type 0 年月日时分，1 年月日时分秒，2 年月日
     * @param linkLine 1 日期用 "-" 连接，其他用 "/"
     */
    fun format(millis: Long, type: Int, linkLine: Int): String {
        val sep = if (linkLine == 1) "-" else "/"
        val pattern = when (type) {
            1 -> "yyyy${sep}MM${sep}dd HH:mm:ss"
            2 -> "yyyy${sep}MM${sep}dd"
            else -> "yyyy${sep}MM${sep}dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    companion object {
        val instance: TimeFormatter by lazy { TimeFormatter() }
    }
}
