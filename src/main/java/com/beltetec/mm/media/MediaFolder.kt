package com.beltetec.mm.media

/**
 * One album bucket: its id and name, its photos (newest first) and the cover (the newest).
 */
class MediaFolder {
    var folderId: Int = 0
    var folderName: String? = null
    var photoList: ArrayList<PhotoItem> = ArrayList()
    var coverPhoto: PhotoItem? = null
}
