package com.beltetec.mm.page.video

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.nio.file.Files

/**
 * Robolectric has no MediaStore provider: this one keeps the rows inserted into the album and
 * writes their files into a temporary folder.
 */
class TestMediaProvider : ContentProvider() {
    val rows = mutableMapOf<Long, ContentValues>()
    private val tables = mutableMapOf<Long, String?>()
    private val dir: File by lazy { Files.createTempDirectory("album").toFile() }

    fun file(id: Long) = File(dir, id.toString())

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        rows[id] = ContentValues(values)
        tables[id] = uri.path
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        rows[ContentUris.parseId(uri)]?.putAll(values ?: return 0) ?: return 0
        return 1
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))

    /** The rows inserted into [uri]'s table (or the one row an item uri names), with the asked columns (_id; _data, the stored path or the row's file; else the stored value). */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(p).apply {
            rows.filter { tables[it.key] == uri.path || "${tables[it.key]}/${it.key}" == uri.path }.forEach { (id, row) ->
                addRow(p!!.map { if (it == "_id") id else if (it == "_data") row.get(it) ?: file(id).path else row.get(it) })
            }
        }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}
