package com.beltetec.mm.utils

import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @Test
    fun downloadReachesAllAndAsksToInstall() {
        val apk = ByteArray(10_000) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/app.apk") { ex -> ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) } }
            start()
        }
        var percent = 0
        var saved: String? = null
        OkHttpFactory.instance.startDownload("http://127.0.0.1:${server.address.port}/app.apk", object : UploadCallback {
            override fun onProgress(uploaded: Long, total: Long) { percent = (uploaded * 100 / total).toInt() }
            override fun onFinish() {}
            override fun onFailure(throwable: String?) { saved = throwable }
        })
        val end = System.currentTimeMillis() + 10_000
        while (saved == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        server.stop(0)
        assertEquals(100, percent)
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(apk.toList(), RuntimeEnvironment.getApplication().contentResolver.openInputStream(install.data!!)!!.readBytes().toList())
    }
}
