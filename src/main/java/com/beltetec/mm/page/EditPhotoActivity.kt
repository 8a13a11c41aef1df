/*
 * Shows a photo whose Glide-loadable string arrives in the "photoInfo" extra, sized to fit the
 * screen, with a watermark view laid over it inside dragView. initView builds the first watermark
 * after a short delay, and onCreate observes WaterMarkManager so each new model swaps in a new
 * view. onCreate also watches MarkerMarketPop's scroll offset and pads dragView so the mark stays
 * above the popup. Save and share both go through showPayDialog, which checks VIP status or free
 * uses. If allowed, generaBitmap draws the photo, background and marks into one bitmap, then saves
 * it or shares it. WaterMarkManager is reset on back, close and after a save.
 */
package com.beltetec.mm.page

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.App
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityEditPhotoBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.page.edit.user.UserCardStore
import com.beltetec.mm.page.lowerright.EditLowerRightActivity
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.pop.wms.MarkerMarketPop
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.BitmapUtil
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.ShareUtil
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.widget.VipPurchaseDialog
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountStore
import com.beltetec.wms.fields.plate.PlateStore
import com.beltetec.wms.qrmap.QRCodeManager
import com.beltetec.wms.qrmap.QrCodeMapStore
import com.beltetec.wms.utils.LiveDataBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * Launches on the MainScope delegate run on the main thread; onDestroy cancels them.
 */
class EditPhotoActivity : BaseActivity(),CoroutineScope by MainScope() {

    companion object{
        /**
         * The public getters expose the private type constants, so showPayDialog can map its type
         * argument to a report tag.
         */
        val saveType:Int
            get() = TYPE_SAVE

        val shareType:Int
            get() = TYPE_SHARE

        private const val TYPE_SAVE = 0//保存
        private const val TYPE_SHARE = 1//分享

        /**
         * The string is stored under "photoInfo", which loadPhoto reads back and passes straight
         * to Glide's load.
         */
        fun start(ctx:Context,bean:String){
            val intent = Intent(ctx, EditPhotoActivity::class.java)
            intent.putExtra("photoInfo",bean)
            ctx.startActivity(intent)
        }
    }

    /**
     * Stays null until bindingRoot inflates it, so the rest of the class reads it through
     * null-safe calls.
     */
    var binding:ActivityEditPhotoBinding? =null

    private var waterMarkView:View? = null

    /**
     * Reused buffer for getLocationInWindow: index 0 receives x and index 1 receives y.
     */
    private val location = IntArray(2)

    override fun bindingRoot(): View {
        binding = ActivityEditPhotoBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Runs on every finish path, including the one after a successful save, so QRCodeManager is
     * released each time the screen closes.
     */
    override fun finish() {
        super.finish()
        QRCodeManager.release()
    }

    override fun onDestroy() {
        // Cancels pending coroutines, such as the 200 ms wait in initWaterView, before the view is
        // torn down.
        cancel()
        super.onDestroy()
    }

    override fun initData(){
        loadPhoto()
    }

    override fun initView() {
        initWaterView()

        initListener()

        binding?.apply {
            DayTakeCountStore().bind(this@EditPhotoActivity, this.dragView)
            UserCardStore().bind(this@EditPhotoActivity, this.dragView)
            PlateStore().observeWaterMark(this@EditPhotoActivity, this.dragView)
            QrCodeMapStore().observe(this@EditPhotoActivity, this.dragView)
        }
    }

    override fun onCreate(bundle: Bundle?){
        super.onCreate(bundle)

        MarkerMarketPop.observeTrigger(this)

        // A null view from the factory means the model has no supported layout: a toast is shown
        // and the previous watermark stays bound.
        WaterMarkManager.getWaterMarkLiveData().observe(this){
            val generalWaterMark = WaterMarkFactory.createWaterMarkView(this,binding?.dragView, it) ?: let {
                showToast("水印还在开发中，暂不支持！")
                return@observe
            }
            waterMarkView = generalWaterMark
            binding?.dragView?.bindMarkView(generalWaterMark)
            binding?.waterBg?.refreshWatermark()
        }

        // Moves the mark out of the way of the popup. Example: root 2000 px tall, dragView top at
        // y 100 and 1500 px tall leaves a 400 px gap below it; a scroll of 600 overlaps by 200, so
        // bottom padding becomes 200.
        LiveDataBinder.observe(MarkerMarketPop.scrollYLiveData,this){
            val binding = binding ?: return@observe
            val dragMark = binding.dragView
            val layoutMarkBottom = dragMark.layoutMarkBottom
            // A value below 1 means the mark has not been laid out yet, so no offset can be
            // computed.
            if (layoutMarkBottom < 1){
                return@observe
            }
            dragMark.getLocationInWindow(location)
            // Zero clears both the stored bottom and the padding, returning the mark to its normal
            // place.
            if(it != null && it == 0){
                dragMark.tempMarkBottom = 0
                dragMark.setPadding(dragMark.paddingLeft, dragMark.paddingTop, dragMark.paddingRight, 0)
                dragMark.requestLayout()
                return@observe
            }
            // With the numbers above and 10 dp = 30 px: 2000 - 600 - 100 - 30 = 1270.
            dragMark.tempMarkBottom = binding.root.height-it-location[1]- App.context.dpToPx(10f)
            if (it > binding.root.height - location[1] - binding.dragView.height) {
                binding.dragView.setPadding(binding.dragView.paddingLeft,binding.dragView.paddingTop,
                    binding.dragView.paddingRight,it-(binding.root.height-location[1]-binding.dragView.height))
            } else {
                binding.dragView.setPadding(binding.dragView.paddingLeft,binding.dragView.paddingTop,
                    binding.dragView.paddingRight,0)
            }
        }
    }

    /**
     * Resets the watermark state but still returns the default result, so back navigation
     * proceeds.
     */
    override fun onKeyDown(keyCode:Int, event: KeyEvent?):Boolean{
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> WaterMarkManager.reset()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // Checked on every resume, so returning from a purchase or login updates the badge.
            // invisibleView keeps the badge's space in the layout.
            if(UserManager.isVip){
                ivVip.invisibleView()
            }else{
                ivVip.showView()
            }
        }
    }

