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
import com.melvovan.drararix.module.cutout.view.box.VideoBoxSelectionView
import com.pelnemex.WXMedia.MediaConvert
import com.pelnemex.WXMedia.ShadowMediaConvert
import java.time.Duration
import media.convert.MediaConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import start.GalleryProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [BoxRecordingMediaConvert::class])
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
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "80")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "69")
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(80, 69, Bitmap.Config.ARGB_8888))
        val intent = Intent(app, RalteRexRemoveActivity::class.java).putExtra("key_video_uri", uri)
        val activity = Robolectric.buildActivity(RalteRexRemoveActivity::class.java, intent).setup().get()

        // The device makes the video's surface, on which the player is prepared.
        val holder = shadowOf(activity.binding.videoSurfaceView).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }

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

        // The first box (160x45 in the middle of the 320x276 view, which the video fills) in the video's pixels (left,
        // top, width, height), and the count of boxes.
        assertEquals(listOf(20, 28, 40, 11) to 1, BoxRecordingMediaConvert.handed)
        assertTrue(activity.getFileUri("clip_saved.mp4", false, true) != null)
    }

    @Test
    fun leavingTheScreenDuringAConversionReleasesItsNativeHandle() {
        // A conversion under way, as convertVideo sets it up; the screen's onDestroy stops it.
        val mediaConverter = MediaConverter.Companion().getInstance()
        val convert = MediaConvert()
        val handle = convert.CreateConvert()
        mediaConverter.converter = convert
        mediaConverter.convertHandle = handle
        mediaConverter.stopConvert()
        // The native library knows a destroyed handle no more.
        assertEquals(-1, convert.GetConvertProgress(handle))
    }

    @Test
    fun boxRectsCountFromTheTopOfALetterboxedFrame() {
        val view = VideoBoxSelectionView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 320, 552)
        // The 80x69 frame fills the view's width: it shows 320x276 from y 138, with the box in its middle.
        view.setImage(Bitmap.createBitmap(80, 69, Bitmap.Config.ARGB_8888))
        assertEquals(listOf(20, 28, 40, 11), view.getBoxRects(80, 69).toList())
    }
}

/** libMediaConvert's shadow, which keeps the boxes and their count that the app hands it. */
@Implements(value = MediaConvert::class, isInAndroidSdk = false)
class BoxRecordingMediaConvert : ShadowMediaConvert() {
    @Implementation
    override fun InitSource(handle: Long, input: String?, output: String?, args: IntArray?, type: Int): Int {
        handed = args?.toList() to type
        return super.InitSource(handle, input, output, args, type)
    }

    companion object {
        var handed: Pair<List<Int>?, Int>? = null
    }
}
