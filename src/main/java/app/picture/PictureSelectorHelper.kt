/*
 * Builds single-pick PictureSelector sessions that share one Glide image engine and one compress
 * engine. The square flow adds a uCrop engine, and its result goes to OnSquareFileCallback with
 * the file and its image size rather than to a listener. The engines belong to the one lazily
 * created instance, so every session reuses them.
 */
package app.picture

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 相册选择：PictureSelector 选一张（Glide 加载、压缩），需要时用 uCrop 裁成正方形。
 * Picks one item from the album through PictureSelector; compressed copies go to the cache dir.
 */
class PictureSelectorHelper private constructor() {

    interface OnSquareFileCallback {
        fun onSquareCallBack(file: File?, info: MediaExtraInfo?)
    }

    private val imageEngine = object : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            // Grid cells decode at 200 by 200 pixels and center-crop, so thumbnails never load
            // full-size photos.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }

    // 长边超过 1920 时按 2 的倍数缩小，存为 JPEG；失败时回传 null，用原图
    private val compressEngine = CompressFileEngine { context, source, call ->
        source.forEach { uri ->
            val out = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
            // Any failure in reading, decoding or writing becomes a failed result here instead of
            // escaping the engine.
            val done = runCatching {
                // The first pass reads only the image size and allocates no pixels.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                // sample doubles until the long side fits. For 4000 by 3000, the long side is
                // 4000, then 2000, both above 1920, then 1000, so sample is 4 and the decode is
                // about 1000 by 750. An unreadable file leaves the bounds at -1, so the loop does
                // not run.
                while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1920) sample *= 2
                // A second stream is needed because the first one was consumed; a null decode hits
                // !! and so counts as a failure.
                val bitmap = context.contentResolver.openInputStream(uri).use {
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
                }!!
                // Writes a quality-80 JPEG to the cache file named after the nanosecond clock.
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            }.isSuccess
            // PictureSelector keys the answer by the media's path: a file (a crop's output) by its path, else the uri
            call?.onCallback(if (uri.scheme == "file") uri.path else uri.toString(), if (done) out.absolutePath else null)
        }
    }

    /**
     * Starts uCrop fixed at a 1:1 ratio, on behalf of PictureSelector's fragment.
     */
    private val squareCropEngine = CropFileEngine { fragment, srcUri, destUri, _, requestCode ->
        val intent = UCrop.of(srcUri, destUri).withAspectRatio(1f, 1f)
                .withOptions(buildCropOptions(fragment.requireContext()))
                .getIntent(fragment.requireContext())
        // Starting from the given fragment with requestCode sends the crop result back to that
        // fragment.
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Hides uCrop's bottom controls and writes the crop as JPEG.
     */
    fun buildCropOptions(context: Context): UCrop.Options = UCrop.Options().apply {
        setHideBottomControls(true)
        setCompressionFormat(Bitmap.CompressFormat.JPEG)
    }

    /**
     * Every session allows one item, so each result list holds at most one entry.
     */
    private fun gallery(activity: Activity, mimeType: Int): PictureSelectionModel =
            PictureSelector.create(activity).openGallery(mimeType)
                    .setImageEngine(imageEngine)
                    .setCompressEngine(compressEngine)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setMaxSelectNum(1)

    fun openImageWithCompress(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) =
            gallery(activity, SelectMimeType.ofImage()).forResult(listener)

    fun openAllMediaWithCompress(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) =
            gallery(activity, SelectMimeType.ofAll()).forResult(listener)

    /** 选一张图并裁成正方形；取消时回传 null */
    fun openImageWithCompressAndCrop(activity: Activity, callback: OnSquareFileCallback) =
            gallery(activity, SelectMimeType.ofImage()).setCropEngine(squareCropEngine)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // A null or empty result gives a null path, and then both values
                            // passed on are null, just as on cancel.
                            val path = result?.firstOrNull()?.availablePath
                            callback.onSquareCallBack(path?.let(::File), path?.let { MediaUtils.getImageSize(activity, it) })
                        }

                        override fun onCancel() {
                            callback.onSquareCallBack(null, null)
                        }
                    })

    /**
     * Null in gives null out; the paths keep the result's order.
     */
    fun getMediaPaths(result: List<LocalMedia>?): List<String>? = result?.map { it.availablePath }

    companion object {
        /**
         * lazy synchronises by default, so concurrent first calls still share one instance.
         */
        private val sInstance by lazy { PictureSelectorHelper() }

        @JvmStatic
        fun getInstance(): PictureSelectorHelper = sInstance
    }
}
