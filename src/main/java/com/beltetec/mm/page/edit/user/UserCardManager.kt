/*
 * Stores one user card in an MMKV store as JSON and renders it into a freshly inflated card view.
 * saveUser writes to the store before it posts to liveData, so observers that reload through
 * loadUserData see the new value. bindCard reads the store once and hides the card when no field
 * is enabled. Otherwise it counts the text fields that are both enabled and non-empty, and picks a
 * layout from that count. More than two fields use group1, with one view per field, and two or
 * fewer use group2, which folds the texts into at most two lines. Both layouts handle the head
 * area apart from that count.
 */
package com.beltetec.mm.page.edit.user

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.beltetec.mm.databinding.ActivityEditUserCardViewLayoutBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.tencent.mmkv.MMKV

object UserCardManager {
    /**
     * The store is opened in multi-process mode, so other processes of the app that open the same
     * ID can read the card written here.
     */
    private val store = MMKV.mmkvWithID("user_card_profile", MMKV.MULTI_PROCESS_MODE)

    /**
     * 对外暴露的数据观察入口。
     */
    val liveData: MutableLiveData<UserCardData> by lazy {
        // saveUser fills this through postValue, so it holds no value until the first save in this
        // process, and saves may come from any thread.
        MutableLiveData()
    }

    /**
     * 从本地存储恢复用户卡数据，失败时返回一个空模型，调用方永远拿得到非空对象。
     */
    fun loadUserData(): UserCardData {
        // A missing or empty key gives an empty model without any parsing.
        val json = store.decodeString("user_data")
        if (json.isNullOrEmpty()) {
            return UserCardData()
        }
        // The elvis fallback covers both a parse exception and a null parse result, so corrupt
        // stored JSON turns into an empty card instead of a crash.
        return runCatching {
            GsonUtils.fromJson(json, UserCardData::class.java)
        }.getOrNull() ?: UserCardData()
    }

    /**
     * 保存用户卡数据到本地并通知观察者。
     */
    fun saveUser(user: UserCardData) {
        // The store is written before observers are told, because UserCardStore reacts by calling
        // hasAnyEnabled and inflateBinding, which read the store back instead of using the posted
        // object.
        val json = GsonUtils.toJson(user)
        store.encode("user_data", json)
        liveData.postValue(user)
    }

    /**
     * 用户卡里是否启用了任意一个字段（头像、姓名、电话等都算）。
     */
    fun hasAnyEnabled(data: UserCardData = loadUserData()) = data.teamEnable || data.phoneEnable ||
        data.phoneMobileEnable || data.nameEnable || data.headEnable

