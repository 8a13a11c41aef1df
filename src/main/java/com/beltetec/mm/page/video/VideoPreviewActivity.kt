/*
 * Plays a recorded video in a JzvdStd player and offers three actions: save it to the gallery,
 * discard it, or share it. start puts the file path and a rotation flag into the Intent, and
 * initView copies them into fields that the later callbacks read. initData can only start playback
 * if initView has already set player. Each button first asks for a storage permission through
 * XXPermissions, then carries on in a nested callback class that holds the activity. Saving either
 * writes the file as it is or, when rotation is positive, first rotates it with FFmpeg into a new
 * file. It then deletes the source, reports template use and closes the screen.
 */
package com.beltetec.mm.page.video

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityVideoPreviewBinding
import com.beltetec.mm.page.user.AccountHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.ShareUtil
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.WaterMarkManager
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SaveUtils

class VideoPreviewActivity : BaseActivity() {

    companion object {

        /**
         * The path goes under "data" and the rotation under "rotation". The default of 0 means the
         * save step uses the file without rotating it.
         */
        fun start(context: Context, filePath: String, rotation: Int = 0) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("data", filePath)
            intent.putExtra("rotation", rotation)
            context.startActivity(intent)
        }
    }
    var tag: String = "VideoPreviewActivity"

    /**
     * Only checked as rotation > 0. Any positive value, such as 90 or 270, causes the same single
     * 90° counterclockwise transpose, so the number is never used as a number of degrees.
     */
    var rotation: Int = 0

    /**
     * When this is null, saving does nothing, discarding just finishes the activity, and sharing
     * does nothing.
     */
    var dataPath: String? = null

    /**
     * Set in bindingRoot. The later binding!! calls throw if bindingRoot has not run first.
     */
    var binding: ActivityVideoPreviewBinding? = null

    var player: JzvdStd? = null

    override fun bindingRoot(): View {
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        // Does nothing while player is null. The video is set up with an empty title and screen
        // mode 0, then played.
        player?.let {
            it.setUp(dataPath, "", 0)
            it.startVideo()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        dataPath = intent.getStringExtra("data")
        rotation = intent.getIntExtra("rotation",0)
        LogUtils.dTag("屏幕旋转", "rotation=$rotation")
        player = binding!!.videoViewer
        bindClickListeners()
    }

    fun bindClickListeners() {

        //保存到相册
        binding?.ivSure?.setDebouncedClickListener {

            ReporterUtil.reportEvent("video.download.CK")

            // Unlike the other two buttons, save does not check CameraSettings.isDenyWriteStorage
            // before asking for permission.
            XXPermissions.with(context)
                .permission(*arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .request(WritePermissionCallback(this))
        }
        //重新拍摄
        binding?.tvRephotograph?.setDebouncedClickListener {

            ReporterUtil.reportEvent("video.reture.CK")

            // When the stored flag is set, the button shows a toast and returns without asking for
            // permission again.
            if (CameraSettings.isDenyWriteStorage) {
                ToastUtils.showShort("请授予文件读写权限！")
                return@setDebouncedClickListener
            }

            XXPermissions.with(context)
                .permission(*arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .request(DeletePermissionCallback(this))
        }
        //分享
        binding?.tvShare?.setDebouncedClickListener {

            ReporterUtil.reportEvent("video.share.CK")

            if (CameraSettings.isDenyWriteStorage) {
                ToastUtils.showShort("请授予文件读写权限！")
                return@setDebouncedClickListener
            }

            // Sharing only needs to read the file, so it asks for READ rather than WRITE.
            XXPermissions.with(context)
                .permission(*arrayOf<String?>(Manifest.permission.READ_EXTERNAL_STORAGE))
                .request(SharePermissionCallback(this))
        }
    }



    private class WritePermissionCallback(private val activity: VideoPreviewActivity) : OnPermissionCallback {
        /**
         * Only onGranted is overridden. When the request comes back with all false, the user is
         * asked to grant write access and nothing is saved.
         */
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (all) {
                //判断是否需要旋转一下
                if (activity.rotation > 0){//逆时针旋转90度
                    activity.showHud(true)
                    // launchWhenCreated suspends the block until the activity is at least CREATED.
                    // withContext(IO) then moves command building and submission off the main
                    // thread.
                    activity.lifecycleScope.launchWhenCreated {
                        withContext(Dispatchers.IO) {
                            // The output name comes from the current milliseconds, for example
                            // 1700000000000.mp4 inside VideoStorage.getOutputDir().
                            val outFile = File(VideoStorage.getOutputDir(), "${System.currentTimeMillis()}.mp4")
                            //ffmpeg rotate
                            val cmd = RxFFmpegCommandList()
                            cmd.append("-i")
                            cmd.append(activity.dataPath)
                            cmd.append("-vf")
                            cmd.append("transpose=2")
                            cmd.append("-preset")
                            cmd.append("superfast")
                            cmd.append(outFile.absolutePath)
                            LogUtils.dTag("FFmpeg",cmd.build())
                            // The listener methods do not rely on the calling thread. Each one
                            // goes back through lifecycleScope and Dispatchers.Main before it
                            // touches the HUD or shows a toast.
                            RxFFmpegInvoke.getInstance().runCommand(cmd.build(), object : RxFFmpegInvoke.IFFmpegListener{
                                override fun onFinish() {
                                    activity.lifecycleScope.launchWhenCreated {
                                        withContext(Dispatchers.Main) {
                                            activity.showHud(false)
                                            // The source is deleted only after the rotated copy is
                                            // saved. If the save throws, an error toast is shown
                                            // and the activity stays open.
                                            kotlin.runCatching {
                                                check(SaveUtils.saveVideo(activity, outFile))
                                                // The rotated temp file is removed only if saveVideo
                                                // succeeded.
                                                FileUtils.delete(outFile)
                                                FileUtils.delete(activity.dataPath)//删除之前的
                                            }.onFailure {
                                                ToastUtils.showShort("保存出错")
                                                // Leaving withContext here skips the success toast,
                                                // the usage report and finish, so the user can try
                                                // again.
                                                return@withContext
                                            }
                                            ToastUtils.showShort("保存成功")
                                            
                                            val model = WaterMarkManager.currentModel
                                            // When no watermark model is selected, -1 is reported
                                            // as the module id. The second argument is always 1.
                                            AccountHelper.reportTemplateUseById(model?.moduleId ?: -1,1)
                                            
                                            activity.finish()
                                        }
                                    }
                                }

                                // Progress is ignored, so the HUD stays up until onFinish,
                                // onCancel or onError hides it.
                                override fun onProgress(progress: Int, progressTime: Long) {
                                }

                                // A cancelled run hides the HUD and reports an error. The activity
                                // stays open with the source file untouched.
                                override fun onCancel() {
                                    activity.lifecycleScope.launchWhenCreated {
                                        withContext(Dispatchers.Main) {
                                            activity.showHud(false)
                                            ToastUtils.showShort("保存出错")
                                        }
                                    }
                                }

                                // The FFmpeg message is logged, and the user sees the same generic
                                // save error as for a cancel.
                                override fun onError(message: String?) {
                                    LogUtils.dTag("FFmpeg",message)
                                    activity.lifecycleScope.launchWhenCreated {
                                        withContext(Dispatchers.Main) {
                                            activity.showHud(false)
                                            ToastUtils.showShort("保存出错")
                                        }
                                    }
                                }

                            })
                        }
                    }
                }
                else{
                    // The no-rotation path runs straight in the permission callback with no
                    // coroutine, and it saves the recorded file itself.
                    activity.dataPath?.let { dataPath ->
                        val sourceFile = File(dataPath)
                        kotlin.runCatching {
                            // A missing source file or a failed save (saveVideo is false for
                            // both) shows an error toast and leaves the activity open.
                            check(SaveUtils.saveVideo(activity, sourceFile))
                            FileUtils.delete(sourceFile)
                        }.onFailure {
                            ToastUtils.showShort("保存出错")
                            return@let
                        }
                        ToastUtils.showShort("保存成功")
                        
                        val model = WaterMarkManager.currentModel
                        AccountHelper.reportTemplateUseById(model?.moduleId ?: -1, 1)
                        
                        activity.finish()
                    }
                }
            } else {
                ToastUtils.showShort("请同意文件写入权限！")
            }
        }
    }

    /**
     * Discarding deletes the source and finishes whether or not the delete works. A null path just
     * finishes.
     */
    private class DeletePermissionCallback(private val activity: VideoPreviewActivity) : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (all) {
                activity.dataPath?.let {
                    val sourceFile = File(it)
                    FileUtils.delete(sourceFile)
                }
                // finish is inside the all branch, so a partial grant keeps the screen open and
                // shows a toast instead.
                activity.finish()
            } else {
                ToastUtils.showShort("请同意文件写入权限！")
            }
        }
    }



    /**
     * Sharing hands the path to ShareUtil.shareVideo and leaves the activity open, so the user can
     * still save or discard afterwards.
     */
    private class SharePermissionCallback(private val activity: VideoPreviewActivity) : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (all) {
                activity.dataPath?.let {
                    ShareUtil.shareVideo(activity, it)
                }
            } else {
                ToastUtils.showShort("请同意文件读取权限！")
            }
        }
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player handles the back press itself, for example
        // by leaving fullscreen. In that case the activity does not close.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Every pause releases all Jzvd players, so playback never carries on behind another
        // screen.
        Jzvd.releaseAllVideos()
    }

}
