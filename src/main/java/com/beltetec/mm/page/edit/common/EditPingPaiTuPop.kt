/*
 * Shows a bottom popup that lets the user pick one image from local media and stores its path in
 * the watermark model. The Select button runs the storage permission check, which can open the
 * picker. The picker's result is reduced to its non-blank paths. The first path is written as
 * BrandData JSON into the first model item whose type is 4, and then the popup closes. A stored
 * refusal flag in CameraSettings stops the popup from asking for the permission again.
 */
package com.beltetec.mm.page.edit.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.PopEditPingpaituBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.fields.brand.BrandData
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.util.XPopupUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.picture.PictureSelectorHelper

class EditPingPaiTuPop(
    var waterMarkModel: WaterMarkModel,
    context: Context
) : BaseBottomPopup(context) {

    /**
     * The layout is inflated lazily with attachToParent false, so it is not added to
     * bottomPopupContainer here; getBindingRoot hands out its root.
     */
    private val bindingLazy = lazy {
        PopEditPingpaituBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
    }
    val mBinding by bindingLazy


    override fun initViews() {
        super.initViews()
        mBinding.run {
            btnSelect.setOnClickListener {
                // 权限校验
                checkPermissionAndPick()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * This has three outcomes. If the refusal flag is set, it shows a toast and stops without
     * asking. If read access is already granted, the picker opens at once. Otherwise a request is
     * made, and the picker opens only from the callback when everything requested was granted.
     */
    private fun checkPermissionAndPick() {
        val denied = CameraSettings.isDenyWriteStorage
        if (denied) {
            ToastUtils.showShort("请授予文件读写权限！")
            return
        }
        val context = context
        val isGranted = XXPermissions.isGranted(context, listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        if (!isGranted) {
            // The request is tied to the top activity rather than to the popup's own context.
            XXPermissions.with(ActivityUtils.getTopActivity())
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                        super.onDenied(permissions, neverAskAgain)
                        // Remember the refusal so the request is not repeated
                        if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            CameraSettings.isDenyWriteStorage = true
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // 权限授予
                        if (allGranted) {
                            openImagePicker()
                        }
                    }
                })
            // Returning here keeps the picker from opening before the user has answered the
            // permission request.
            return
        }
        // 打开图片选择器
        openImagePicker()
    }

    private fun openImagePicker() {
        // The popup's context must be an Activity, or this cast throws.
        PictureSelectorHelper.getInstance().openAllMediaWithCompress(context as Activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result.isNullOrEmpty()) {
                    ToastUtils.showShort("资源加载失败！")
                } else {
                    // When getMediaPaths returns null, nothing happens: no toast is shown and the
                    // popup stays open.
                    val paths = PictureSelectorHelper.getInstance().getMediaPaths(result)
                    if (paths != null) {
                        // Blank entries are dropped, and only the first remaining path is used.
                        // For example, ["", "/a.jpg", "/b.jpg"] gives ["/a.jpg", "/b.jpg"], and
                        // "/a.jpg" is stored.
                        val newPaths = mutableListOf<String>()
                        paths.forEach {
                            if (it.isNotBlank()) {
                                newPaths.add(it)
                            }
                        }
                        if (newPaths.isNotEmpty()) {
                            // Only the first matching item is updated. If items is null or has no
                            // item of type 4, the model is left unchanged, but the popup still
                            // closes.
                            val waterMarkBgImage = waterMarkModel.items?.firstOrNull {
                                it.type == 4
                            }
                            // The same path is passed as both BrandData arguments.
                            waterMarkBgImage?.value = BrandData(newPaths[0], newPaths[0]).toJson()
                            dismiss()
                        } else {
                            ToastUtils.showShort("未找到合适资源！")
                        }
                    }
                }
            }

            // Cancelling the picker leaves the popup open and the model untouched.
            override fun onCancel() {

            }
        })
    }

    override fun getMaxHeight(): Int {
        // Height is 40% of XPopupUtils.getScreenHeight(context), truncated; for 2000 this gives 800.
        return (XPopupUtils.getScreenHeight(context) * 0.40f).toInt()
    }

    override fun getBindingRoot(): View {
        return mBinding.root
    }

}
