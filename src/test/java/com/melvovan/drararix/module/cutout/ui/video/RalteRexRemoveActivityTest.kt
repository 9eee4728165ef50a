package com.melvovan.drararix.module.cutout.ui.video

import ai.dialog.UnlockVipDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.cutout.enhance.SaveImageSheet
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import start.GalleryProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RalteRexRemoveActivityTest {

    @Test
    fun saveRunsTheVideoThroughMediaConvertAndWritesItToTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // The video stands in the gallery, where the picker finds it.
        val bytes = ByteArray(4096) { it.toByte() }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies")
        }
        val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        // What the device's media framework reads from the video: its size and first frame.
        val source = DataSource.toDataSource(app, uri)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        val intent = Intent(app, RalteRexRemoveActivity::class.java).putExtra("key_video_uri", uri)
        val activity = Robolectric.buildActivity(RalteRexRemoveActivity::class.java, intent).setup().get()

        // A new user meets the VIP unlock dialog; the test goes on behind it, as after a one-off unlock.
        activity.binding.saveIv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is UnlockVipDialog })
        activity.onUnlockSuccess()
        activity.binding.saveIv.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (activity.supportFragmentManager.fragments.any { it is SaveImageSheet }) break
            Thread.sleep(50)
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is SaveImageSheet })

        val saved = activity.getFileUri("clip_saved.mp4", false, true)!!
        val savedBytes = app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }
        assertArrayEquals(bytes, savedBytes)
    }
}
