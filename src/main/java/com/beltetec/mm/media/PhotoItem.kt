package com.beltetec.mm.media

/**
 * One image or video of the album (a MediaStore row): its id, file path and mime type.
 */
data class PhotoItem(
    var photoId: Int = 0,
    var path: String? = null,
    var mimeType: String? = null
) {
    fun isVideo(): Boolean = mimeType?.startsWith("video") == true
}
