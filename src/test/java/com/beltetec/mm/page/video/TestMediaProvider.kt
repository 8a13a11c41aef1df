package com.beltetec.mm.page.video

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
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

    /** A paged query (PictureSelector's album) gives its page, "N offset M", as the limit from Android 11 on. */
    override fun query(uri: Uri, p: Array<out String>?, args: Bundle?, signal: CancellationSignal?): Cursor =
        query(uri, p, null, null, listOfNotNull(args?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
            args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)).joinToString(" "))

    /** The rows inserted into [uri]'s table, or [uri]'s row, with the asked columns (_id, else the stored value; _data else its file); one page of them when the order ends with "N offset M". */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(p).apply {
            val page = o?.let { Regex("""(\d+) offset (\d+)""").find(it) }?.groupValues?.map { it.toIntOrNull() ?: 0 }
            rows.filter { tables[it.key] == uri.path || "${tables[it.key]}/${it.key}" == uri.path }.entries
                .drop(page?.get(2) ?: 0).take(page?.get(1) ?: rows.size).forEach { (id, row) ->
                addRow(p!!.map { if (it == "_id") id else row.get(it) ?: if (it == "_data") file(id).path else null })
            }
        }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null
}
