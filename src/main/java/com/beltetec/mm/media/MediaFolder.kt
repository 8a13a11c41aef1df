package com.beltetec.mm.media

/**
 * One album bucket: its id and name, its photos (newest first), the cover (the newest) and whether
 * the folder list marks it as the one shown.
 */
class MediaFolder {
    var folderId: Int = 0
    var folderName: String? = null
    var photoList: ArrayList<PhotoItem> = ArrayList()
    var coverPhoto: PhotoItem? = null
    var selected: Boolean = false
        private set

    fun setSelect(select: Boolean) {
        selected = select
    }
}
