package com.beltetec.mm.page.video

import android.content.Context
import android.util.AttributeSet

import cn.jzvd.JzvdStd

/**
 * 录像预览页的播放器：JzvdStd 自带布局与控件，VideoPreviewActivity 用 setUp/startVideo 播放录好的文件。
 * Player of the recording preview screen (VideoPreviewActivity). It keeps JzvdStd's own layout and
 * controls; the activity plays the recorded file through setUp and startVideo.
 */
class AGVideoCustom(context: Context, attrs: AttributeSet?) : JzvdStd(context, attrs)
