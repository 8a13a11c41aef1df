/*
 * Callback that delivers a chosen folder's name and its photo items.
 */
package com.beltetec.mm.photo

import com.beltetec.mm.media.PhotoItem

interface OnPhotoItemSelectListener {

    fun onItemSelect(name: String?, items: List<PhotoItem>?)
}
