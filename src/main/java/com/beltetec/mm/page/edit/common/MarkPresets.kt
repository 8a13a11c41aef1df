/*
 * Watermark background presets and their display titles, paired by position. The nine ids match
 * the nine titles, and -1 at index 0 pairs with 默认.
 */
package com.beltetec.mm.page.edit.common

import com.beltetec.mm.R

/**
 * 水印背景预设
 */
val bgResIds = arrayListOf(
    -1,
    R.drawable.mark_12_bg,
    R.mipmap.mark_52_bg_new,
    R.mipmap.mark_52_bg_video,
    R.mipmap.mark_106_bg,
    R.mipmap.mark_106_bg_big,
    R.mipmap.mark_106_bg_2,
    R.mipmap.mark_52_bg_video_small,
    R.mipmap.mark_52_bg_new_small,
)

val titles = arrayListOf("默认", "现场拍照(小)", "现场拍照(大)", "现场拍摄", "现场拍照", "现场拍照(新大)", "现场拍照(2)",
    "现场拍摄(小)", "现场拍照(特小)")
