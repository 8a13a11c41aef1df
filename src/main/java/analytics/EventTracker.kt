/*
 * Sends a named event to umeng using the app context from Utils.getApp(), and attaches parameters
 * only when there are any.
 */
package analytics

import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

/**
 * 自定义事件统计（友盟）
 * Custom analytics events, through umeng's MobclickAgent.
 */
object EventTracker {

    fun trackEvent(eventName: String, params: Map<String, String>) {
        if (params.isEmpty()) {
            MobclickAgent.onEvent(Utils.getApp(), eventName)
        } else {
            MobclickAgent.onEvent(Utils.getApp(), eventName, params)
        }
    }
}
