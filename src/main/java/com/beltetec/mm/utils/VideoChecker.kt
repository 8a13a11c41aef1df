/*
 * Checks whether a video file can be loaded. It opens the file with MediaExtractor, finds the
 * first track whose MIME type starts with "video/", and rejects the file if there is no such track
 * or the track runs longer than five minutes. Every rejection shows a toast.
 */
package com.beltetec.mm.utils

import android.media.MediaExtractor
import android.media.MediaFormat
import com.blankj.utilcode.util.ToastUtils
import java.io.IOException

object VideoChecker {
    fun canPlayVideo(videoPath: String): Boolean {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
            val trackIndex = findVideoTrack(extractor)
            // findVideoTrack returns -1 when no track has a video MIME type, for example an
            // audio-only file.
            if (trackIndex < 0) {
                ToastUtils.showShort("视频格式不对，无法打开！")
                return false
            }
            extractor.selectTrack(trackIndex)
            val format = extractor.getTrackFormat(trackIndex)
            val rotation = runCatching { format.getInteger("rotation-degrees") }.getOrDefault(0)
            // 获取视频时长(微秒)
            val durationUs = format.getLong(MediaFormat.KEY_DURATION)
            val durationInMinutes = durationUs / 1000 // 转换为毫秒
            // The limit is 300,000 ms: a duration of 300,000,000 µs becomes 300,000 ms and is
            // accepted, while one millisecond more is rejected.
            if (durationInMinutes > 5 * 60 * 1000L) {
                ToastUtils.showShort("最多加载5分钟内视频，超过则无法加载！")
                return false
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on every exit, including the early returns, so the extractor is always
            // released; an IOException leads to the false below.
            extractor.release()
        }
        return false
    }

    fun findVideoTrack(extractor: MediaExtractor): Int {
        for (i in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime?.startsWith("video/") == true) {
                return i
            }
        }
        return -1
    }
}
