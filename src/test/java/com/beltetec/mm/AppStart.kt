package com.beltetec.mm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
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
import java.io.File
import java.time.Duration

/**
 * The app's start (README: `mvn test -Dtest=AppStart`), not a test: it starts the Application from the
 * manifest and the launcher activity, lets the main looper run, follows each activity that gets started,
 * prints each screen's name and writes its PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // the app's server replacement (stubs/com/beltetec/server) on a free loopback port; the app reads its base URL
        val server = AppServer().start()
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < 10) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(cls, intent)
            // A screen that throws while it opens is shown as far as it got, with what stopped it.
            val stopped = runCatching { controller.setup() }.exceptionOrNull()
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
        server.stop()
    }

    /** Lets the main looper and the app's background work run for a while of real time. */
    private fun run(seconds: Int) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
