/*
 * Calls ShareUtil for a photo and a video in a bare activity. For each, it checks that an
 * ACTION_SEND intent carries the right type and an EXTRA_STREAM uri that reads back the file's
 * bytes through the content resolver.
 */
package com.beltetec.mm.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Sharing a photo and a video from the editors ends in Android's share intent carrying the file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareUtilTest {

    @Test
    fun photoAndVideoEndInShareIntents() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = File(activity.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The two files have different contents, so a stream pointing at the wrong file fails the
        // byte check.
        val video = File(activity.filesDir, "video.mp4").apply { writeBytes(byteArrayOf(4, 5, 6)) }

        ShareUtil.shareImage(activity, photo.path)
        assertSent(activity, photo, "image/*")
        // nextStartedActivity consumes each recorded launch, so this check sees the video share
        // rather than the photo's again.
        ShareUtil.shareVideo(activity, video.path)
        assertSent(activity, video, "video/*")
    }

    private fun assertSent(activity: Activity, file: File, type: String) {
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(type, sent.type)
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Comparing bytes read through the uri proves it resolves to this file, whatever uri
        // scheme ShareUtil produces.
        assertEquals(file.readBytes().toList(), activity.contentResolver.openInputStream(uri)!!.readBytes().toList())
    }
}
