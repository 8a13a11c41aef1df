/*
 * Lets the user preview a local video with a draggable watermark overlay, then re-renders the
 * video with that overlay and saves the result to the gallery. initData reads the path from the
 * intent, reads size, rotation and duration with MediaExtractor, sizes the GL render view and
 * starts playback. Saving passes a VIP or free-count check, starts VideoRecorder on the GL view
 * and has FrameRenderer feed it frames from the source file, with RenderNotifier asking for each
 * render. A single-track source is saved straight from the recorder; otherwise VideoCompounder
 * combines the recording with the source file first. The encoding and isSaved flags end the two
 * timed progress loops that drive the shared progress dialog.
 */
package com.beltetec.mm.page.video.edit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.App
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ActivityEditVideoBinding
import com.beltetec.mm.lowerright.LRView
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.page.edit.user.UserCardStore
import com.beltetec.mm.page.lowerright.EditLowerRightActivity
import com.beltetec.mm.page.user.PersonCenterActivity
import com.beltetec.mm.page.video.VideoRecorder
import com.beltetec.mm.page.video.VideoStorage
import com.beltetec.mm.page.web.WebPayActivity
import com.beltetec.mm.photo.PhotoSaveState
import com.beltetec.mm.pop.wms.MarkerMarketPop
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.widget.VipPurchaseDialog
import com.beltetec.wms.fields.dayTakeCount.DayTakeCountStore
import com.beltetec.wms.fields.plate.PlateStore
import com.beltetec.wms.qrmap.QrCodeMapStore
import com.beltetec.wms.utils.LiveDataBinder
import com.kaopiz.kprogresshud.KProgressHUD

import compound.MediaCompounder
import compound.VideoCompounder

