/*
 * Lets the user draw on a canvas and returns the result. Complete resizes the drawing, saves it as
 * PNG and puts the string from BitmapUtils.save in the "image" extra. An empty canvas returns no
 * extra, and Cancel returns RESULT_CANCELED. Request wraps launching this activity in a suspend
 * call, storing the continuation so the result callback can resume it. Because it registers in its
 * constructor, it must be created before the host activity reaches STARTED.
 */
package com.beltetec.wms.paint

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.beltetec.mm.databinding.ActivityPaintBinding
import com.beltetec.mm.utils.setDebouncedClickListener
import helper.ActivityHelper
import imaging.BitmapUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class PaintActivity : AppCompatActivity() {
    private val binding by lazy { ActivityPaintBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.applyWindow(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.cancelText.setDebouncedClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.completeText.setDebouncedClickListener {
            if (binding.paintView.isEmpty()) {
                // An empty canvas still reports RESULT_FIRST_USER, so the requester resumes with
                // an empty string rather than failing.
                setResult(RESULT_FIRST_USER)
                finish()
                return@setDebouncedClickListener
            }
            val intent = Intent().apply {
                val bitmap = BitmapUtils.resize(binding.paintView.bitmap, 300)
                val imageData = BitmapUtils.save(this@PaintActivity, bitmap, 100, "PNG")
                putExtra("image", imageData)

            }
            setResult(RESULT_FIRST_USER, intent)
            finish()
        }
        binding.clearText.setDebouncedClickListener {
            binding.paintView.clear()
        }
    }


    internal class Request(private val activity: AppCompatActivity) {
        private var continuation: Continuation<String>? = null
        private val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_FIRST_USER) {
                continuation?.let { c ->
                    val data = it.data?.getStringExtra("image") ?: ""
                    c.resume(data)
                }
            } else {
                continuation?.let { c ->
                    c.resumeWithException(RuntimeException("user cancel"))
                }
            }
            continuation = null
        }

        /**
         * Any result code other than RESULT_FIRST_USER, such as Cancel's RESULT_CANCELED, resumes
         * with an exception that runCatching turns into null. A finished drawing yields the saved
         * string and an empty canvas an empty string.
         */
        suspend fun request(): String? {
            return runCatching {
                suspendCoroutine {
                    continuation = it
                    launcher.launch(Intent(activity, PaintActivity::class.java))
                }
            }.getOrNull()
        }
    }

}