    /**
     * Each call returns a new view bound to whatever is stored at that moment.
     */
    fun inflateBinding(context: Context): ActivityEditUserCardViewLayoutBinding {
        return ActivityEditUserCardViewLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            bindCard(this)
        }
    }

    /**
     * headEnable counts for hasAnyEnabled but not for showCount. A card with only the head enabled
     * is therefore shown, takes the compact layout and displays just the head area.
     */
    fun bindCard(binding: ActivityEditUserCardViewLayoutBinding, data: UserCardData = loadUserData()) {
        if (!hasAnyEnabled(data)) {
            // 没有启用任何字段时隐藏整张卡片
            binding.root.hideView()
            return
        }
        binding.root.showView()

        // 字段数量：姓名、电话、手机型号、Team
        val showName = data.showName
        val showPhone = data.showPhone
        val phoneMobileString = data.phoneMobileString
        val team = data.team

        // For example, an enabled name and phone that are both filled, plus an enabled but empty
        // team, give a count of 2, so the compact layout is used.
        var showCount = 0
        if (data.nameEnable && showName.isNullOrEmpty().not()) {
            showCount++
        }
        if (data.phoneEnable && showPhone.isNullOrEmpty().not()) {
            showCount++
        }
        if (data.phoneMobileEnable && phoneMobileString.isNullOrEmpty().not()) {
            showCount++
        }
        if (data.teamEnable && team.isNullOrEmpty().not()) {
            showCount++
        }

        if (showCount > 2) {
            bindFullLayout(binding, data)
        } else {
            bindCompactLayout(binding, data)
        }
    }

    /**
     * 字段较多时的展示样式（group1），每项信息单独一个控件。
     */
    fun bindFullLayout(
        binding: ActivityEditUserCardViewLayoutBinding,
        data: UserCardData = loadUserData(),
    ) {
        // 显示 group1，隐藏 group2
        binding.group1.showView()
        // Every view is shown or hidden explicitly on each call, so a binding that is bound again
        // keeps no visibility from the earlier bind.
        binding.group2.hideView()

        val showName = data.showName
        val showPhone = data.showPhone
        val phoneMobileString = data.phoneMobileString
        if (data.headEnable) {
            binding.headGroup.showView()
            val head = data.head
            if (head.isNullOrEmpty()) {
                // 展示“姓名后两个字”
                binding.userHead.hideView()
                binding.userHeadGroup.hideView()
                binding.noHeadImageGroup.showView()
                if (showName.isNullOrEmpty()) {
                    // 没有名称时的默认占位
                    binding.noHeadImageUser.text = "昵称"
                } else {
                    val length = showName.length
                    // This takes the last two characters, with start clamped to 0 so that a
                    // one-character name is used whole. For "abcde" (length 5), start is 3 and the
                    // text is "de".
                    val start = (length - 2).coerceAtLeast(0)
                    val nickName = showName.substring(start, length)
                    binding.noHeadImageUser.text = nickName
                }
            } else {
                // 展示用户头像
                binding.userHead.showView()
                binding.userHeadGroup.showView()
                binding.noHeadImageGroup.hideView()
                Glide.with(binding.root).load(head).into(binding.userHead)
            }
        } else {
            binding.headGroup.hideView()
        }
        // 名称
        if (data.nameEnable && showName.isNullOrEmpty().not()) {
            binding.userName.showView()
            binding.userName.text = showName
        } else {
            binding.userName.hideView()
        }
        // Team
        val teamString = data.team
        if (data.teamEnable && teamString.isNullOrEmpty().not()) {
            binding.userTeam.showView()
            binding.userTeam.text = teamString
        } else {
            binding.userTeam.hideView()
        }
        // Phone
        if (data.phoneEnable && showPhone.isNullOrEmpty().not()) {
            binding.userPhone.showView()
            binding.userPhone.text = showPhone
        } else {
            binding.userPhone.hideView()
        }
        // PhoneModel
        if (data.phoneMobileEnable && phoneMobileString.isNullOrEmpty().not()) {
            binding.userPhoneModel.showView()
            binding.userPhoneModel.text = phoneMobileString
        } else {
            binding.userPhoneModel.hideView()
        }
    }

    /**
     * 字段较少时的紧凑展示样式（group2）。
     */
    fun bindCompactLayout(
        binding: ActivityEditUserCardViewLayoutBinding,
        data: UserCardData = loadUserData(),
    ) {
        // This repeats the head logic of bindFullLayout but targets the views whose names end in
        // 1.
        binding.group1.hideView()
        binding.group2.showView()
        var item1 = data.showName
        var item2 = data.showPhone
        var item3 = data.phoneMobileString
        var item4 = data.team

        if (data.headEnable) {
            binding.headGroup1.showView()
            val head = data.head
            if (head.isNullOrEmpty()) {
                // 展示“姓名后两个字”
                binding.userHead1.hideView()
                binding.userHeadGroup1.hideView()
                binding.noHeadImageGroup1.showView()
                if (item1.isNullOrEmpty()) {
                    // 没有名称时的默认占位
                    binding.noHeadImageUser1.text = "昵称"
                } else {
                    val length = item1.length
                    val start = (length - 2).coerceAtLeast(0)
                    val nickName = item1.substring(start, length)
                    binding.noHeadImageUser1.text = nickName
                }
            } else {
                // 展示用户头像
                binding.userHead1.showView()
                binding.userHeadGroup1.showView()
                binding.noHeadImageGroup1.hideView()
                Glide.with(binding.root).load(head).into(binding.userHead1)
            }
        } else {
            binding.headGroup1.hideView()
        }
        // 按 姓名、Team、电话、手机型号 的顺序：item3 最终为第一个有效字段，secondary 为其后最后一个有效字段
        val nameShown = item1.isNullOrEmpty().not() && data.nameEnable
        // Clearing item1 lets the chain below treat a disabled name the same as an empty one.
        if (!nameShown) {
            item1 = null
        }
        // Worked case: the name "Ann" and the phone "555" are enabled, and team and model are off.
        // Team is skipped, so item4 = "Ann". Phone is valid and comes after a valid item4, so
        // secondary = "555" and item2 = "Ann". Model is off, so item3 = "Ann", which goes to
        // group2Item1, and "555" goes to group2Item3.
        var secondary: CharSequence? = null
        if (item4.isNullOrEmpty() || data.teamEnable.not()) {
            item4 = item1
        } else if (item1.isNullOrEmpty().not()) {
            secondary = item4
            item4 = item1
        }
        if (item2.isNullOrEmpty() || data.phoneEnable.not()) {
            item2 = item4
        } else if (item4.isNullOrEmpty().not()) {
            secondary = item2
            item2 = item4
        }
        if (item3.isNullOrEmpty() || data.phoneMobileEnable.not()) {
            item3 = item2
        } else if (item2.isNullOrEmpty().not()) {
            secondary = item3
            item3 = item2
        }
        // 处理显示
        binding.group2Item1.hideView()
        binding.group2Item2.hideView()
        binding.group2Item3.hideView()
        if (item3.isNullOrEmpty()) {
            return
        }
        // A name used as the primary text goes in group2Item1. Any other primary field goes in
        // group2Item2.
        if (nameShown) {
            binding.group2Item1.showView()
            binding.group2Item1.text = item3
        } else {
            binding.group2Item2.showView()
            binding.group2Item2.text = item3
        }
        if (secondary.isNullOrEmpty().not()) {
            binding.group2Item3.showView()
            binding.group2Item3.text = secondary
        }
    }
}
