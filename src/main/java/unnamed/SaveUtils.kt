/*
 * Copies an existing image or video file into shared storage and asks the media scanner to index
 * it. On Android Q and newer, saveImage and saveVideo first try a MediaStore insert under DCIM
 * followed by the package name, plus a stream copy; when that is skipped or returns false, they
 * copy straight to Pictures or Movies with FileUtils and broadcast a scan for the file uri. Each
 * returns false when the source is missing or the fallback copy fails.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.nio.file.Files

object SaveUtils {
    /**
     * Copies only when the device is Q or newer. Otherwise nothing is
     * written to the uri. A failed copy deletes the row before rethrowing, so no empty entry stays
     * beside the caller's fallback copy.
     */
    private fun copyToMediaStore(resolver: ContentResolver, file: File, uri: Uri?){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // A null uri throws here through the !!, skips the delete and is rethrown to the
                // caller's catch.
                resolver.openOutputStream(uri!!)!!.use { outputStream ->
                    Files.copy(file.toPath(), outputStream)
                }
            } catch (th: Throwable) {
                if (uri != null) resolver.delete(uri, null, null)
                throw th
            }
        }
    }

    /**
     * Picks Movies for video and Pictures otherwise; this is the fallback copy target, and on the
     * MediaStore path only the file name built on it is used.
     */
    private fun getPublicDirectory(isVideo: Boolean): File {
        return if (isVideo) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }
    }

    /**
     * Inserts a pending image row, streams the bytes in, then clears IS_PENDING and broadcasts a
     * scan for the content uri. A null insert or any Throwable, including a copy failure after
     * copyToMediaStore deleted the row, yields false so saveImage falls back.
     */
    private fun insertImage(context: Context, saveFile: File, tofile: File): Boolean {
        try {
            val externalContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val now: Long = System.currentTimeMillis()
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, tofile.name)
            contentValues.put(
                MediaStore.Images.Media.MIME_TYPE,
                "image/*"
            )
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + context.packageName
            )
            // IS_PENDING 1 hides the row from other apps until the copy finishes and the update
            // below sets it to 0.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, now)
            contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, now)
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, now)
            contentValues.put(MediaStore.Images.Media.TITLE, tofile.name)
            contentValues.put(MediaStore.Images.Media.SIZE, saveFile.length())
            val insert = context.contentResolver.insert(externalContentUri, contentValues) ?: return false
            copyToMediaStore(context.contentResolver, saveFile, insert)
            // Cleared so the update writes only IS_PENDING and leaves the other columns as
            // inserted.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            context.contentResolver.update(insert, contentValues, null, null)
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    insert
                )
            )
            return true
        } catch (th: Throwable) {
            return false
        }
    }

    fun saveImage(context: Context, saveFile: File): Boolean {
        if (!saveFile.exists()) {
            return false
        }
        // Name is the current millis, an underscore and the source name: a.jpg saved at millis
        // 5000 becomes 5000_a.jpg.
        val tofile =
            File(getPublicDirectory(false), System.currentTimeMillis().toString() + "_" + saveFile.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && insertImage(
                context,
                saveFile,
                tofile
            )
        ) {
            return true
        }
        // Reached before Q or when insertImage returned false; copies straight into the public
        // Pictures directory.
        if (!FileUtils.copy(saveFile, tofile)) {
            return false
        }
        // Scan broadcast for the copied file so it shows up in media queries.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(tofile)
        context.sendBroadcast(intent)
        return true
    }

    fun saveVideo(context: Context, saveFile: File): Boolean {
        if (!saveFile.exists()) {
            return false
        }
        // Same naming as saveImage, placed under Movies for the fallback copy.
        val tofile =
            File(getPublicDirectory(true), System.currentTimeMillis().toString() + "_" + saveFile.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && insertVideo(
                context,
                saveFile,
                tofile
            )
        ) {
            return true
        }
        if (!FileUtils.copy(saveFile, tofile)) {
            return false
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(tofile)
        context.sendBroadcast(intent)
        return true
    }

    /**
     * Unlike insertImage, the row is inserted without IS_PENDING 1 and the mime type is always
     * video/mp4. Only Exception is caught, so a non-Exception Throwable rethrown by
     * copyToMediaStore leaves this method.
     */
    private fun insertVideo(context: Context, saveFile: File, tofile: File): Boolean {
        val contentResolver = context.contentResolver
        val currentTimeMillis = System.currentTimeMillis()
        val contentValues = ContentValues()
        try {
            contentValues.put(MediaStore.Video.Media.TITLE, tofile.name)
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, tofile.name)
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + context.packageName
                )
            }
            contentValues.put(MediaStore.Video.Media.DATE_TAKEN, currentTimeMillis)
            contentValues.put(MediaStore.Video.Media.DATE_MODIFIED, currentTimeMillis)
            contentValues.put(MediaStore.Video.Media.DATE_ADDED, currentTimeMillis)
            contentValues.put(MediaStore.Video.Media.SIZE, saveFile.length())
            // A null insert makes copyToMediaStore throw on its !! before this method's own !!
            // below; the catch turns that into false.
            val insert = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            copyToMediaStore(contentResolver, saveFile, insert)
            contentValues.clear()
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            contentResolver.update(insert!!, contentValues, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
