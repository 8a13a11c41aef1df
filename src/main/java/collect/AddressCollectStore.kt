/*
 * Keeps the list under one key in the address_collect preferences. Each change reads the whole
 * list, edits it and writes all of it back.
 */
package collect

import com.beltetec.mm.watermark.model.AddressModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

/** 收藏的地点（favourite places），newest first, kept as JSON. */
class AddressCollectStore private constructor() {
    private val sp get() = SPUtils.getInstance("address_collect")

    fun queryAll(): MutableList<AddressModel> = sp.getString(KEY, "").takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJson<MutableList<AddressModel>>(it, GsonUtils.getListType(AddressModel::class.java)) }
        ?: mutableListOf()

    /**
     * Removing first (by equals) and then inserting at 0 moves an existing place to the top
     * instead of storing it twice.
     */
    fun add(model: AddressModel) = save(queryAll().apply { remove(model); add(0, model) })

    fun remove(model: AddressModel) = save(queryAll().apply { remove(model) })

    private fun save(list: List<AddressModel>) = sp.put(KEY, GsonUtils.toJson(list))

    companion object {
        private const val KEY = "list"
        val instance by lazy { AddressCollectStore() }
    }
}
