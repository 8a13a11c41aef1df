/*
 * Keeps small values in a private SharedPreferences file that empties itself once the local
 * calendar day changes. Every read and write goes through getPrefs, which compares the day of the
 * stored "last_update" time with today and clears the whole file if they differ. Each put
 * refreshes that time, but reads do not.
 */
package com.beltetec.mm.config

import android.content.Context
import android.content.SharedPreferences
import com.beltetec.mm.App
import java.util.Calendar

class TodayCache {
    /**
     * Because getPrefs runs first, a read on a new day already sees the cleared file and returns
     * defValue.
     */
    fun getInt(key: String, defValue: Int = 0): Int {
        return getPrefs().getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return getPrefs().getBoolean(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        getPrefs().edit().putBoolean(key, value)
            .putLong("last_update", System.currentTimeMillis()).apply()
    }

    fun getString(key: String): String? {
        return getPrefs().getString(key, "")
    }

    fun putString(key: String, value: String?) {
        getPrefs().edit().putString(key, value)
            .putLong("last_update", System.currentTimeMillis()).apply()
    }

    fun putInt(key: String, value: Int) {
        getPrefs().edit().putInt(key, value).putLong("last_update", System.currentTimeMillis())
            .apply()
    }

    private fun getPrefs(): SharedPreferences {
        val sp = App.getApp().getSharedPreferences("today_cache", Context.MODE_PRIVATE)
        // A missing timestamp defaults to now, so a fresh or just-cleared file counts as today's.
        val last = sp.getLong("last_update", System.currentTimeMillis())
        val calNow = Calendar.getInstance()
        val calLast = Calendar.getInstance()
        calLast.timeInMillis = last
        if (calLast.get(Calendar.YEAR) != calNow.get(Calendar.YEAR) || calLast.get(Calendar.MONTH) != calNow.get(
                Calendar.MONTH
            ) || calLast.get(Calendar.DAY_OF_MONTH) != calNow.get(
                Calendar.DAY_OF_MONTH
            )
        ) {
            // Example: a value put at 23:50 and read at 00:10 the next day is gone. apply()
            // empties the in-memory map at once, so the sp returned below is already clear.
            sp.edit().clear().apply()
        }
        return sp
    }

    companion object {
        private val INSTANCE: Lazy<TodayCache> = lazy { TodayCache() }

        val instance: TodayCache
            get() = INSTANCE.value
    }
}
