/*
 * Hosts the lower-right mark editor: a live preview above a pager of six tabs, each built by its
 * own lambda. The tab fragments get this activity's EditLowerRightModel through
 * activityViewModels, so every tab edit reaches the preview through lowerRightState. complete
 * writes the final state through LRManager before closing.
 */
package com.beltetec.mm.page.lowerright

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gd.baselib.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.beltetec.mm.databinding.ActivityEiditLowerRightBinding
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.lowerright.LRView
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.utils.setDebouncedClickListener

/**
 * 右下角编辑：预览 + 各页签（水印、文字、防伪码、透明度、边距、大小）。
 * Edits go to EditLowerRightModel; 完成 saves them through LRManager. Opened from the photo-list
 * editor ("from_edit_photo"), it returns the secure code as "code".
 */
class EditLowerRightActivity : BaseActivity() {

    private val binding by lazy { ActivityEiditLowerRightBinding.inflate(layoutInflater) }
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[EditLowerRightModel::class.java]
    }

    /**
     * Each tab pairs its label with a lambda, so FragmentStateAdapter gets a new fragment instance
     * whenever it recreates a page.
     */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
            "水印" to { EditLowerRightMarkFragment() },
            "文字" to { EditLowerRightTextFragment() },
            "防伪码" to { EditLowerRightCodeFragment() },
            "透明度" to { EditLowerRightAlphaFragment() },
            "边距" to { EditLowerRightPaddingFragment() },
            "大小" to { EditLowerRightScaleFragment() },
    )

    override fun bindingRoot(): View = binding.root

    override fun initView() {
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int) = tabs[position].second()
        }
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.btComplete.setDebouncedClickListener { complete() }
    }

    override fun initData() {
        // 预览显示正在编辑的数据
        (binding.vdh.getLowerRightContainer().getChildView() as LRView).apply {
            dataSource = viewModel.lowerRightState
            setOnClickListener(null)
        }
    }

    private fun complete() {
        val data = viewModel.lowerRightState.value
        // For template -1 the image is also stored on its own before the whole state is saved.
        // With a null state, only saveData runs, and it gets null.
        if (data?.template == -1) LRManager.saveValue(data.image)
        LRManager.saveData(data)
        // The result is set only for callers that passed from_edit_photo. Its code is null when
        // there is no state.
        if (intent.getBooleanExtra("from_edit_photo", false)) {
            setResult(RESULT_OK, Intent().putExtra("code", data?.secure?.secureCode))
        }
        finish()
    }
}
