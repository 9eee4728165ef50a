package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import java.io.File
import java.time.Duration
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutActivityTest {

    @Test
    fun faceCutoutLandsAsLayerTransparentOutsideTheServerMask() {
        LocalServer.start()
        // A skin-toned square on blue: the server's face mask is the ellipse inside the square.
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.BLUE)
            drawRect(8f, 8f, 24f, 24f, Paint().apply { color = Color.rgb(224, 172, 138) })
        }
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "face.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, CutoutActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(file))
            .putExtra("key_cutout_from", 16)

        val activity = Robolectric.buildActivity(CutoutActivity::class.java, intent).setup().get()
        val transformView = activity.binding.transformView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (transformView.cutoutLayer != null) break
            Thread.sleep(50)
        }

        // The layer is the mask's box within the square: the ellipse's middle keeps the skin colour,
        // the box's corners, outside the ellipse, are transparent.
        val face = transformView.cutoutLayer!!.layerBitmap
        assertTrue(face.width <= 16 && face.height <= 16)
        assertEquals(Color.rgb(224, 172, 138), face.getPixel(face.width / 2, face.height / 2))
        assertEquals(0, Color.alpha(face.getPixel(0, 0)))
        assertEquals(null, activity.loadingView)
    }
}
