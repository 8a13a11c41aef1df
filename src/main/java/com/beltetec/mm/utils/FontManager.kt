/*
 * Keeps one Typeface per assets font path in a process-wide singleton, so views that use the same
 * font share one loaded typeface.
 */
package com.beltetec.mm.utils

import android.content.Context
import android.graphics.Typeface

/**
 * 字体缓存：同一 assets 字体只加载一次
 */
class FontManager private constructor() {
    private val cache = HashMap<String?, Typeface>()

    /**
     * @param path assets 下的字体路径，如 "fonts/HYQiHeiX2-65W.otf"
     */
    fun getTypeface(context: Context, path: String?): Typeface {
        // The lock makes the lookup and the insert one step, so two threads can't both load the
        // same path.
        return synchronized(cache) {
            cache.getOrPut(path) { Typeface.createFromAsset(context.assets, path) }
        }
    }

    companion object {
        private val sInstance by lazy { FontManager() }

        @JvmStatic
        fun getInstance(): FontManager = sInstance
    }
}
