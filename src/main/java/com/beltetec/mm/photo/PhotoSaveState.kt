package com.beltetec.mm.photo

/**
 * Whether a save of an edited photo or video is running (EditVideoActivity sets it when its save
 * starts).
 */
object PhotoSaveState {
    @Volatile
    private var saving = false

    fun setSaving(saving: Boolean) {
        this.saving = saving
    }
}
