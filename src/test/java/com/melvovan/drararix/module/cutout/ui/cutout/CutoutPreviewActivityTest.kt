package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutPreviewActivityTest {

    @Test
    fun pickedPictureShowsCutOutWhereTheServerMaskKeepsIt() {
        LocalServer.start()
        // The free-trial counters that the app fetches through the cutout service: the test starts behind that gate.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val app = RuntimeEnvironment.getApplication()
        // Light top-right and bottom-left quarters on a dark picture: the server's mask keeps what is lighter
        // than the mean, so the cut-out picture spans the whole picture with its dark quarters transparent.
        val picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 64) {
            picture.setPixel(x, y, if ((x < 32) != (y < 32)) Color.WHITE else Color.BLACK)
        }
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, CutoutPreviewActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(file))
            .putExtra("key_cutout_from", 1)

        val activity = Robolectric.buildActivity(CutoutPreviewActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (activity.imageLoader != null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertNull(activity.imageLoader)
        val cutout = activity.binding.transformView.cutoutLayer!!.layerBitmap
        assertEquals(64, cutout.width)
        assertEquals(Color.WHITE, cutout.getPixel(48, 16))
        assertEquals(0, Color.alpha(cutout.getPixel(16, 16)))
        assertEquals(0, Color.alpha(cutout.getPixel(48, 48)))
    }
}
