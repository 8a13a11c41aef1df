/*
 * Keeps the user card on a VDHLayout in step with both the watermark model and the saved card
 * data. bind observes both LiveData sources, and a change in either one runs updateUserCard. That
 * method shows the card only when the watermark item of type 25 is switched on and some card field
 * is enabled, and it inflates a new view each time.
 */
package com.beltetec.mm.page.edit.user

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.wms.utils.LiveDataBinder
import com.beltetec.wms.utils.Subscription
import com.beltetec.wms.views.VDHLayout

/**
 * 根据水印中的用户卡开关与用户卡数据，维护画面上的用户信息卡。
 */
class UserCardStore {
    private var markSubscription: Subscription? = null
    private var userSubscription: Subscription? = null

    /**
     * 绑定水印配置与用户卡变更，驱动用户卡视图更新。
     */
    fun bind(owner: LifecycleOwner, layout: VDHLayout) {
        // 水印配置变化
        markSubscription?.dispose()
        markSubscription = LiveDataBinder.observe(WaterMarkManager.getWaterMarkLiveData(), owner) { item ->
            updateUserCard(layout, item)
        }
        // 用户卡编辑保存后立刻刷新视图
        userSubscription?.dispose()
        userSubscription = LiveDataBinder.observe(UserCardManager.liveData, owner) {
            // The posted card is ignored here, and the view is rebuilt from the current watermark
            // model and the stored card.
            updateUserCard(layout, WaterMarkManager.currentModel)
        }
    }

    /**
     * 根据当前水印与用户卡开关/内容，刷新用户卡视图。
     */
    fun updateUserCard(layout: VDHLayout, item: WaterMarkModel?) {
        val mark = item?.items?.find { it.type == 25 }
        // A null model, a null item list, a missing item or a switch that is not true all remove
        // the card.
        if (mark?.isSwitch != true) {
            layout.setUserCard(null)
            return
        }
        // 用户卡设置里只要开了任何一项信息，这里就展示用户信息卡。
        val hasUserData = UserCardManager.hasAnyEnabled()
        if (hasUserData) {
            // 每次刷新都重新 inflate 并绑定最新数据。
            val binding = UserCardManager.inflateBinding(layout.context)
            binding.root.setOnClickListener { view ->
                openUserCard(layout, view)
            }
            layout.setUserCard(binding.root)
        } else {
            layout.setUserCard(null)
        }
    }

    /**
     * 跳转到用户卡编辑页。
     */
    private fun openUserCard(layout: VDHLayout, view: View) {
        val intent = Intent(layout.context, UserCardActivity::class.java)
        layout.context.startActivity(intent)
    }
}
