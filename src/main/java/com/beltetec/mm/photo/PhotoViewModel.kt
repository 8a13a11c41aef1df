package com.beltetec.mm.photo

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.beltetec.mm.media.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Reads the album's images and videos from MediaStore off the main thread, newest first, and hands
 * them back on the main thread with the same items grouped by folder (bucket) name.
 */
class PhotoViewModel : ViewModel() {

    fun loadPhotos(callback: (ArrayList<PhotoItem>, HashMap<String, ArrayList<PhotoItem>>) -> Unit) {
        val resolver = Utils.getApp().contentResolver
        viewModelScope.launch {
            val rows = withContext(Dispatchers.IO) {
                (query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) + query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
                    .sortedByDescending { it.second }
            }
            val files = ArrayList<PhotoItem>()
            val folderMap = HashMap<String, ArrayList<PhotoItem>>()
            for ((item, _, folder) in rows) {
                files.add(item)
                folderMap.getOrPut(folder) { ArrayList() }.add(item)
            }
            callback(files, folderMap)
        }
    }

    /** Rows of one table whose file exists: the item, its date added and its folder name. */
    private fun query(resolver: ContentResolver, uri: Uri): List<Triple<PhotoItem, Long, String>> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED
        )
        val list = ArrayList<Triple<PhotoItem, Long, String>>()
        try {
            resolver.query(uri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(1) ?: continue
                    if (!File(path).exists()) continue
                    val item = PhotoItem(cursor.getInt(0), path, cursor.getString(2))
                    list.add(Triple(item, cursor.getLong(4), cursor.getString(3) ?: File(path).parentFile?.name.orEmpty()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
