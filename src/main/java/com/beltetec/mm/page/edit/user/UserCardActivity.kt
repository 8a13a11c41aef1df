/*
 * Loads the saved user card into four text fields, five show switches and a head image. Save
 * writes them all back as one UserCardData through UserCardManager.saveUser and then closes. The
 * head path is kept in head, and only setHead changes it, also swapping the image with its add and
 * remove buttons. A picked image is copied into filesDir first, and the copy's path is used.
 */
package com.beltetec.mm.page.edit.user

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.beltetec.mm.databinding.ActivityEditUserCardLayoutBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import java.io.File

/**
 * 编辑用户信息卡，保存后水印上的用户卡随之刷新（UserCardStore 观察 UserCardManager.liveData）。
 */
class UserCardActivity : AppCompatActivity() {
    private val binding by lazy { ActivityEditUserCardLayoutBinding.inflate(layoutInflater) }

    private var head: String? = null

    // 选头像：复制到应用目录，换图后原图被删也不影响
    private val pickHead = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        // The timestamp gives each pick its own file, so a new pick never overwrites the file the
        // saved card still points to.
        val file = File(filesDir, "user_card/head_${System.currentTimeMillis()}")
        file.parentFile?.mkdirs()
        // use closes both streams even if the copy throws.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        setHead(file.absolutePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val data = UserCardManager.loadUserData()
        // Null fields show as empty text.
        binding.name.setText(data.showName ?: "")
        binding.phone.setText(data.showPhone ?: "")
        binding.phoneModel.setText(data.phoneMobileString ?: "")
        binding.team.setText(data.team ?: "")
        binding.switchHead.isChecked = data.headEnable
        binding.switchName.isChecked = data.nameEnable
        binding.switchPhone.isChecked = data.phoneEnable
        binding.switchPhoneModel.isChecked = data.phoneMobileEnable
        binding.switchTeam.isChecked = data.teamEnable
        // Going through setHead also shows the right buttons for whether a head was saved.
        setHead(data.head)

        binding.ivBack.setDebouncedClickListener { finish() }
        binding.headAdd.setDebouncedClickListener { pickHead.launch("image/*") }
        binding.head.setDebouncedClickListener { pickHead.launch("image/*") }
        binding.headClose.setDebouncedClickListener { setHead(null) }
        binding.tvSave.setDebouncedClickListener {
            // Text is trimmed, so whitespace-only input saves as an empty string, not null. head
            // is whatever setHead last stored, which is null after removing it.
            UserCardManager.saveUser(
                UserCardData(
                    head = head,
                    headEnable = binding.switchHead.isChecked,
                    showName = binding.name.text.toString().trim(),
                    nameEnable = binding.switchName.isChecked,
                    showPhone = binding.phone.text.toString().trim(),
                    phoneEnable = binding.switchPhone.isChecked,
                    phoneMobileString = binding.phoneModel.text.toString().trim(),
                    phoneMobileEnable = binding.switchPhoneModel.isChecked,
                    team = binding.team.text.toString().trim(),
                    teamEnable = binding.switchTeam.isChecked,
                )
            )
            finish()
        }
    }

    private fun setHead(path: String?) {
        head = path
        // Null and empty both count as no head: the image is cleared and hidden, and only the add
        // button shows.
        if (path.isNullOrEmpty()) {
            binding.head.setImageDrawable(null)
            binding.head.hideView()
            binding.headClose.hideView()
            binding.headAdd.showView()
        } else {
            binding.head.showView()
            binding.headClose.showView()
            binding.headAdd.hideView()
            // Glide loads the path into the view, tied to this activity's lifecycle.
            Glide.with(this).load(path).into(binding.head)
        }
    }
}
