package com.beltetec.mm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.page.StandInCamera
import com.beltetec.mm.page.StandInCaptureSession
import com.beltetec.mm.page.StandInImage
import com.beltetec.mm.page.StandInSurfaceView
import com.beltetec.server.AppServer
import network.ApiConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader
import java.io.File
import java.time.Duration

/**
 * The app's start (README: `mvn test -Dtest=AppStart`), not a test: it starts the Application from the
 * manifest and the launcher activity, lets the main looper run, follows each activity that gets started,
 * prints each screen's name and writes its PNG to target/screens/. A first start that stops at the privacy
 * popup goes on as a returning user who agreed there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StandInSurfaceView::class, StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class AppStart {
    private val screens = File("target/screens").apply { mkdirs() }
    private var count = 0

    @Test
    fun start() {
        // the app's server replacement (stubs/com/beltetec/server) on a free loopback port; the app reads its base URL
        val server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        // the phone's camera: the test-side stand-in device that CameraX opens
        StandInCamera.install()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (!follow(launcher) && !CameraSettings.isPrivacyAgree()) {
            // The first start stopped at the privacy popup; the start goes on as the user who agreed
            // there (what its agree button stores) and allowed the camera, and who opens the app again.
            println("starting again as a returning user")
            CameraSettings.setPrivacyAgree(true)
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            follow(launcher)
        }
        server.stop()
    }

    /** Opens [first] and each activity that gets started after it; false when a screen stopped while it opened. */
    private fun follow(first: Intent?): Boolean {
        var intent = first
        var stopped: Throwable? = null
        while (intent != null && count < 10) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(cls, intent)
            // A screen that throws while it opens is shown as far as it got, with what stopped it.
            stopped = runCatching { controller.setup() }.exceptionOrNull()
            val activity = controller.get()
            if (stopped == null) run(seconds = 5)
            count++
            val name = cls.simpleName
            println("screen ${count}: $name" + (stopped?.let { " (stopped: $it)" } ?: ""))
            val view = activity.window.decorView
            if (view.width == 0) {
                // a screen stopped before its first layout is laid out at the configured size to be drawn
                val metrics = activity.resources.displayMetrics
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
                )
                view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(screens, "$count-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            intent = if (stopped == null) shadowOf(activity).nextStartedActivity else null
        }
        return stopped == null
    }

    /** Lets the main looper and the app's background work run for a while of real time. */
    private fun run(seconds: Int) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
