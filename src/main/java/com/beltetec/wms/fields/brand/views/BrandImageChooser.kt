/*
 * Two full-screen pops each return a BrandData. BrandImageChooser lists market images from the
 * server and the user's own images, and opens BrandImageSearch for a keyword search. Rows report
 * through CommonDataAdapter to a handler with an action id: "useBrandImage" finishes the pop with
 * that image, and "delSelfImage" removes a saved image. The user's images are a JSON list in an
 * MMKV store, read and rewritten whole by selfImages and saveSelfImages. Closing or completing
 * without a pick returns null.
 */
package com.beltetec.wms.fields.brand.views

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.picture.PictureSelectorHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.WmsBrandImageChooserBinding
import com.beltetec.mm.databinding.WmsBrandImageSearchBinding
import com.beltetec.mm.utils.AppUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.wms.core.CommandItem
import com.beltetec.wms.core.CommonDataAdapter
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.core.ViewTypeInfo
import com.beltetec.wms.fields.brand.BrandData
import com.beltetec.wms.fields.brand.BrandImage
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import model.BrandMarketImage
import model.BrandSearchImage
import network.ApiConfig

/**
 * 选品牌图：品牌图市场（服务端）、搜索、自己相册里的图（PictureSelector）。选中返回 BrandData。
 * current 为当前的品牌图，selfEnable 为是否显示“我的图片”。
 */
class BrandImageChooser(context: Context, private val current: BrandData?, private val selfEnable: Boolean) :
    VBFullScreenPop<WmsBrandImageChooserBinding, BrandData>(context, WmsBrandImageChooserBinding::inflate) {

    /**
     * Both adapters share one handler; rows are told apart by the type of the value they send.
     */
    private val selfAdapter = CommonDataAdapter(handler = ::onCommand)
    private val marketAdapter = CommonDataAdapter(handler = ::onCommand)

    override fun onCreate() {
        super.onCreate()
        val b = viewBinding
        b.ivBack.setDebouncedClickListener { dismiss() }
        // Complete only dismisses, so like back it returns null unless an image was used before.
        b.btComplete.setDebouncedClickListener { dismiss() }
        b.marketBrandRv.layoutManager = GridLayoutManager(context, 2)
        b.marketBrandRv.adapter = marketAdapter
        b.selfBrandRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        b.selfBrandRv.adapter = selfAdapter
        if (selfEnable) b.selfBrandRv.showView() else b.selfBrandRv.hideView()
        listOf(b.rlSearchClick, b.ivSearch, b.tvMapSearch).forEach { v ->
            v.setDebouncedClickListener {
                // A search result passes through use, so the picked image takes on current's style
                // settings.
                launch { BrandImageSearch(context).showWithResult()?.let { use(it.brandImage) } }
            }
        }
        refreshSelf()
        launch {
            // A failed request or missing data gives an empty list, and the market grid stays
            // empty.
            val list = runCatching { ApiConfig.configApi.getBrandImages() }.getOrNull()?.data.orEmpty()
            marketAdapter.setList(list.map { CommandItem(it, ViewTypeInfo.BrandMarketImage.viewType) })
        }
    }

    /**
     * The first cell carries a null value and the same view type as saved images. The handler
     * reads a null value as the add request, newest saved images follow.
     */
    private fun refreshSelf() {
        // 第一格是“添加”
        selfAdapter.setList(listOf(CommandItem<BrandImage>(null, ViewTypeInfo.BrandSelfImage.viewType)) +
            selfImages().map { CommandItem(it, ViewTypeInfo.BrandSelfImage.viewType) })
    }

    /**
     * In "useBrandImage", any value that is not one of the three image types, including the null
     * add cell, opens the picture picker. Only the first picked path is kept. It is put before the
     * saved images, then the store is rewritten and the row rebuilt. Cancel does nothing.
     */
    private suspend fun onCommand(item: CommandItem<*>, actionId: String, value: Any?) {
        when (actionId) {
            "useBrandImage" -> when (value) {
                is BrandMarketImage -> use(value.image)
                is BrandSearchImage -> use(value.image)
                is BrandImage -> use(value.image)
                // “添加”：从相册选一张，存进我的图片
                else -> PictureSelectorHelper.getInstance().openImageWithCompress(context as Activity,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            val path = PictureSelectorHelper.getInstance().getMediaPaths(result)?.firstOrNull() ?: return
                            saveSelfImages(listOf(BrandImage(path)) + selfImages())
                            refreshSelf()
                        }

                        override fun onCancel() {}
                    })
            }

            "delSelfImage" -> if (value is BrandImage) {
                // List minus removes only the first saved entry equal to value; BrandImage is a
                // data class, so entries with the same path are equal.
                saveSelfImages(selfImages() - value)
                refreshSelf()
            }
        }
    }

    /**
     * A null or empty image is ignored. Otherwise current, or defaults when there is none, keeps
     * its position, scale, alpha, offset, border and rounding. brandImage and originalPath become
     * the new image, brandUrl is cleared and removeBackground is reset. For example, current with
     * scale 1.5 gives a result at 1.5 showing the new image.
     */
    private fun use(image: String?) {
        if (image.isNullOrEmpty()) return
        finishWithResult((current ?: BrandData()).copy(brandImage = image, originalPath = image, brandUrl = null, removeBackground = false))
    }

    companion object {
        private val store by lazy { MMKV.mmkvWithID("brand_self_images") }

        /**
         * Missing or unreadable JSON gives an empty list instead of an exception.
         */
        fun selfImages(): List<BrandImage> = runCatching {
            GsonUtils.fromJson<List<BrandImage>>(store.decodeString("images"), object : TypeToken<List<BrandImage>>() {}.type)
        }.getOrNull().orEmpty()

        fun saveSelfImages(list: List<BrandImage>) {
            store.encode("images", GsonUtils.toJson(list))
        }
    }
}

