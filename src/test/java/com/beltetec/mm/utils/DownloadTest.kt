/*
 * Tests OkHttpFactory's download against a JDK HttpServer on a loopback port. A 10,000-byte body
 * must arrive fully and report 100 percent. It must end in an install intent whose content URI
 * reads back the same bytes. DownLoadPopup must toast failure for a missing path and completion
 * for a served one.
 */
package com.beltetec.mm.utils

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.beltetec.mm.R
import com.beltetec.mm.latestToastText
import com.beltetec.mm.pop.DownLoadPopup
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * Bytes 0 to 9999 cast to Byte repeat a 256-value pattern, so both the length and the content
     * of the download are compared.
     */
    private val apk = ByteArray(10_000) { it.toByte() }

    /**
     * Port 0 lets the system pick a free port, read later from address.port; only /app.apk has a
     * handler, so other paths get the JDK server's 404.
     */
    private fun serve(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Sends the exact length as Content-Length before writing the body.
        createContext("/app.apk") { ex -> ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) } }
        start()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Gives up silently after ten seconds, leaving the outcome to the assertions that follow.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun downloadReachesAllAndAsksToInstall() {
        val server = serve()
        var percent = 0
        var result: String? = null
        OkHttpFactory.instance.startDownload("http://127.0.0.1:${server.address.port}/app.apk", object : UploadCallback {
            // Integer arithmetic: a final callback with 10,000 of 10,000 gives 100, and earlier
            // ones round down.
            override fun onProgress(uploaded: Long, total: Long) { percent = (uploaded * 100 / total).toInt() }
            override fun onFinish() { result = "finished" }
            override fun onFailure(throwable: String?) { result = "failed" }
        })
        idleUntil { result != null }
        server.stop(0)
        assertEquals("finished", result)
        assertEquals(100, percent)
        // The install launch is recorded on the application's shadow, not on an activity's.
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(apk.toList(), RuntimeEnvironment.getApplication().contentResolver.openInputStream(install.data!!)!!.readBytes().toList())
    }

    @Test
    fun popupTellsAFinishedDownloadFromAFailedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val server = serve()
        // /missing.apk has no handler, so this first download ends in the failure toast.
        DownLoadPopup(activity).showDownload("http://127.0.0.1:${server.address.port}/missing.apk")
        idleUntil { latestToastText() != null }
        assertEquals("下载失败", latestToastText())
        DownLoadPopup(activity).showDownload("http://127.0.0.1:${server.address.port}/app.apk")
        // Waits for the completion text itself, since latestToastText() still holds the failure
        // text from the first download.
        idleUntil { latestToastText() == "下载完成" }
        server.stop(0)
        assertEquals("下载完成", latestToastText())
    }
}
