/*
 * Reads QR codes from the live camera view or from a picked photo and treats only JSON payloads
 * whose action is "bindInviteCode" as valid invite codes. A valid code that is not the user's own
 * is looked up over HTTP. The lookup result either opens a binding popup or sends the user back to
 * scanning. Every rejected or failed case calls startScanning again, so the camera keeps running
 * until the popup succeeds or the user leaves. Photo decoding runs ZXing on the IO dispatcher and
 * passes its text through the same onScanQRCodeSuccess handler as camera hits.
 */
package com.beltetec.mm.page.user

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.blankj.utilcode.util.ToastUtils
import com.gd.baselib.base.BaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import com.beltetec.mm.beans.UserInfoResponse
import com.beltetec.mm.config.UserManager
import com.beltetec.mm.databinding.ScanActivityLayoutBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.picture.PictureSelectorHelper
import api.ApiUrls
import http.HttpUtil
import callback.HttpCallback
import java.util.ArrayList
import java.util.EnumMap
import java.util.EnumSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ScanCodePageActivity: BaseActivity(), QRCodeView.Delegate {

    /**
     * Lazy, so inflation waits until layoutInflater is first used; bindingRoot and every view
     * access share this one binding.
     */
    private val viewBindingLazy = lazy{ ScanActivityLayoutBinding.inflate(layoutInflater) }

    val viewBinding: ScanActivityLayoutBinding
        get() {
            val view = viewBindingLazy.value
            return view
        }

    override fun bindingRoot(): View {
        return viewBinding.root
    }

    override fun initData() {
    }


    override fun initView() {
        createDecodeHints()
        viewBinding.zbarview.setDelegate(this)
        // Limits camera recognition to QR codes; photo decoding gets the same limit through
        // createDecodeHints.
        viewBinding.zbarview.setType(BarcodeType.ONLY_QR_CODE, null)

        viewBinding.photoSplash.setOnClickListener {
            // The button's selected state stands for the current flashlight state, so each click
            // flips it.
            setFlashlightOn(!viewBinding.photoSplash.isSelected)
        }

        viewBinding.ivBack.setOnClickListener { finish() }

        viewBinding.photoSelect.setOnClickListener { selectPhoto() }

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.zbarview.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Turning the light off on pause keeps the selected state and the real flashlight in step
        // when the screen returns.
        setFlashlightOn(false)
    }

    override fun onScanQRCodeOpenCameraError() {

    }
    /**
     * Expects text like {"action":"bindInviteCode","data":"ABC123"}. A null qrCode fails at !!,
     * and non-JSON text fails in the JSONObject constructor. Any other action or an empty data
     * value reaches the throw. All of these end in the catch, which shows one shared toast and
     * restarts scanning. The user's own invite code is matched ignoring case.
     */
    override fun onScanQRCodeSuccess(qrCode: String?) {
        println("onScanQRCodeSuccess:   $qrCode")
        try {
            val jsonObject = JSONObject(qrCode!!)//json解析
            val action = jsonObject.optString("action")
            val data = jsonObject.optString("data")
            if (action.isNotEmpty() && action == "bindInviteCode") {
                if (data.isNotEmpty()){
                    val user = UserManager.user
                    if (data.equals(user?.inviteCode, ignoreCase = true)){
                        ToastUtils.showLong("不能绑定自己")
                        startScanning()
                        return
                    }
                    queryUserByInviteCode(data)
                    return
                }
            }
            // Sends every payload that does not match into the catch branch below.
            throw Exception("不是正确得二维码")
        }catch (t: Throwable) {
            ToastUtils.showLong("非修改水印相机二维码")
            startScanning()
        }
    }
    override fun onStart() {
        super.onStart()
        // Paired with stopCamera in onStop, so the camera runs only while the activity is visible.
        startScanning()
    }
    override fun onStop() {
        super.onStop()
        viewBinding.zbarview.stopCamera()
    }

    /**
     * The progress HUD stays up until either callback dismisses it; the code is URI-encoded into
     * the query string.
     */
    fun queryUserByInviteCode(code: String) {
        val dialog = KProgressHUD.create(this)
        dialog.show()
        HttpUtil.get(
            ApiUrls.buildUrl("/v2/user/getUserInfoByInviteCode")+"?inviteCode=${android.net.Uri.encode(code)}",
            null,
            object : HttpCallback<UserInfoResponse> {
            override fun onSucceed(result: UserInfoResponse) {
                dialog.dismiss()
                // MainScope dispatches on the main thread, so the toast, popup and camera calls
                // run on the UI thread.
                MainScope().launch { kotlin.run {
                    if (result.isSucceed()) {
                        val user = UserManager.user
                        // A missing user or a null invitedBy both become "", so an empty id is the
                        // only id that can match then. If invitedBy is "abc" and data.id is "ABC",
                        // the case-insensitive match refuses the binding.
                        val invitedBy = if (user != null) user.invitedBy ?: "" else ""
                        if (invitedBy.equals(result.data.id, true)){
                            ToastUtils.showShort("是当前邀请用户，不能重复绑定")
                            startScanning()
                        }else {
                            // Dismissing the popup resumes scanning, while a successful binding
                            // closes this screen.
                            val editInviteCodeResultPop = EditInviteCodeResultPop(this@ScanCodePageActivity)
                            editInviteCodeResultPop.dismissCallBack = {
                                startScanning()
                            }
                            editInviteCodeResultPop.success = {
                                finish()
                            }
                            editInviteCodeResultPop.showResult(result.data, code)
                        }
                    } else {
                        ToastUtils.showShort("邀请码错误")
                        startScanning()
                    }
                }
                }
            }
            // Network or response failures show the message and return to scanning.
            override fun onError(message: String?) {
                ToastUtils.showShort(message)
                dialog.dismiss()
                startScanning()
            }
        })
    }

    fun selectPhoto() {
        PictureSelectorHelper.getInstance()
            .openImageWithCompress(this, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        ToastUtils.showShort("资源加载失败！")
                    } else {
                        val paths = PictureSelectorHelper.getInstance().getMediaPaths(result)
                        if (paths != null) {
                            val localPaths = arrayListOf<String>()
                            for (path in paths) {
                                // Keeps only paths with visible characters.
                                if (path.isNotEmpty() && !path.isBlank()) {
                                    localPaths.add(path)
                                }
                            }
                            lifecycleScope.launch {
                                val bcResult = withContext(Dispatchers.IO) {
                                    try {
                                        // Only the first path is decoded. An empty list throws
                                        // here, and any other exception is also turned into null,
                                        // which the success handler then rejects through its
                                        // catch.
                                        decodeQrCode(localPaths[0])
                                    } catch (t: Throwable) {
                                        null
                                    }
                                }
                                // lifecycleScope resumes on the main thread, so the handler's UI
                                // work is not run on the IO dispatcher.
                                this@ScanCodePageActivity.onScanQRCodeSuccess(bcResult)
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Copies the bitmap into an ARGB pixel array, binarizes it with HybridBinarizer and decodes it
     * with the QR-only hints. A ReaderException, raised when no code is found, leaves the result
     * null. The method returns the parsed display text, or null.
     */
    fun decodeQrCode(path: String):String? {
        val cropBitmap = BGAQRCodeUtil.getDecodeAbleBitmap(path) //加载到内存
        val width = cropBitmap.width
        val height = cropBitmap.height
        // One int per pixel, for example 1000 × 800 = 800,000 entries.
        val pixelsCrop = IntArray(width * height)
        cropBitmap.getPixels(pixelsCrop, 0, width, 0, 0, width, height)
        var resultCrop: Result? = null
        try {
            val sourceCrop = RGBLuminanceSource(width, height, pixelsCrop)
            val binarizerCrop = HybridBinarizer(sourceCrop)
            val binaryBitmapCrop = BinaryBitmap(binarizerCrop)
            resultCrop = MultiFormatReader().apply {
                setHints(createDecodeHints())
            }.decodeWithState(binaryBitmapCrop)
        } catch (e: ReaderException) {
        }

        // The pixels were already copied into pixelsCrop, so the bitmap is freed before parsing.
        if (!cropBitmap.isRecycled) {
            cropBitmap.recycle()
        }
        if (resultCrop != null) {
            // ResultParser turns the raw result into a typed result; its displayResult text is
            // what the JSON check receives.
            val parsedResult = ResultParser.parseResult(resultCrop)
            if (parsedResult != null) {
                return parsedResult.displayResult
            }
        }
        return null
    }

    /**
     * 创建解析图片的Hints
     */
    fun createDecodeHints(): EnumMap<DecodeHintType, Any> {
        val hintMap = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        // The POSSIBLE_FORMATS hint tells MultiFormatReader to try only QR_CODE.
        val formats: MutableCollection<BarcodeFormat?> = EnumSet.noneOf<BarcodeFormat>(
            BarcodeFormat::class.java
        )
        formats.add(BarcodeFormat.QR_CODE)
        hintMap[DecodeHintType.POSSIBLE_FORMATS] = formats
        return hintMap
    }

    fun startScanning() {
        // Opens the camera first, then starts recognition and shows the scan frame.
        viewBinding.zbarview.startCamera()
        viewBinding.zbarview.startSpotAndShowRect()
    }

    fun setFlashlightOn(isOn: Boolean) {
        // Returning early skips redundant open or close calls when the state already matches.
        if (viewBinding.photoSplash.isSelected == isOn) {
            return
        }
        viewBinding.photoSplash.isSelected = isOn
        if (viewBinding.photoSplash.isSelected) {
            viewBinding.photoSplashValue.setText("关闭闪光灯")
            viewBinding.zbarview.openFlashlight()
        } else {
            viewBinding.photoSplashValue.setText("打开闪光灯")
            viewBinding.zbarview.closeFlashlight()
        }
    }

}
