/*
 * Reads device images through the MediaStore content provider and keeps the result in memory.
 * loadFolders queries JPEG and PNG images newest-added first, groups them into an aggregate folder
 * plus one folder per bucket, and replaces the shared folders list that getFolders hands out.
 * findLatestImage separately queries two buckets and returns the newer hit as a date_modified and
 * path pair. Every query runs synchronously on the caller's thread.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import com.beltetec.mm.media.MediaFolder
import com.beltetec.mm.media.PhotoItem
import java.io.File
import java.util.Locale

object MediaLoader {
    /**
     * Shared result of the last loadFolders call; getFolders returns this same instance, so
     * earlier callers see it cleared and refilled.
     */
    private val folders: MutableList<MediaFolder> = ArrayList()
    /**
     * Derives the key compared with the bucket_id column from a directory path: lowercased with
     * the default locale, then String.hashCode written as decimal text.
     */
    private fun bucketId(path: String): String {
        return path.lowercase(Locale.getDefault()).hashCode().toString()
    }

    // Returns the most recently modified image of the DCIM and the screenshots buckets.
    @SuppressLint("Range")
    fun findLatestImage(context: Context): Pair<Long, String>? {
        val absolutePath = Environment.getExternalStorageDirectory().toString() + "/DCIM"
        val screenshotsDir = getScreenshotsDir()
        val dcimBucketId = bucketId(absolutePath)
        val screenshotsBucketId = bucketId(screenshotsDir)
        val strArr = arrayOf("_data", "date_modified")
        val strArr2 = arrayOf(dcimBucketId)
        val strArr3 = arrayOf(screenshotsBucketId)
        // Sorted by date_modified descending, so the first row is the bucket's newest image; a
        // null cursor or an empty result gives null, and use closes the cursor.
        val latestInDcim = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            strArr,
            "bucket_id = ?",
            strArr2,
            "date_modified DESC"
        ).let { query ->
            if (query != null) {
                query.use { cursor ->
                    if (cursor.moveToFirst()) {
                        Pair(
                            cursor.getLong(cursor.getColumnIndex("date_modified")),
                            cursor.getString(cursor.getColumnIndex("_data"))
                        )
                    } else null
                }
            } else {
                null
            }
        }
        val latestInScreenshots = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            strArr,
            "bucket_id = ?",
            strArr3,
            "date_modified DESC"
        ).let { query ->
            if (query != null) {
                query.use { cursor ->
                    if (cursor.moveToFirst()) {
                        Pair(
                            cursor.getLong(cursor.getColumnIndex("date_modified")),
                            cursor.getString(cursor.getColumnIndex("_data"))
                        )
                    } else null
                }
            } else {
                null
            }
        }
        // Ties go to the screenshot: with both at date_modified 100, the screenshots pair is
        // returned. If neither bucket has an image the result is null.
        return if (latestInDcim != null && latestInScreenshots != null) {
            if (latestInDcim.first <= latestInScreenshots.first) latestInScreenshots else latestInDcim
        } else if (latestInDcim != null) {
            latestInDcim
        } else latestInScreenshots
    }

    /**
     * Returns the live list, not a copy; it is empty until a loadFolders call has finished.
     */
    fun getFolders(): List<MediaFolder> {
        return folders
    }

    /**
     * Prefers DCIM/Screenshots when it exists on disk; otherwise returns the Pictures/Screenshots
     * path without checking that it exists.
     */
    fun getScreenshotsDir(): String {
        val screenshotsPath = "${Environment.getExternalStorageDirectory()}/DCIM/Screenshots"
        val screenshotsPath2 = "${Environment.getExternalStorageDirectory()}/Pictures/Screenshots"
        if (!File(screenshotsPath).exists()){
            return screenshotsPath2
        }
        return screenshotsPath
    }

    /**
     * Builds the folder list from one MediaStore query and publishes it to folders before calling
     * onComplete. Errors are printed and swallowed, so onComplete still runs with whatever was
     * gathered; if the query call itself throws, folders ends up empty.
     */
    fun loadFolders(
        context: Context,
        selectPhotoMap: MutableList<PhotoItem>,
        onComplete: (() -> Unit)? = null
    ) {
        val loadedFolders = ArrayList<MediaFolder>()
        var query: Cursor? = null
        var firstFolder: MediaFolder
        try {
            val arrayList2 = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.MediaColumns.DATA
            )
            val strArr = arrayOf("image/jpeg", "image/png", "image/jpg")
            // Maps each bucket id to its folder so every photo in a bucket joins one MediaFolder.
            val sparseArray = HashMap<Int, MediaFolder>()
            // DATE_ADDED DESC makes rows arrive newest first, which decides every cover photo
            // below.
            query = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayList2,
                "mime_type=? or mime_type=? or mime_type=?",
                strArr,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
            // Aggregate folder with id 0 that receives every accepted photo; it is always at index
            // 0 of the result.
            firstFolder = MediaFolder()
            firstFolder.folderId = 0
            firstFolder.folderName = "所有图片"
            firstFolder.photoList = ArrayList()
            loadedFolders.add(0, firstFolder)
            val arrayList3 = ArrayList<String>()
            val arrayList4 = ArrayList<String>()

            if (query != null) {
                val columnIndex = query.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val columnIndex2 = query.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
                while (query.moveToNext()) {
                    val bucketId = query.getInt(columnIndex2)
                    val bucketName = query.getString(columnIndex)
                    val columnIndex4 = query.getColumnIndex(MediaStore.Images.Media.DATA)
                    val photoId = query.getInt(query.getColumnIndex(MediaStore.Images.Media._ID))
                    val imagePath = query.getString(columnIndex4)
                    val file = File(imagePath)
                    // Only paths whose file exists on disk with nonzero length are kept; other
                    // rows are skipped entirely, including from the aggregate folder.
                    if (!arrayList4.contains(imagePath) && file.exists() && file.length() > 0) {
                        val photoItem = PhotoItem()
                        photoItem.photoId = photoId
                        photoItem.path = imagePath
                        // Set once, so the aggregate cover is the first accepted row, the most
                        // recently added image.
                        if (firstFolder.coverPhoto == null) {
                            firstFolder.coverPhoto = photoItem
                        }
                        firstFolder.photoList.add(photoItem)
                        var mediaFolder = sparseArray[bucketId]
                        // A bucket's folder is created on its first accepted photo, so its cover
                        // is that bucket's newest image and folders follow the order of their
                        // newest photos.
                        if (mediaFolder == null) {
                            mediaFolder = MediaFolder()
                            mediaFolder.photoList = ArrayList()
                            mediaFolder.folderId = bucketId
                            mediaFolder.folderName = bucketName
                            mediaFolder.coverPhoto = photoItem
                            sparseArray[bucketId] = mediaFolder
                            loadedFolders.add(mediaFolder)
                        }
                        mediaFolder.photoList.add(photoItem)
                        if (arrayList3.size > 0) {
                            var z = false
                            val iterator2: Iterator<*> = arrayList3.iterator()
                            while (true) {
                                if (iterator2.hasNext()) {
                                    if ((iterator2.next() as String) == imagePath) {
                                        z = true
                                        break
                                    }
                                } else {
                                    break
                                }
                            }
                            if (z) {
                                selectPhotoMap.add(photoItem)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike: closes the cursor, swaps the new folders into the
            // shared list, then notifies the caller.
            query?.close()
            val arrayList = ArrayList<MediaFolder>()
            arrayList.addAll(loadedFolders)
            folders.clear()
            folders.addAll(arrayList)
            onComplete?.invoke()
        }
    }
}
