package com.beltetec.mm.page

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.page.edit.ItemAdapter
import com.beltetec.mm.page.edit.common.EditPingPaiTuPop
import com.beltetec.mm.page.guide.GuideIntroView
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.qrmap.QRCodeManager
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import java.time.Duration
import network.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader

/** Brand logo and QR code items (issue 16), edited from EditMarkActivity as the app opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h1200dp-xhdpi", shadows = [StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class SpecialFieldsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun camera() {
        StandInCamera.install()
        CameraSettings.setPrivacyAgree(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun run(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun editor(): EditMarkActivity =
        Robolectric.buildActivity(EditMarkActivity::class.java, Intent(app, EditMarkActivity::class.java))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun row(a: EditMarkActivity, type: Int): View {
        val list = a.findViewById<RecyclerView>(R.id.item_rl)
        return list.layoutManager!!.findViewByPosition((list.adapter as ItemAdapter).data.indexOfFirst { it.type == type })!!
    }

    @Test
    fun brandLogoFromTheGalleryIsAppliedToTheWatermark() {
        WaterMarkManager.selectWaterMark("5", false)
        val a = editor()
        row(a, 4).performClick()
        run(500)
        val pop = (a.window.decorView as ViewGroup).children.filterIsInstance<EditPingPaiTuPop>().single()
        pop.mBinding.btnSelect.performClick()
        // the album picker (PictureSelector) opens; it hands the chosen image back to its listener
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        val image = File(app.filesDir, "logo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(image.absolutePath, "image/png")))
        run(500)
        a.findViewById<View>(R.id.bt_complete).performClick()
        // the watermark views (BrandView, MarkView14/104/110) read the switched-on brand item's BrandData
        val brand = WaterMarkManager.currentModel!!.getItemWithType(4, true)!!.brandValue
        assertEquals(image.absolutePath, brand?.brandImage)
    }

    @Test
    fun qrCodeTurnedOnDecodesToTheShareLink() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        run(1000)
        main.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideIntroView>().single()
            .findViewById<View>(R.id.skipView).performClick()
        run(2000)
        // the current watermark carries a QR code item, off
        WaterMarkManager.currentModel!!.items!!.add(MarkItemModel(key = "二维码", type = 22))
        val a = editor()
        row(a, 22).findViewById<SwitchCompat>(R.id.switch_view).isChecked = true
        a.findViewById<View>(R.id.bt_complete).performClick()
        run(1000)

        val qr = main.binding.dragView.findViewById<ImageView>(R.id.qrImage)
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // drawn over a light photo: the clear pixels read as white
        for (i in pixels.indices) if (pixels[i] ushr 24 == 0) pixels[i] = Color.WHITE
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(text, text.startsWith("${ApiConfig.baseUrl}/share/?qid=${QRCodeManager.qrId}&uid=${UserManager.uniId ?: ""}&lat="))
        controller.pause().stop().destroy()
    }
}