import unnamed.SaveUtils

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import render.FrameRenderer
import render.RenderNotifier

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditVideoActivity : BaseActivity() {

    companion object {

        /**
         * Returns with a toast when the stored storage-deny flag is set, then asks for storage
         * read and write access. The activity starts only if every permission is granted and the
         * path is non-empty, and it gets the path under the "data" extra. The empty-path check
         * runs only after the grant, so an empty path still triggers the permission request.
         */
        fun launch(ctx: Context, bean: String) {
            if (CameraSettings.isDenyWriteStorage) {
                ToastUtils.showShort("请授予文件读写权限！")
                return
            }
            XXPermissions.with(ctx).permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        if (bean.isEmpty()) {
                            ToastUtils.showShort("未获取到可用资源！")
                            return
                        }
                        val intent = Intent(ctx, EditVideoActivity::class.java)
                        intent.putExtra("data", bean)
                        ctx.startActivity(intent)
                    } else {
                        ToastUtils.showShort("请同意文件写读取权限！")
                    }
                }
            })
        }
    }

    /**
     * Assigned in bindingRoot; onCreate reads it right after super.onCreate, so it must be
     * inflated by then.
     */
    lateinit var binding: ActivityEditVideoBinding

    /**
     * Overlay currently bound to dragView; applyWaterMark, addWaterMark and the watermark LiveData
     * observer each replace it.
     */
    private var markView: View? = null

    /**
     * Assigned only in encodeAudioToFile; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var compounder: VideoCompounder

    /**
     * Set in initData to the player from the binding; the save button ends its playback before
     * recording.
     */
    private var videoView: JzvdStd? = null

    private lateinit var videoPath: String

    var progressHud: KProgressHUD? = null

    /**
     * Set once the combining phase starts, which stops the per-second loop in startStep1.
     */
    private var encoding: Boolean = false
    /**
     * Set when the final file is ready, which stops the fast loop in startStep2.
     */
    var isSaved: Boolean = false
    /**
     * Width and height are stored after applying rotation, so they describe the picture as it is
     * shown. They stay 0 when no video track is found.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var resizedHeight: Int = 0
    /**
     * Whole seconds, truncated; used as the end of step one and the start of step two on the
     * progress dialog.
     */
    private var durationSeconds: Int = 0
    private var segmentCount: Int = 0
    /**
     * True only when the file has exactly one track and that track is video.
     */
    private var singleTrack = false
    private val helper: FrameRenderer by lazy { FrameRenderer("a") }
    /**
     * Reused buffer for getLocationInWindow in the popup scroll observer.
     */
    private val windowLocation = IntArray(2)

    /**
     *  应用水印
     */
    private fun applyWaterMark(view: View?) {
        if (view == null) {
            showToast("水印还在开发中，暂不支持！")
        } else {
            markView = view
            binding.videoViewer.dragView.bindMarkView(markView)
            binding.videoViewer.ivMarkBg.refreshWatermark()
        }
    }

    /**
     * 调整GLRenderView 大小
     */
    private fun resizeGlRenderView() {
        // Available height is the screen height minus 84dp and 69dp; portrait video gets 36dp of
        // that back.
        val maxHeight =
            if (videoWidth > videoHeight) {
                ScreenUtils.getAppScreenHeight() - dpToPx(84f) -
                        dpToPx(69f)
            } else {
                ScreenUtils.getAppScreenHeight() - dpToPx(84f) -
                        dpToPx(69f) + dpToPx(36f)
            }

        val maxWidth = ScreenUtils.getAppScreenWidth()
        var height = maxHeight
        var width = maxWidth
        // Fits the video's aspect ratio inside the maximum box by cross-multiplying, which avoids
        // float division. Example: a 1920x1080 video in a 1080x1800 box gives 1920*1800 >
        // 1080*1080, so height = 1080*1080/1920 = 607. With a 0x0 size both tests are false,
        // nothing is divided and the full box is used.
        if (videoWidth * height < width * videoHeight) {
            width = height * videoWidth / videoHeight
        } else if (videoWidth * height > width * videoHeight) {
            height = videoHeight * width / videoWidth
        }

        val lp = binding.videoViewer.glRenderView.layoutParams
        // Landscape lays the view out at twice the fitted size and scales it by 0.5. It looks the
        // same size on screen, but the surface behind it has twice the pixels in each direction.
        if (videoWidth > videoHeight) {
            lp.height = height * 2
            lp.width = width * 2
            binding.videoViewer.glRenderView.scaleX = 0.5f
            binding.videoViewer.glRenderView.scaleY = 0.5f
        } else {
            lp.width = width
            lp.height = height
        }
        // Stores the fitted height, not the doubled layout height.
        resizedHeight = height
        LogUtils.dTag(TAG, "Video resize  height is $height px , width = $width")
        binding.videoViewer.glRenderView.layoutParams = lp
        binding.root.requestLayout()
    }

    /**
     * 检查VIP
     */
    private fun checkSave(saveAction: () -> Unit) {
        // The first callback runs saveAction and the second shows the purchase dialog. Both are
        // posted to the main thread, so they work whatever thread the check calls back on.
        AppUtil.requireVipOrFreeCount({
            lifecycleScope.launch(Dispatchers.Main) {
                saveAction()
            }
        }, {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // The dialog's action opens the payment page for a logged-in user. Otherwise
                    // it opens the person center with the extra that marks a purchase after login.
                    // Errors from showing the dialog are only printed.
                    VipPurchaseDialog(context, {
                        if (UserManager.isLogIn) {
                            WebPayActivity.start(this@EditVideoActivity, "videoedit")

                        } else {
                            val intent =
                                Intent(this@EditVideoActivity.context, PersonCenterActivity::class.java)
                            intent.putExtra("extra", "thirdLoginBuyVIP")
                            this@EditVideoActivity.startActivity(intent)
                        }
                    }).show()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     *  默认缩放比例
     */
    private fun getDefaultScale(): Float = 1.0F

    /**
     * 解析视频信息
     */
    private fun parseVideoInfo() {
        // Declared nullable outside the try so finally can release it even when setDataSource
        // throws.
        var extractor: MediaExtractor? = null
        try {
            extractor = MediaExtractor()
            extractor.setDataSource(videoPath)

            val videoTrackIndex = findVideoTrack(extractor)
            if (videoTrackIndex >= 0) {
                extractor.selectTrack(videoTrackIndex)
                val format = extractor.getTrackFormat(videoTrackIndex)
                // Rotation is optional in the format; getInteger throws when the key is missing,
                // so the value falls back to 0.
                val rotation: Int = try {
                    format.getInteger(MediaFormat.KEY_ROTATION)
                } catch (t: Throwable) {
                    0
                }
                // KEY_DURATION is in microseconds; for example 25,900,000 gives 25 seconds.
                durationSeconds = (format.getLong(MediaFormat.KEY_DURATION) / 1000L / 1000L).toInt()
                // Example: 25s gives 25 / 10 + 1 = 3 segments; anything under 10s gives 1. The hud
                // maximum is durationSeconds + segmentCount.
                segmentCount = if (durationSeconds < 10) {
                    1
                } else {
                    durationSeconds / 10 + 1
                }
                if (rotation == 0 || rotation == 180) {
                    videoWidth = format.getInteger(MediaFormat.KEY_WIDTH)
                    videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT)
                } else {
                    // 旋转 90/270 度时宽高互换
                    videoHeight = format.getInteger(MediaFormat.KEY_WIDTH)
                    videoWidth = format.getInteger(MediaFormat.KEY_HEIGHT)
                }
                LogUtils.d(TAG, "Video size is 宽度：$videoWidth" + "高度：" + videoHeight)
            } else {
                // No video track: save is hidden and the size and duration fields keep their zero
                // defaults. Only IOException is caught here; other exceptions leave the method.
                LogUtils.e(TAG, "No video track found in $videoPath")
                binding.tvSave.visibility = View.INVISIBLE
                ToastUtils.showShort("视频格式不对，无法打开！")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            extractor?.release()
        }
    }

    /**
     * 编码音频到文件
     */
    private fun encodeAudioToFile() {
        // Setting encoding stops step one. The dialog jumps to the end of step one, and step two
        // starts before the combining work begins.
        encoding = true
        progressHud?.setProgress(durationSeconds)
        startStep2()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val destDir = VideoStorage.getOutputDir()
                // The output name is the current time in milliseconds, inside the storage output
                // directory.
                val destFile = File(destDir, System.currentTimeMillis().toString() + ".mp4")
                FileUtils.createOrExistsFile(destFile)
                LogUtils.d(VideoCompounder.TAG, "开始音视频处理 源文件 = ${VideoRecorder.getOutputPath()}")
                LogUtils.d(VideoCompounder.TAG, "开始音视频处理 destFile.absolutePath = ${destFile.absolutePath}")
                compounder = VideoCompounder(
                    VideoRecorder.getOutputPath(), videoPath, 2,
                    destFile.absolutePath
                )
                compounder.compound(object : MediaCompounder.Listener {
                    // Once combining ends, the intermediate recording is deleted and isSaved stops
                    // step two. The new file is then saved, and the dialog is set to its maximum
                    // through lifecycleScope, which runs on the main thread.
                    override fun onEnd() {
                        LogUtils.d(VideoCompounder.TAG, "所有处理完成")
                        runCatching {
                            FileUtils.delete(File(VideoRecorder.getOutputPath()))
                        }
                        isSaved = true

                        saveVideoFile(destFile)

                        lifecycleScope.launch {
                            progressHud?.setProgress(durationSeconds + segmentCount)
                        }
                    }
                })

            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    progressHud?.dismiss()
                    ToastUtils.showShort("视频解析失败！")
                }
            }

        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.apply {
            //返回
            ivBack.setOnClickListener {
                // The watermark manager is reset before leaving; the hardware back key does the
                // same in onKeyDown.
                WaterMarkManager.reset()
                finish()
            }


            //保存
            tvSave.setOnClickListener { view ->
                PhotoSaveState.setSaving(true)

                // Ends the preview playback before recording starts.
                videoView?.onCompletion()
                checkSave {
                    WaterMarkManager.saveWaterMark()
                    LRManager.refreshView(videoViewer.dragView)
                    // Order matters here: the dialog and step one start first, then the recorder.
                    // The helper is then pointed at the render target the recorder exposes and at
                    // the source file before it starts producing frames.
                    createProgressHud()
                    VideoRecorder.start(
                        context, videoWidth, videoHeight, videoPath,
                        binding.videoViewer.glRenderView,
                        object : MediaCompounder.Listener {
                            override fun onEnd() {
                                LogUtils.d(VideoCompounder.TAG, "VideoRecordNoPreview 纯视频录制完成")
                                // Single-track sources skip combining: the recorder output is
                                // saved as is, and the dialog is set to its maximum at once.
                                if (singleTrack) {
                                    // 只有视频轨道，无需合成音频
                                    isSaved = true
                                    progressHud?.setProgress(durationSeconds + segmentCount)
                                    saveVideoFile(File(VideoRecorder.getOutputPath()))
                                } else {
                                    encodeAudioToFile()
                                }
                                // Posted through lifecycleScope so the layout change runs on the
                                // main thread, whatever thread onEnd is called on.
                                lifecycleScope.launch {
                                    LRManager.onLayoutChanged(videoViewer.dragView)
                                }
                            }
                        }
                    )
                    helper.setTarget(VideoRecorder.getRenderTarget())
                    helper.setVideoFile(File(videoPath))
                    startHelper()
                }
            }

            //自定义
            tvLocation.setOnClickListener { view ->
                ReporterUtil.clickEditPhotoCustom()
                val intent = Intent(context, EditMarkActivity::class.java)
                startActivity(intent)
            }

            //水印
            tvWaterMark.setOnClickListener { view ->

                view.isClickable = false
                // The button stays unclickable until the emit coroutine finishes or is cancelled,
                // so quick repeat taps cannot emit twice at the same time.
                lifecycleScope.launch {
                    ReporterUtil.clickEditPhotoWaterMark()
                    MarkerMarketPop.activeFlow.emit(0)
                }.invokeOnCompletion {
                    view.isClickable = true
                }
            }

            tvBottomRight.setOnClickListener { view ->
                ReporterUtil.clickEditPhotoLowerRight()
                ActivityUtils.startActivity(EditLowerRightActivity::class.java)
            }
        }
    }

    /**
     * 添加水印
     */
    private fun addWaterMark() {
        // Runs only with a network connection. A null currentModel throws at the !!, and the catch
        // below absorbs it, so no watermark is bound. A null result from the factory binds null to
        // dragView.
        if (NetworkUtils.isConnected()) {
            try {
                val baseMark = WaterMarkFactory.createWaterMarkById(
                    WaterMarkManager.currentModel!!.moduleId
                )

                markView = baseMark?.bindView(
                    this, WaterMarkManager.currentModel, binding
                        .videoViewer.dragView
                )

                binding.videoViewer.dragView.bindMarkView(markView)
                binding.videoViewer.ivMarkBg.refreshWatermark()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.showShort("当前网络连接断开！")
        }

    }

    /**
     * 保存视频文件
     * @param file 保存的处理完成文件
     */
    private fun saveVideoFile(file: File) {

        // Same deny-flag gate as launch, then asks for write access only.
        if (CameraSettings.isDenyWriteStorage) {
            ToastUtils.showShort("请授予文件读写权限！")
            return
        } else {
            XXPermissions.with(context).permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // The file is copied to the gallery, the working file is deleted, and the
                        // activity closes. A failed copy keeps the file and the activity open.
                        if (!SaveUtils.saveVideo(context, file)) {
                            ToastUtils.showShort("保存出错")
                            return
                        }
                        runCatching {
                            FileUtils.delete(file)
                        }
                        ToastUtils.showShort("保存成功")
                        finish()
                    } else {
                        ToastUtils.showShort("请同意文件写入权限！")
                    }
                }
            })
        }
    }

    /**
     * 查找视频轨道
     */
    private fun findVideoTrack(extractor: MediaExtractor): Int {
        // Returns the index of the first track whose MIME type starts with "video/", or -1. A
        // video-plus-audio file has two tracks, so singleTrack stays false.
        val count = extractor.trackCount
        for (i in 0 until count) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime != null && mime.startsWith("video/")) {
                if (count == 1) {
                    singleTrack = true
                }
                return i
            }
        }
        return -1
    }

    /**
     * 根布局
     */
    override fun bindingRoot(): View {
        // Inflates the layout and keeps the binding that every other method uses.
        binding = ActivityEditVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 创建进度弹窗
     */
    private fun createProgressHud() {
        // Maximum is durationSeconds + segmentCount, for example 25 + 3 = 28. Step one fills 0 to
        // 25 and step two fills the rest. The dialog cannot be cancelled, so it stays until
        // dismissed on error or until the activity finishes.
        progressHud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
            .setLabel("视频处理中...")
            .setMaxProgress(durationSeconds + segmentCount)
            .setCancellable(false)
            .show()

        startStep1()
    }

    /**
     * 停止助手
     */
    fun stopHelper() {
        helper.stop()
    }

    /**
     * progress 第一阶段
     */
    private fun startStep1() {
        lifecycleScope.launch {
            // Sets i after each one-second delay, so the dialog follows recording roughly in real
            // time. It checks encoding before each delay and stops as soon as it sees the flag.
            for (i in 0..durationSeconds) {
                if (encoding) {
                    break
                }
                delay(1000L)
                withContext(Dispatchers.Main) {
                    progressHud?.setProgress(i)
                }
            }
        }
    }

    /**
     * Progress 第二阶段
     */
    private fun startStep2() {
        // Runs on IO but moves to the main thread for each progress update.
        lifecycleScope.launch(Dispatchers.IO) {
            // Example: 25s and 3 segments tick 25 to 28 at 100ms each, stopping early once isSaved
            // is set.
            for (i in durationSeconds..(durationSeconds + segmentCount)) {
                if (isSaved) {
                    break
                }
                delay(100L)
                withContext(Dispatchers.Main) {
                    progressHud?.setProgress(i)
                }
            }
        }
    }

    /**
     * 开启助手
     */
    fun startHelper() {
        // Called by the save action once the helper has its target and video file.
        helper.start()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // A missing extra becomes an empty string. parseVideoInfo must run before
        // resizeGlRenderView, because the resize uses the parsed width and height.
        videoPath = intent.getStringExtra("data").orEmpty()
        parseVideoInfo()
        resizeGlRenderView()
        addWaterMark()
        // 初始化视频播放器
        videoView = binding.videoViewer.apply {
            // Loads the same path into the player and starts the preview.
            setUp(
                videoPath, "", 0
            )
            startVideo()
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        //点击事件
        bindClickListeners()

        //拖拽视图初始化
        binding.videoViewer.dragView.let { v ->
            DayTakeCountStore().bind(this@EditVideoActivity, v)

            // Each store binds its data to dragView for this activity's lifecycle.
            UserCardStore().bind(this@EditVideoActivity, v)
            PlateStore().observeWaterMark(this@EditVideoActivity, v)
            QrCodeMapStore().observe(this@EditVideoActivity, v)
        }
        // Each rendered frame posts a render request for VideoRecorder on the main thread. The
        // listener is cleared in onDestroy.
        RenderNotifier.setOnFrameListener {
            lifecycleScope.launch(Dispatchers.Main) {
                VideoRecorder.requestRender()
            }
        }
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays.
        if (Jzvd.backPress()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the lower-right child is an LRView, it is put into video mode.
        super.onCreate(savedInstanceState)
        (binding.videoViewer.dragView.getLowerRightContainer().getChildView() as? LRView)
            ?.inVideoMode = true

        // Each emitted model rebuilds the watermark view and refreshes the background. A null view
        // shows a toast and keeps the previous markView bound.
        WaterMarkManager.getWaterMarkLiveData().observe(this, Observer { m ->
            binding.videoViewer.ivMarkBg.refreshWatermark()
            val markView =
                WaterMarkFactory.createWaterMarkView(
                    this,
                    binding.videoViewer.dragView,
                    m
                )
            if (markView == null) {
                showToast("水印还在开发中，暂不支持！")
            } else {
                this.markView = markView
                binding.videoViewer.dragView.bindMarkView(this.markView)
            }
        })


        // Registers the popup trigger for this activity; the observer below reacts to the popup's
        // scroll value.
        MarkerMarketPop.apply {
            observeTrigger(this@EditVideoActivity)
            // 根据弹窗高度调整水印的底部位置
            LiveDataBinder.observe(
                scrollYLiveData,
                this@EditVideoActivity,
                Observer<Int> {
                    var paddingBottom: Int
                    with(binding) {
                        val b = videoViewer.dragView.layoutMarkBottom
                        // Does nothing until dragView has a positive watermark bottom from layout.
                        if (b < 1) {
                            return@Observer
                        }

                        videoViewer.dragView.getLocationInWindow(windowLocation)
                        // A value of 0 means the popup is closed: the temporary bottom and bottom
                        // padding are cleared and a layout is requested.
                        if (it == 0) {
                            videoViewer.dragView.tempMarkBottom = 0

                            videoViewer.dragView.setPadding(
                                videoViewer
                                    .dragView.paddingLeft,
                                videoViewer
                                    .dragView.paddingTop,
                                videoViewer
                                    .dragView.paddingRight,
                                0
                            )

                            videoViewer.dragView.requestLayout()
                        } else {
                            // Example: root height 2000, popup value 600, dragView top 200 in the
                            // window and 10dp = 30px give a temporary bottom of 2000 - 600 - 200 -
                            // 30 = 1170.
                            videoViewer.dragView.tempMarkBottom =
                                root.height - it!! -
                                        windowLocation[1] - 10.dp2px()

                            // Space below dragView is root height - top - dragView height, for
                            // example 2000 - 200 - 1400 = 400. A popup value of 600 is larger, so
                            // padding is 200; a value of 300 gives 0.
                            paddingBottom = if (it > root.height
                                - windowLocation[1] - videoViewer.dragView.height
                            ) {
                                it - (root.height - windowLocation[1]
                                        - videoViewer.dragView.height)

                            } else {
                                0
                            }
                            // setPadding requests a layout itself when the padding changes, so
                            // this branch makes no explicit requestLayout call.
                            videoViewer.dragView.setPadding(
                                videoViewer
                                    .dragView.paddingLeft,
                                videoViewer
                                    .dragView.paddingTop,
                                videoViewer
                                    .dragView.paddingRight,
                                paddingBottom
                            )
                        }

                    }
                }
            )
        }
    }

    override fun onDestroy() {
        // Clears the frame listener before destruction so frames stop posting into this activity's
        // scope.
        RenderNotifier.setOnFrameListener(null)
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back key presses reset the watermark manager before the default key handling, which
        // leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WaterMarkManager.reset()
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Releases every player when the activity leaves the foreground; onResume does not restart
        // playback.
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Refreshed on every resume, so the VIP badge updates after coming back from the
            // payment or login screens.
            if (UserManager.isVip) {
                ivVip.hideView()
            } else {
                ivVip.showView()
            }
        }
    }

}
