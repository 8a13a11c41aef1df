/*
 * Handles picker results by sending the first item to the video editor or the photo editor. A path
 * that ends in one of four video extensions goes to the video editor if it passes the playability
 * check; other results use the helper's paths and skip blank ones.
 */
package com.beltetec.mm.page

import app.picture.PictureSelectorHelper
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.page.video.edit.EditVideoActivity
import com.beltetec.mm.utils.VideoChecker
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PhotoResultCallback(private val activity: MainActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort("资源加载失败！")
            return
        }
        val localMedia = result[0]
        val path = localMedia.getRealPath()
        // The suffix match is case-sensitive, so a path ending in .MP4 is handled as a photo.
        val isVideo = listOf("mp4", "3gp", "mpeg", "avi").any { path.endsWith(it) }
        if (isVideo) {
            if (VideoChecker.canPlayVideo(path)) {
                EditVideoActivity.launch(activity, path)
            }
        } else {
            val mediaPaths = PictureSelectorHelper.getInstance().getMediaPaths(result)
            // A null path list ends here without a toast.
            if (mediaPaths != null) {
                val validPaths = mediaPaths.filter { p -> p.isNotEmpty() && !p.isBlank() }
                if (validPaths.isNotEmpty()) {
                    EditPhotoActivity.start(
                        activity,
                        validPaths[0]
                    )
                } else {
                    ToastUtils.showShort("未找到合适资源！")
                }
            }
        }
    }

    override fun onCancel() {
    }
}