    private fun initListener(){
        binding?.apply {
            ivBack.setOnClickListener(::onCloseClick)
            tvSave.setOnClickListener(::onSaveClick)
            // Share uses the debounced listener, while save uses a plain one.
            tvShare.setDebouncedClickListener { view ->
                showPayDialog(shareType)
            }
            tvLocation.setOnClickListener(::onEditMarkClick)
            tvWaterMark.setOnClickListener(::onWaterMarkClick)
            tvBottomRight.setOnClickListener(::onLowerRightClick)
        }
    }

    private fun onCloseClick(view:View){
        WaterMarkManager.reset()
        finish()
    }

    private fun onSaveClick(view:View){

        // Calling toString on a nullable value gives "null" when the model or template is missing.
        ReporterUtil.reportEvent("xiangce.save.CK","mark", WaterMarkManager.currentModel?.moduleId.toString(),
            "lr", LRManager.dataFlow.value?.template.toString())
        showPayDialog(saveType)
    }

    private fun onEditMarkClick(view:View){
        ReporterUtil.clickEditPhotoCustom()
        startActivity(Intent(context, EditMarkActivity::class.java))
    }

    private fun onWaterMarkClick(view:View){
        // Clicks stay off until the emit finishes; invokeOnCompletion also runs on cancellation,
        // so the button is re-enabled either way.
        view.isClickable = false
        launch {
            ReporterUtil.clickEditPhotoWaterMark()
            MarkerMarketPop.activeFlow.emit(0)
        }.invokeOnCompletion {
            view.isClickable = true
        }
    }

    private fun onLowerRightClick(view: View){
        ReporterUtil.clickEditPhotoLowerRight()
        ActivityUtils.startActivity(EditLowerRightActivity::class.java)
    }

