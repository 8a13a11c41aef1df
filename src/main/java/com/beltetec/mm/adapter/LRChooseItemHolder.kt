/*
 * Binds one row of the lower-right selection list in one of three shapes chosen by the adapter: a
 * user image row, an add row and a template row. Each bind method sets the shared views'
 * visibility and the content alpha itself, so a recycled holder does not carry state over from the
 * row it showed before. The edit flag marks the selected row and reveals the edit panel. Click
 * listeners are set once per holder and read the data field only when tapped, so they act on
 * whichever item was bound last. Template n is named by index (n - 1) mod 19, so template 1 gets
 * the first name and template 20 wraps back to it.
 */
package com.beltetec.mm.adapter

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemLowerRightSelectBinding
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.invisibleView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import kotlinx.coroutines.launch
import kotlin.reflect.KFunction

class LRChooseItemHolder(itemView: View) : BaseViewHolder(itemView) {
    // ViewBinding 实例，使用懒加载方式初始化
    val viewBinding: ItemLowerRightSelectBinding by lazy {
        // The binding is created on first access and then reused for the holder's whole life.
        ItemLowerRightSelectBinding.bind(itemView)
    }

    // LRData 对象，用于存储数据
    var data: LRData? = null


    // 绑定用户项，根据提供的数据和编辑模式设置视图的显示状态和内容
    fun bindUserItem(item: LRData, edit: Boolean) {
        // 显示用户图片视图
        viewBinding.userImage.showView()
        // 隐藏禁用图片视图
        viewBinding.disableImage.hideView()
        // 隐藏LRView控件
        viewBinding.lrView.hideView()
        // 设置用户名文本视图为不可见
        viewBinding.tvUsername.invisibleView()
        // 设置内容视图的透明度为1.0f
        viewBinding.content.alpha = 1.0f
        // 使用Glide加载用户图片
        Glide.with(viewBinding.userImage)
            .load(item.image)
            .fallback(R.drawable.add_img_white)
            .into(viewBinding.userImage)

        // 根据编辑模式设置编辑面板的显示状态
        if (edit) {
            // On a selected user row the edit panel shows but its edit action stays hidden, so
            // only the delete action can appear.
            viewBinding.editActionLl.invisibleView()
            viewBinding.editLl.showView()
        } else {
            viewBinding.editLl.hideView()
        }

        // A user row with no image has nothing to delete, so the delete action appears only once
        // an image is set.
        if (item.image.isNullOrBlank()) {
            viewBinding.delAction.hideView()
        } else viewBinding.delAction.showView()

    }


    // 绑定新增项数据到视图
    fun bindAddItem(item: LRData, edit: Boolean) {
        // 隐藏删除操作视图
        viewBinding.delAction.hideView()
        // 隐藏用户图片视图
        viewBinding.userImage.hideView()
        // 显示禁用图片视图
        viewBinding.disableImage.showView()
        // 隐藏LRView视图
        viewBinding.lrView.hideView()
        // 设置内容视图透明度为完全不透明
        viewBinding.content.alpha = 1.0f
        // 根据编辑状态显示或隐藏编辑操作列表
        if (edit) {
            // A selected add row uses the same panel layout as a user row, but its delete action
            // is always hidden.
            viewBinding.editActionLl.invisibleView()
            viewBinding.editLl.showView()
        } else {
            viewBinding.editLl.hideView()
        }
        // 设置用户名文本为不可见
        viewBinding.tvUsername.invisibleView()
    }


    // 绑定模板项数据到视图
    fun bindTemplateItem(item: LRData, edit: Boolean) {
        // 隐藏删除操作视图
        viewBinding.delAction.hideView()
        // 隐藏用户形象视图
        viewBinding.userImage.hideView()
        // 隐藏禁用图片视图
        viewBinding.disableImage.hideView()
        // 显示LR视图
        viewBinding.lrView.showView()
        // 显示用户名视图
        viewBinding.tvUsername.showView()

        // 根据编辑模式调整视图透明度
        if (edit) {
            // The edit action is shown on a selected template only while WatermarkManager reports LR
            // edit mode.
            if (!WatermarkManager.instance.isLrEdit()) {
                viewBinding.editActionLl.invisibleView()
            } else {
                viewBinding.editActionLl.showView()
            }
            viewBinding.editLl.showView()
            // A selected template row is dimmed to 0.45 alpha while its panel shows, and an
            // unselected one goes back to full opacity.
            viewBinding.content.alpha = 0.45f
        } else {
            viewBinding.content.alpha = 1.0f
            viewBinding.editLl.hideView()
        }

        // 设置LR视图渲染数据
        viewBinding.lrView.setRenderData(item)
        // 根据模板编号显示用户名
        viewBinding.tvUsername.text =
            templateNames()[(item.template - 1) % templateNames().size]
    }


    // 设置监听器
    fun setupListeners(editAction: KFunction<Unit>) {
        // 设置编辑操作的防重复点击监听器
        viewBinding.editAction.setDebouncedClickListener {
            // 使用生命周期感知的协程作用域执行编辑操作
            val lifecycleOwner = ViewTreeLifecycleOwner.get(it)
            // If the view tree has no lifecycle owner, the tap does nothing. Otherwise the
            // callback runs as a suspend function with action code 0 for edit, and a null data
            // skips the call.
            lifecycleOwner?.lifecycleScope?.launch {
                // 当数据不为空时，调用编辑动作回调（0 表示编辑）
                data?.let { d ->
                    (editAction as suspend (LRData, Int) -> Unit).invoke(d, 0)
                }
            }
        }

        // 设置删除操作的防重复点击监听器
        viewBinding.delAction.setDebouncedClickListener {
            // 使用生命周期感知的协程作用域执行删除操作
            val lifecycleOwner = ViewTreeLifecycleOwner.get(it)
            // This follows the same path as edit, but passes action code -1 for delete; the item
            // comes from data at tap time.
            lifecycleOwner?.lifecycleScope?.launch {
                // 当数据不为空时，调用删除动作回调（-1 表示删除）
                data?.let { d ->
                    (editAction as suspend (LRData, Int) -> Unit).invoke(d, -1)
                }
            }
        }
    }
}

/**
 * 模板名称，下标为模板编号 - 1
 */
fun templateNames(): List<String> = List(19) { "样式${it + 1}" }
