/*
 * Edits the brand logo (type 4), signature (23), QR code (22) and route (24) items in
 * EditMarkActivity, then checks the saved item or the camera screen. `editor()` opens the editor
 * for the current watermark. `row()` finds an item's row by its type, and `pop()` finds the most
 * recently added view of a class on the editor's window, where the choosers appear. Edits are
 * saved with the editor's `bt_complete`. Tests that check the camera start it first with
 * `startCamera()`, so its `dragView` is already showing the watermark when the editor saves.
 */
package com.beltetec.mm.page

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.beltetec.mm.R
import com.beltetec.mm.databinding.WmsBrandImageStyleBinding
import com.beltetec.mm.albumWith
import com.beltetec.mm.cropAsUCrop
import com.beltetec.mm.pickInGallery
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.page.edit.ItemAdapter
import com.beltetec.mm.page.guide.GuideIntroView
import com.beltetec.mm.page.map.AddressSelectChooser
import com.beltetec.mm.page.map.PhotoLineChooser
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.server.AppServer
import com.beltetec.wms.fields.brand.BrandPosition
import com.beltetec.wms.fields.brand.views.BrandImageChooser
import com.beltetec.wms.fields.brand.views.EditBrandStyle
import com.beltetec.wms.paint.PaintActivity
import com.beltetec.wms.qrmap.QRCodeManager
import com.beltetec.wms.fields.latlng.startServerWithDeviceAtJiefangbei
import com.amap.api.maps.model.LatLng
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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

