// Stands in for Tencent MMKV (com.tencent:mmkv), which is served only as native code and won't load
// on the JVM. A small key-value store with the members the app calls: each id is a properties file
// under <filesDir>/mmkv, written at every put, so values survive a restart of the app. Values are
// kept as text and read back as the type asked for, as MMKV keeps them without a type.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.Properties

class MMKV private constructor(private val mmapID: String) {

    companion object {
        const val MULTI_PROCESS_MODE = 2

        private var rootDir: File? = null
        // Files read since the last initialize(): a new start of the app reads them again.
        private val stores = HashMap<String, Properties>()

        /** Returns the root directory. Called once at the start of each process. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            synchronized(stores) {
                rootDir = dir
                stores.clear()
            }
            return dir.absolutePath
        }

        /** One process here, so the mode changes nothing. */
        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(mmapID: String, mode: Int = 1): MMKV = MMKV(mmapID)
    }

    private fun file() = File(rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first."), mmapID)

    private fun <T> read(block: (Properties) -> T): T = synchronized(stores) {
        val props = stores.getOrPut(mmapID) {
            Properties().apply { file().takeIf { it.exists() }?.inputStream()?.use { load(it) } }
        }
        block(props)
    }

    private fun write(block: (Properties) -> Unit): MMKV = read { props ->
        block(props)
        val f = file()
        val tmp = File(f.path + ".tmp")
        FileOutputStream(tmp).use { props.store(it, null) }
        tmp.renameTo(f)
        this
    }

    private fun text(key: String): String? = read { it.getProperty(key) }

    fun encode(key: String, value: String?): Boolean {
        putString(key, value)
        return true
    }

    fun encode(key: String, value: Boolean): Boolean {
        putBoolean(key, value)
        return true
    }

    fun encode(key: String, value: Long): Boolean {
        putLong(key, value)
        return true
    }

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? = text(key) ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    fun decodeLong(key: String): Long = getLong(key, 0L)

    fun getString(key: String, defValue: String?): String? = text(key) ?: defValue

    fun getInt(key: String, defValue: Int): Int = text(key)?.toIntOrNull() ?: defValue

    fun getLong(key: String, defValue: Long): Long = text(key)?.toLongOrNull() ?: defValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = text(key)?.toBooleanStrictOrNull() ?: defValue

    /** A null value removes the key. */
    fun putString(key: String, value: String?): MMKV =
        write { if (value == null) it.remove(key) else it.setProperty(key, value) }

    fun putInt(key: String, value: Int): MMKV = write { it.setProperty(key, value.toString()) }

    fun putLong(key: String, value: Long): MMKV = write { it.setProperty(key, value.toString()) }

    fun putBoolean(key: String, value: Boolean): MMKV = write { it.setProperty(key, value.toString()) }

    /** Each put is already written: as with MMKV, apply() has nothing left to do. */
    fun apply() {}

    fun removeValueForKey(key: String) {
        write { it.remove(key) }
    }

    fun clearAll() {
        write { it.clear() }
    }

    fun count(): Long = read { it.size.toLong() }
}