    private fun loadPhoto(){
        val data = intent.getStringExtra("photoInfo")
        val screenWidth = ScreenUtils.getAppScreenWidth().toFloat()
        // The usable height is the app screen height minus the nav bar height (when supported)
        // minus 44 dp.
        val screenHeight = ScreenUtils.getAppScreenHeight()-(if(BarUtils.isSupportNavBar()) BarUtils.getNavBarHeight() else 0)-44.dp2px().toFloat()
        Glide.with(this)
            .asBitmap()
            .load(data)
            .into(object : SimpleTarget<Bitmap>() {
                // This only calls super, so a failed load shows no message and ivPhoto stays
                // empty.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmapWidth = resource.width.toFloat();
                    val bitmapHeight = resource.height.toFloat();
                    binding?.apply{
                        // Fits the photo by aspect ratio. On a 1080x2000 area, a 4000x3000 photo
                        // (1.33 > 0.54) gets width 1080 and height 810. A 3000x6000 photo (0.5)
                        // gets height 2000 and width 1000.
                        if(bitmapWidth / bitmapHeight > screenWidth / screenHeight) {
                            ivPhoto.layoutParams.apply {
                                width = screenWidth.toInt()
                                height = (screenWidth * bitmapHeight / bitmapWidth).toInt()
                            }
                        } else {
                            ivPhoto.layoutParams.apply {
                                height = screenHeight.toInt()
                                width = (screenHeight * bitmapWidth / bitmapHeight).toInt()
                            }
                        }
                        ivPhoto.setImageBitmap(resource)
                        // Relayouts the mark container to match the photo's new size.
                        dragView.requestLayout()
                    }
                }
            })
    }

    private fun initWaterView(){
        // Without a connection no initial mark is built here, though the live-data observer can
        // still bind one later.
        if (!NetworkUtils.isConnected()){
            return
        }
        launch {
            delay(200)
            try {
                // Unlike the observer, this path passes the factory result straight to
                // bindMarkView. Any exception leaves no mark from this path.
                val generalWaterMark = WaterMarkFactory.createWaterMarkView(this@EditPhotoActivity,binding?.dragView, WaterMarkManager.currentModel)
                waterMarkView = generalWaterMark
                binding?.dragView?.bindMarkView(generalWaterMark)
                binding?.waterBg?.refreshWatermark()
            }catch(ex:Throwable){
            }
        }
    }

    /**
     * Target length in pixels for the shorter side of the exported image.
     */
    private val minSize = 1800

    private val defaultScale = 1.0f

    /**
     * Returns the factor that raises ivPhoto's shorter side to minSize. Example: 1080x810 gives
     * 1800/810 ≈ 2.22, while a side of 1800 or more gives 1.0.
     */
    fun getScale():Float{

        val binding = binding ?: return defaultScale
        val width = if(binding.ivPhoto.width>binding.ivPhoto.height){
            binding.ivPhoto.height
        }else
            binding.ivPhoto.width

        return if(width < minSize)
            minSize.toFloat()/width.toFloat()
        else defaultScale
    }

    private fun generaBitmap(type:Int){
        // Called before any layer is drawn.
        WaterMarkManager.onTakeStart()

        binding?.apply{
            // The bitmap matches ivPhoto's on-screen size. Layers are drawn in order photo,
            // waterBg, dragView, so each later one lands on top.
            var temp = Bitmap.createBitmap(ivPhoto.width,ivPhoto.height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(temp)

            ivPhoto.draw(canvas)

            waterBg.draw(canvas)

            val lrManager = LRManager
            // LRManager.refreshView runs before dragView is drawn, and onLayoutChanged runs after
            // it.
            lrManager.refreshView(dragView)

            dragView.draw(canvas)

            lrManager.onLayoutChanged(dragView)

            try {
                val scale = getScale()
                if (scale != defaultScale) {
                    // If scaling throws, the on-screen-size bitmap is kept.
                    temp = ImageUtils.scale(temp, (ivPhoto.width * scale).toInt(), (ivPhoto.height * scale).toInt())
                }
            }catch(ex:Throwable){
            }

            if (type == TYPE_SAVE) {//保存
                // The callback receives the saved path, which is uploaded before the state is
                // reset and the screen closed.
                BitmapUtil.saveBitmapToGallery(this@EditPhotoActivity, temp){
                    QRCodeManager.uploadWatermarkImage(File(it), WaterMarkManager.currentModel)
                    WaterMarkManager.reset()
                    this@EditPhotoActivity.finish()
                }
            }else {//分享
                // A null result means the JPEG could not be written, so nothing is uploaded or
                // shared.
                val targetFile = ImageUtils.save2Album(temp, Bitmap.CompressFormat.JPEG)
                if (targetFile == null){
                    ToastUtils.showShort("分享失败")
                }else{
                    QRCodeManager.uploadWatermarkImage(targetFile, WaterMarkManager.currentModel)
                    ShareUtil.shareImage(this@EditPhotoActivity, targetFile.path)
                }
            }
        }
    }

    private fun showPayDialog(type:Int){//0保存 1分享
        // The first lambda runs when VIP status or a free use allows it, the second otherwise. In
        // the second, the dialog's action opens the web payment for logged-in users, tagged save
        // or share by type. Everyone else goes to PersonCenterActivity with the "thirdLoginBuyVIP"
        // extra.
        AppUtil.requireVipOrFreeCount({
            lifecycleScope?.launch {
                generaBitmap(type)
            }
        },
            {
                lifecycleScope?.launch {
                    try {
                        VipPurchaseDialog(this@EditPhotoActivity) {
                            if (UserManager.isLogIn) {
                                WebPayActivity.start(this@EditPhotoActivity,if(type == saveType)"xiangce.save" else "xiangce.share")
                            } else {
                                startActivity(Intent(this@EditPhotoActivity, PersonCenterActivity::class.java).also {
                                    it.putExtra("extra", "thirdLoginBuyVIP")
                                })
                            }
                        }.show()
                    } catch (ex:Exception){
                        ex.printStackTrace()
                    }
                }
            }
        )
    }
}
