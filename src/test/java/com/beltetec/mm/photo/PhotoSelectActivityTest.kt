package com.beltetec.mm.photo

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.page.video.TestMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The album picker as OpenAlbumCoroutine opens it: the album's images listed, several chosen for the batch editor. */
@RunWith(RobolectricTestRunner::class)
class PhotoSelectActivityTest {

    @Test
    fun listsTheAlbumAndOpensTheBatchEditorWithTheChosenPaths() {
        CameraSettings.setPrivacyAgree(true)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val dir = Files.createTempDirectory("DCIM").toFile()
        val paths = (1..3).map { i ->
            val file = File(dir, "IMG_$i.jpg")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera")
                put(MediaStore.MediaColumns.DATE_ADDED, 1_700_000_000L + i)
            })
            file.path
        }

        val activity = Robolectric.buildActivity(PhotoSelectActivity::class.java, Intent(app, PhotoSelectActivity::class.java)).setup().get()
        repeat(100) {
            if (activity.adapter.items.size == 3) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // newest first
        assertEquals(paths.reversed(), activity.adapter.items.map { it.path })

        val grid = activity.binding.photoRecyclerView
        for (position in listOf(2, 0)) {
            val holder = activity.adapter.createViewHolder(grid, 0)
            activity.adapter.bindViewHolder(holder, position)
            holder.binding.itemImage.performClick()
        }
        assertEquals("完成(2)", activity.binding.complete.text.toString())
        activity.binding.complete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(EditPhotoListActivity::class.java.name, next?.component?.className)
        assertEquals(listOf(paths[0], paths[2]), next.getStringArrayListExtra("path_list"))
        assertTrue(activity.isFinishing)
    }
}
