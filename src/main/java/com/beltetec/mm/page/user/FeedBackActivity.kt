/*
 * Shows a feedback form whose main field displays a live character count and whose second field is
 * passed along unchecked. Submit requires non-empty feedback, then hands both texts to
 * PersonCenterViewModel together with a device description built by DeviceInfoHelper from the
 * default share channel. Any value the view model's loading emits closes the screen.
 */
package com.beltetec.mm.page.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.gd.baselib.base.BaseActivity
import com.beltetec.mm.databinding.ActivityFeedBackBinding
import com.beltetec.mm.utils.ViewModelUtil
import share.ShareHelper
import w7.DeviceInfoHelper

class FeedBackActivity : BaseActivity() {
    /**
     * Inflated on first access; bindingRoot and initView share this one instance.
     */
    val binding: ActivityFeedBackBinding by lazy {
        ActivityFeedBackBinding.inflate(layoutInflater)
    }
    val mViewModel by lazy {
        ViewModelUtil.get(this, PersonCenterViewModel::class.java)
    }

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun bindingRoot(): View = binding.root

    override fun initData() {
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(::onBackClick)
        BarUtils.setStatusBarLightMode(this, true)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 200, e.g. 15 characters gives "15/200".
                binding.inputCount.text = "${s?.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.btComplete.setOnClickListener(::onSubmitClick)
        // The observed value is ignored, so every emission, whatever it holds, calls finish().
        mViewModel.loading.observe(this) { finish() }
    }

    private fun onSubmitClick(view: View) {
        val feedbackContent = binding.etInput.text.toString()
        val qqNumber = binding.etNum.text.toString()
        // Only the feedback text is required; an empty etNum value is submitted as an empty
        // string.
        if (feedbackContent.isEmpty()) {
            showToast("请填写反馈内容！")
            return
        }
        mViewModel.submitFeedback(
            feedbackContent,
            qqNumber,
            DeviceInfoHelper.build(context, ShareHelper.getDefaultChannel())
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