/**
 * 搜索品牌图，点中一张返回 BrandData
 */
class BrandImageSearch(context: Context) :
    VBFullScreenPop<WmsBrandImageSearchBinding, BrandData>(context, WmsBrandImageSearchBinding::inflate) {

    /**
     * Only "useBrandImage" with a non-empty search image finishes. The result has default style
     * settings, which the chooser's use then replaces with current's.
     */
    private val adapter = CommonDataAdapter { _, actionId, value ->
        val image = (value as? BrandSearchImage)?.image
        if (actionId == "useBrandImage" && !image.isNullOrEmpty()) finishWithResult(BrandData(brandImage = image, originalPath = image))
    }

    override fun onCreate() {
        super.onCreate()
        val b = viewBinding
        b.ivBack.setDebouncedClickListener { dismiss() }
        b.marketBrandRv.layoutManager = GridLayoutManager(context, 3)
        b.marketBrandRv.adapter = adapter
        // The empty notice stays hidden until a search has run.
        b.emptyLayout.hideView()
        listOf(b.searchBtn, b.ivSearch).forEach { it.setDebouncedClickListener { search() } }
    }

    /**
     * A keyword blank after trimming shows a toast and sends no request. After a reply, or a
     * failure read as no results, the recommendations are hidden and the empty notice shows only
     * when the list is empty.
     */
    private fun search() {
        val keyword = viewBinding.etSearch.text.toString().trim()
        if (keyword.isEmpty()) {
            ToastUtils.showShort("请输入品牌名称")
            return
        }
        AppUtil.hideKeyboard(context, viewBinding.etSearch)
        launch {
            val list = runCatching { ApiConfig.configApi.searchBrandImages(keyword) }.getOrNull()?.data.orEmpty()
            adapter.setList(list.map { CommandItem(it, ViewTypeInfo.BrandSearchImage.viewType) })
            viewBinding.recommendLayer.hideView()
            if (list.isEmpty()) viewBinding.emptyLayout.showView() else viewBinding.emptyLayout.hideView()
        }
    }
}