/** Brand logo, signature and QR code items (issue 16), edited from EditMarkActivity as the app opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h1200dp-xhdpi", shadows = [StandInCaptureSession::class, StandInImage::class, ShadowImageReader::class])
class SpecialFieldsTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun camera() {
        StandInCamera.installForAgreedUser()
    }

    /**
     * The theme is set on the built activity before `setup()`, so it is in place when `onCreate`
     * inflates the layout.
     */
    private fun editor(): EditMarkActivity =
        Robolectric.buildActivity(EditMarkActivity::class.java, Intent(app, EditMarkActivity::class.java))
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun row(a: EditMarkActivity, type: Int): View {
        val list = a.findViewById<RecyclerView>(R.id.item_rl)
        // `findViewByPosition` returns only rows that are laid out, so the row must be on screen;
        // the `!!` fails the test otherwise, and also when no item has the type.
        return list.layoutManager!!.findViewByPosition((list.adapter as ItemAdapter).data.indexOfFirst { it.type == type })!!
    }

    /**
     * The last match is the view added most recently, so it is the chooser just opened on top;
     * `last()` throws if none is shown.
     */
    private fun <T : View> EditMarkActivity.pop(cls: Class<T>) = (window.decorView as ViewGroup).children.filterIsInstance(cls).last()

    /** The camera screen as the app starts it, past its first-start guide. */
    /** Template 5's brand item opened in the editor, its image chooser opened. */
    private fun brandStyle(): Pair<EditMarkActivity, WmsBrandImageStyleBinding> {
        // Selected before the editor is built, so the editor lists template 5's items.
        WaterMarkManager.selectWaterMark("5", false)
        val a = editor()
        // Type 4 is the brand item; its row opens `EditBrandStyle` on the editor's window.
        row(a, 4).performClick()
        runFor(500)
        val style = a.pop(EditBrandStyle::class.java).viewBinding
        style.brandImageSelectGroup.performClick()
        return a to style
    }

    private fun startCamera() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        runFor(1000)
        // `single()` fails unless exactly one guide is over the screen.
        it.get().findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideIntroView>().single()
            .findViewById<View>(R.id.skipView).performClick()
        // The camera's controller is returned, so the test can reach its `dragView` and tear it
        // down at the end.
        runFor(2000)
    }

    @Test
    fun brandLogoFromTheMarketWithoutBackgroundIsAppliedToTheWatermark() {
        // the server's brand market lists its stored pictures: a red logo on a white ground
        val server = AppServer().start()
        // Points the app at this server before the editor opens, so the brand market loads from
        // it.
        System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
        val logo = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
        // A 40×40 white picture with a red square over x and y 10 to 29, so pixel (0, 0) is white
        // ground and (20, 20) is logo.
        for (x in 0 until 40) for (y in 0 until 40) logo.setRGB(x, y, if (x in 10..29 && y in 10..29) 0xff0000 else 0xffffff)
        ImageIO.write(logo, "png", File(server.storeDir, "logo.png"))
        val (a, style) = brandStyle()
        // Two seconds for the market list to load from the server.
        runFor(2000)
        a.pop(BrandImageChooser::class.java).viewBinding.marketBrandRv.getChildAt(0).findViewById<View>(R.id.image).performClick()
        runFor(500)
        style.qudise.performClick()
        // Four seconds for `qudise` to write the copy whose pixels are checked below.
        runFor(4000)
        style.toumingdu.performClick()
        // Three presses of `brandAlphaSmall` lead to the 0.7 alpha checked below.
        repeat(3) { style.brandAlphaSmall.performClick() }
        style.brandOk.performClick()
        style.btComplete.performClick()
        runFor(500)
        // `btComplete` closes the style panel, and the editor's `bt_complete` then saves the item
        // to the current model.
        a.findViewById<View>(R.id.bt_complete).performClick()
        val brand = WaterMarkManager.currentModel!!.getItemWithType(4, true)!!.brandValue!!
        // template 5 draws no logo itself: a new logo stands in a corner of the preview
        assertEquals(BrandPosition.RIGHT_TOP, brand.position)
        assertEquals(0.7f, brand.alpha, 0.01f)
        // the background-free copy: the white ground is now clear, the logo stays red
        val image = ImageIO.read(File(brand.brandImage!!))
        // The ground's alpha byte is 0, so the white was made clear, not just recoloured.
        assertEquals(0, image.getRGB(0, 0) ushr 24)
        // The logo's centre keeps full alpha and pure red.
        assertEquals(0xffff0000.toInt(), image.getRGB(20, 20))
        server.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun brandLogoFromTheGalleryIsCroppedAndShownOnTheCamera() {
        // a wide blue picture in the album; uCrop hands back a red square cut from it
        albumWith(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        // The camera is started before editing, so its preview is open to show the saved logo.
        val controller = startCamera()
        val (a, style) = brandStyle()
        runFor(500)
        // 我的图片: the add cell opens the gallery; the picture picked there joins the row, and a tap uses it
        val mine = a.pop(BrandImageChooser::class.java).viewBinding.selfBrandRv
        // The first cell of the user's row is the add cell, which opens the gallery.
        mine.getChildAt(0).findViewById<View>(R.id.image).performClick()
        pickInGallery()
        runFor(1000)
        // The picked picture sits after the add cell at position 1; scrolling binds its holder.
        mine.scrollToPosition(1)
        runFor(200)
        mine.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image).performClick()
        runFor(500)
        style.caijian.performClick()
        runFor(500)
        // `cropAsUCrop` hands the editor a 120×120 red square, and the file it returns is compared
        // with the saved brand image below.
        val cropped = cropAsUCrop(a, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        runFor(500)
        style.huanweizhi.performClick()
        // The position panel's buttons are told apart by their `BrandPosition` tag; `single`
        // requires exactly one `LEFT_TOP`.
        style.pType.children.single { it.tag == BrandPosition.LEFT_TOP }.performClick()
        style.brandOk.performClick()
        style.btComplete.performClick()
        runFor(500)
        a.findViewById<View>(R.id.bt_complete).performClick()
        assertEquals(cropped.path, WaterMarkManager.currentModel!!.getItemWithType(4, true)!!.brandValue!!.brandImage)
        // the camera's preview shows the cropped square in its top left corner
        val brand = controller.get().binding.dragView.findViewById<ImageView>(R.id.brand_view)
        // Yields the bitmap only once its centre is red, so polling waits for the cropped square
        // rather than any earlier picture.
        val shown = { (brand.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(it.width / 2, it.height / 2) == Color.RED } }
        // Polls up to 40 times at 100 ms for the square to reach the preview.
        for (i in 0 until 40) if (shown() == null) runFor(100)
        assertEquals(shown()!!.width, shown()!!.height)
        assertEquals(View.VISIBLE, brand.visibility)
        controller.pause().stop().destroy()
    }

    /** Signs on PaintActivity as the editor's 签名 row opens it (or clears the pad), then 完成 in the editor. */
    private fun sign(ink: Boolean) {
        val a = editor()
        row(a, 23).performClick()
        runFor(200)
        // The editor's signature row starts PaintActivity for a result; its request is captured so
        // the result can be passed back.
        val request = shadowOf(a).nextStartedActivityForResult.intent
        // PaintActivity is built from the editor's own request, so it gets the same extras.
        val paint = Robolectric.buildActivity(PaintActivity::class.java, request).setup().get()
        val t = SystemClock.uptimeMillis()
        // Down, move and up events (actions 0, 2 and 1) at x 20, 120 and 200 and y 20, 40 and 60,
        // so one stroke of ink is drawn.
        for ((i, x) in listOf(20f, 120f, 200f).withIndex()) paint.findViewById<View>(R.id.paint)
            .dispatchTouchEvent(MotionEvent.obtain(t, t, intArrayOf(0, 2, 1)[i], x, 20f + 20 * i, 0))
        // Clearing the pad after the stroke leaves it empty, to test removing the signature.
        if (!ink) paint.findViewById<View>(R.id.tv_clear).performClick()
        paint.findViewById<View>(R.id.tv_complete).performClick()
        // Separately built activities do not pass results to each other, so PaintActivity's result
        // code and intent are handed to the editor by hand.
        shadowOf(a).receiveResult(request, shadowOf(paint).resultCode, shadowOf(paint).resultIntent)
        runFor(200)
        a.findViewById<View>(R.id.bt_complete).performClick()
        runFor(1000)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signatureIsShownOnTheCameraAndClearingHidesIt() {
        val controller = startCamera()
        // Template 52 is selected on the running camera, so its watermark has the container the
        // signature is shown in.
        WaterMarkManager.selectWaterMark("52", false)
        // Looked up once before signing, so the same view must be updated in place rather than
        // replaced.
        val signView = controller.get().binding.dragView.findViewById<ViewGroup>(R.id.signContainer).getChildAt(0) as ImageView
        sign(ink = true)
        val bitmap = (signView.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        assertEquals(View.VISIBLE, signView.visibility)
        // Only an exact black pixel counts as ink.
        assertTrue("the ink is on the watermark", pixels.any { it == Color.BLACK })

        sign(ink = false)
        // The cleared pad saves an empty value, and the view is then hidden.
        assertEquals("", WaterMarkManager.currentModel!!.getItemWithType(23)!!.value)
        assertEquals(View.GONE, signView.visibility)
        controller.pause().stop().destroy()
    }

    @Test
    fun qrCodeTurnedOnDecodesToTheShareLink() {
        val controller = startCamera()
        val main = controller.get()
        // the current watermark carries a QR code item, off
        WaterMarkManager.currentModel!!.items!!.add(MarkItemModel(key = "二维码", type = 22))
        val a = editor()
        // The switch is set directly rather than clicked, so its checked-change handling turns the
        // item on.
        row(a, 22).findViewById<SwitchCompat>(R.id.switch_view).isChecked = true
        a.findViewById<View>(R.id.bt_complete).performClick()
        runFor(1000)

        val qr = main.binding.dragView.findViewById<ImageView>(R.id.qrImage)
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // drawn over a light photo: the clear pixels read as white
        for (i in pixels.indices) if (pixels[i] ushr 24 == 0) pixels[i] = Color.WHITE
        // The QR view's bitmap is decoded the way a phone would read it from the photo.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The link carries the QR id, the user's id (empty when there is none), then the location,
        // on the base URL the app is using.
        assertTrue(text, text.startsWith("${ApiConfig.baseUrl}/share/?qid=${QRCodeManager.qrId}&uid=${UserManager.uniId ?: ""}&lat="))
        controller.pause().stop().destroy()
    }

    @Test
    fun routeSetInTheEditorIsDrawnOnTheCamerasPicture() {
        // The server is started with the device placed at Jiefangbei, so the address list around
        // the device comes from it.
        val server = startServerWithDeviceAtJiefangbei(app)
        val controller = startCamera()
        // Template 116 is selected, whose watermark leaves room for the route view.
        WaterMarkManager.selectWaterMark("116", false)
        val a = editor()
        // Type 24 is the route item; its row opens `PhotoLineChooser`.
        row(a, 24).performClick()
        runFor(500)
        val chooser = a.pop(PhotoLineChooser::class.java)
        // two points: the device's place (解放碑), then 洪崖洞 from the places listed around it
        for (place in 0..1) {
            chooser.viewBinding.add.performClick()
            // Two seconds for the chooser to list the places around the device.
            runFor(2000)
            val select = a.pop(AddressSelectChooser::class.java)
            // Position 0 is picked on the first pass and position 1 on the second, giving the
            // route's two points in that order.
            select.viewBinding.addressView.findViewHolderForAdapterPosition(place)!!.itemView.performClick()
            select.viewBinding.save.performClick()
            runFor(500)
        }
        chooser.viewBinding.save.performClick()
        runFor(500)
        a.findViewById<View>(R.id.bt_complete).performClick()
        runFor(1000)
        val route = controller.get().binding.photoView
        assertEquals(View.VISIBLE, route.visibility)
        // The route view's count shows both points.
        assertEquals("2", route.binding.itemCount.text.toString())
        // One polyline through both points in the order they were added: Jiefangbei first, then
        // the second place.
        assertEquals(listOf(listOf(LatLng(29.557158, 106.577004), LatLng(29.563097, 106.579146))), route.binding.mapView.map.polylines.map { it.options.points })
        controller.pause().stop().destroy()
        server.stop()
    }
}
