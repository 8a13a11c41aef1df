package com.beltetec.mm.page.guide

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.MainActivity
import com.beltetec.mm.page.StandInCamera
import com.beltetec.mm.page.StandInCaptureSession
import com.beltetec.mm.page.StandInImage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader

/** The camera's guide: on the first start it steps through to 完成 and the camera starts; the next start has none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class GuideFirstStartTest {
    private fun run(ms: Long) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun guides(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideIntroView>().toList()

    @Test
    fun guideStepsToTheEndOnTheFirstStartOnly() {
        StandInCamera.install()
        CameraSettings.setPrivacyAgree(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        run(1000)
        val guide = guides(first.get()).single()
        val tips = mutableListOf<String>()
        while (guide.parent != null && tips.size < 6) {
            tips += guide.findViewById<TextView>(R.id.tipText).text.toString()
            guide.findViewById<View>(R.id.actionView).performClick()
            run(100)
        }
        assertEquals(listOf("点击水印可修改时间,地点", "丰富水印列表,任意使用", "点击添加【右下角】防伪水印"), tips.take(3))
        run(2000)
        assertNotNull(CameraManager.camera)
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run(1000)
        assertEquals(emptyList<GuideIntroView>(), guides(second))
    }
}
