/*
 * Shared time constant, in milliseconds, used by countdown logic.
 */
package com.beltetec.wms.views

object TimeConstants {
    /** 一小时的毫秒数 */
    const val HOUR_MILLIS = 3600_000L
}
