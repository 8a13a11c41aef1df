/*
 * Renders a watermark overlay from the base class's watermark model: a tinted header with an
 * optional title and picture, a time line, an optional brand logo, and a list of rows in a
 * RecyclerView. bindData derives colors from the items of type 16 and 26 and stores them in
 * fields. The inner adapter reads those fields each time it binds a row, so the adapter data is
 * set only after they are assigned. initView attaches the adapter to the list, and refreshDate,
 * rebindJwd and refreshTrends later update the time text or the rows without re-reading the model.
 */
package com.beltetec.mm.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ItemMark103Binding
import com.beltetec.mm.databinding.MarkView103Binding
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.base.BaseMarkView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.widget.FontTextView
import com.beltetec.wms.core.BorderRoundTransform
import com.beltetec.wms.fields.brand.BrandPosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.min

class MarkView103 : BaseMarkView<MarkView103Binding>() {

	/**
	 * Created on first use and shared: initView attaches it, while bindData and refreshTrends
	 * change its data.
	 */
	private val mAdapter: CommonAdapter by lazy {
		CommonAdapter()
	}

	val contentColorDefault = Color.parseColor("#ff000000")
	var contentColor = contentColorDefault

	/**
	 * bindData replaces this with the theme color at a fifth of the chosen alpha; the adapter uses
	 * it as the background of "blue" rows.
	 */
	var useThemeColor = Color.parseColor("#F66636")

	var highColorDefault = Color.parseColor("#ffdc00")
	var highColor = highColorDefault

	@delegate:SuppressLint("SimpleDateFormat")
	private val hourFmt by lazy { SimpleDateFormat("HH:mm") }

	/**
	 * Kept so that refreshDate can format the same item with a new timestamp without searching the
	 * items again.
	 */
	var timeItem: MarkItemModel? = null

