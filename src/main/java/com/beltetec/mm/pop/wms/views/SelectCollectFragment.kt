/*
 * Shows the user's collected watermark items in a list and keeps that list in step with the
 * preference store. Items stream from the store's collectItems flow. Each emission drops items
 * whose module is blocked and replaces the adapter's list. Adapter callbacks write edits back to
 * the store, refresh rows or open the editor. The flow follows the fragment's own lifecycle, but
 * each collection runs in the view's scope, so it stops when the view is destroyed and starts
 * again with each new view.
 */
package com.beltetec.mm.pop.wms.views

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.beltetec.mm.databinding.EmptyViewBinding
import com.beltetec.mm.databinding.PopWaterMarkSelectCollectBinding
import com.beltetec.mm.page.edit.EditMarkActivity
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.wms.core.VBFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import network.ApiConfig

@SuppressLint("NotifyDataSetChanged")
class SelectCollectFragment :
    VBFragment<PopWaterMarkSelectCollectBinding>(PopWaterMarkSelectCollectBinding::inflate) {

    private val collectAdapter: CollectAdapter by lazy {
        // Action codes: 0 saves the changed item and redraws only its row, 1 redraws the whole
        // list, 2 opens the editor. Any exception from these is shown to the user in a toast.
        CollectAdapter { item, position, i ->
            runCatching {
                if (i == 0) {
                    ApiConfig.preferenceStore.updateItem(item)
                    viewBinding.dataRv.adapter?.notifyItemChanged(position)
                } else if (i == 1) {
                    viewBinding.dataRv.adapter?.notifyDataSetChanged()
                } else if (i == 2) {
                    startActivity(Intent(activity, EditMarkActivity::class.java))
                }
            }.onFailure {
                // Falls back to toString() when the exception has no message, so a message-less
                // exception still yields toast text.
                Toast.makeText(context, it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Built once at construction against the fragment's lifecycle, not the view's. With CREATED as
     * the minimum state, the upstream is collected from creation until the fragment is destroyed.
     */
    private val collectFlow =
        ApiConfig.preferenceStore.collectItems()
            .flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.CREATED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            collectFlow.collect {
                // Hide items whose watermark module is blocked
                collectAdapter.setList(it.filter {
                    // needBlock takes a String key, so the numeric module id is converted before
                    // the check.
                    !WaterMarkFactory.needBlock(it.module().moduleId.toString())
                })
            }
        }
        viewBinding.dataRv.adapter = collectAdapter
        // The empty-view layout is inflated with no parent and its text is set before its root
        // view is passed to the adapter.
        collectAdapter.setEmptyView(EmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            tvSetting.text = "暂无收藏数据"
        }.root)
    }
}