	@SuppressLint("SimpleDateFormat")
	override fun bindData(context: Context) {
		refreshDate(date, date.time)
		mWaterMarkModel?.apply {
			//主题色
			val color = items?.firstOrNull {
				it.type == 16
			}?.value?.toString() ?: "#F66636"
			//透明度
			val colorFont = items?.firstOrNull {
				it.type == 26
			}?.value?.toString() ?: "100"

			val intColor = runCatching { Color.parseColor(color) }.getOrElse { Color.parseColor("#F66636") }

			// The type-26 value is read as a percentage; if it is not numeric, 100 is used.
			val intAlpha = runCatching { colorFont.toIntValue() ?: 100 }.getOrElse { 100 }

			// 类型 2：时间
			timeItem = items?.firstOrNull { it.type == 2 }

			mBinding?.itemDate?.text = timeItem?.getValue()

			// The percentage becomes a fraction here, e.g. "50" gives 0.5 for the header tint.
			mBinding?.topBg?.setBackgroundColor(intColor.toAlphaColor(intAlpha * 0.01f))

			// The type-16 item's value2 can give blue rows their own color; if it is absent or
			// fails to parse, the header color is used. Either way the fraction is multiplied by
			// 0.2, so 100 percent gives 0.2.
			useThemeColor =
				kotlin.runCatching {
					(getItemWithType(16, false)?.value2?.toString()?.let { Color.parseColor(it) } ?: intColor)
						.toAlphaColor(intAlpha * 0.01f * 0.2f)
				}.getOrElse { intColor.toAlphaColor(intAlpha * 0.01f * 0.2f) }

			// Rows that are neither blue nor highlighted, and the date line, use black at the same
			// reduced fraction.
			contentColor = contentColorDefault.toAlphaColor(intAlpha * 0.01f * 0.2f)

			highColor = highColorDefault.toAlphaColor(intAlpha * 0.01f)

			mBinding?.itemDate?.setBackgroundColor(contentColor)

			// White items are added before blue ones, and that order is the order of the rows on
			// screen.
			val list = ArrayList<MarkItemModel>()
			//白色内容
			list.addAll(findVisibleItemWithClass("white"))
			//蓝色内容
			list.addAll(findVisibleItemWithClass("blue"))

			mAdapter.setList(list)

			// Only the first switched-on type-4 item supplies the logo settings; without one the
			// logo is hidden.
			val brandValue = mWaterMarkModel?.items?.firstOrNull {
				it.type == 4 && it.isSwitch
			}?.brandValue
			//品牌logo
			if (brandValue != null) {
				mBinding?.brandImage?.apply {
					showView()
					alpha = brandValue.alpha
					translationY = brandValue.offset.yOffset
					translationX = brandValue.offset.xOffset
				}
				//内部、跟随位置才显示
				if (brandValue.position == BrandPosition.INSIDE || brandValue.position == BrandPosition.FOLLOW) {
					mBinding?.brandImage?.apply {
						Glide.with(this).asBitmap().load(brandValue.brandImage)
							.transform(BorderRoundTransform(brandValue.drawBorder, brandValue.isRound))
							.into(object : CustomTarget<Bitmap>() {
								override fun onLoadCleared(placeholder: Drawable?) {
								}

								override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
									// The logo width is 170dp times the brand scale, and the
									// height keeps the bitmap's aspect ratio. For example, a scale
									// of 0.5 gives 85dp, so a 200x100 bitmap is shown at 85dp by
									// 42.5dp.
									val sWidth = App.context.dpToPx(170f)
									val scale = brandValue.scale
									var scaleW = sWidth * 1.0f * scale / resource.width
									var writeWidth = resource.width * scaleW
									var writeHeight = resource.height * scaleW
									val layoutParams = this@apply.layoutParams
									layoutParams.width = writeWidth.toInt()
									layoutParams.height = writeHeight.toInt()
									this@apply.layoutParams = layoutParams
									this@apply.setImageBitmap(resource)
								}
							})
					}
				} else {
					mBinding?.brandImage?.hideView()
				}
			} else {
				mBinding?.brandImage?.hideView()
			}

			// 类型 30：图片
			val picModel = mWaterMarkModel?.items?.firstOrNull { it.type == 30 && it.isSwitch }

			//标题
			val titleModel = mWaterMarkModel?.items?.firstOrNull { it.type == 0 && it.isSwitch && "标题".equals(it.key, true) }

			mBinding?.itemTitle?.text = titleModel?.getValue()

			// The header is shown when either a switched-on picture or a title item exists, even
			// if the picture's value is empty.
			if (picModel != null || titleModel != null) {
				mBinding?.topBg?.showView()
			} else {
				mBinding?.topBg?.hideView()
			}

			if (picModel != null && !picModel.value?.toString().isNullOrEmpty()) {
				mBinding?.picGroup?.showView()
				mBinding?.picView?.apply {
					Glide.with(this).asBitmap().load(picModel.value?.toString() ?: "").into(object : CustomTarget<Bitmap>() {
						override fun onLoadCleared(placeholder: Drawable?) {

						}

						override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
							// The picture is fitted inside a 36dp square using the smaller ratio,
							// e.g. a 72x36 bitmap gets min(0.5, 1) = 0.5 and is shown at 36 by 18.
							val sWidth = App.context.dpToPx(36f) * 1.0f
							val sHeight = sWidth * 1.0f
							var scaleW = sWidth / resource.width
							var scaleH = sHeight / resource.height
							var scale = min(scaleW, scaleH)
							var writeWidth = resource.width * scale
							var writeHeight = resource.height * scale
							val layoutParams = this@apply.layoutParams
							layoutParams.width = writeWidth.toInt()
							layoutParams.height = writeHeight.toInt()
							this@apply.layoutParams = layoutParams
							this@apply.setImageBitmap(resource)
						}
					})
				}
			} else {
				mBinding?.picGroup?.hideView()
			}
		}
	}

	override fun getViewBinding(context: Context): MarkView103Binding = MarkView103Binding.inflate(LayoutInflater.from(context))

	override fun setupCirclePingPai(context: Context, resId: Int) {
	}

	override fun setupPingPai(context: Context) {
	}

	override fun initView() {
		mBinding?.rl?.apply {
			layoutManager = LinearLayoutManager(context)
			itemAnimator = null
			adapter = mAdapter
		}
	}

	/**
	 * Only re-binds the existing rows; the list contents stay the same.
	 */
	override fun rebindJwd(data: List<*>?) {
		mAdapter.notifyDataSetChanged()
	}

	@SuppressLint("SimpleDateFormat")
	override fun refreshDate(date: Date, update: Long) {
		if (mBinding != null) {
			// The new timestamp is passed as the default time for the stored item; if no time item
			// exists, the text becomes null.
			mBinding?.itemDate?.text = timeItem?.getValue(timeDefault = update)
		}
	}

	/**
	 * Finds the row with the same type and key, refreshes that item in place and redraws only its
	 * position. It returns without change for a null model, an empty list or no match.
	 */
	override fun refreshTrends(model: MarkItemModel?) {
		model ?: return
		val data = mAdapter.data
		if (data.isNullOrEmpty()) return
		val item = mAdapter.data?.firstOrNull {
			it.type == model.type && it.key == model.key
		} ?: return
		val index = mAdapter.data?.indexOf(item)
		if ((index ?: -1) < 0) return
		item.refreshTrends()
		mAdapter.notifyItemChanged(index!!)
	}

	inner class CommonAdapter : BaseQuickAdapter<MarkItemModel, CommonViewHolder>(R.layout.item_mark_103) {
		override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
			val colorElement = Color.parseColor("#A6000000")
			val itemBinding = holder.itemBinding
			val isBlue = "blue".equals(item.className, true)
			val isHighlight = item.getFeatureValue("highlight") == true
			// Highlight is checked first, so a highlighted blue row gets the highlight background
			// and dark text.
			when {
				isHighlight -> {
					itemBinding.root.setBackgroundColor(highColor)
					itemBinding.tvTitle.setTextColor(colorElement)
					itemBinding.tvValue.setTextColor(colorElement)
					itemBinding.itemCenterText.setTextColor(colorElement)
				}
				isBlue -> {
					itemBinding.tvTitle.setTextColor(Color.WHITE)
					itemBinding.tvValue.setTextColor(Color.WHITE)
					itemBinding.itemCenterText.setTextColor(Color.WHITE)
					itemBinding.root.setBackgroundColor(useThemeColor)
				}
				else -> {
					itemBinding.tvTitle.setTextColor(Color.WHITE)
					itemBinding.tvValue.setTextColor(Color.WHITE)
					itemBinding.itemCenterText.setTextColor(Color.WHITE)
					itemBinding.root.setBackgroundColor(contentColor)
				}
			}

			// The row's root view keeps the item type in its tag.
			itemBinding.root.tag = item.type

			itemBinding.tvTitle.text = item.key?.alignment()
			itemBinding.tvValue.text = item.value?.toString() ?: ""

			// Only direct children of the row root that are FontTextView get this font.
			itemBinding.root.children.forEach {
				if (it is FontTextView) {
					it.setFontPath("fonts/HYQiHeiX2-65W.otf")
				}
			}
		}
	}

	class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
		/**
		 * The binding is created on first access and then reused for the life of the holder.
		 */
		val itemBinding by lazy { ItemMark103Binding.bind(itemView) }
	}
}
