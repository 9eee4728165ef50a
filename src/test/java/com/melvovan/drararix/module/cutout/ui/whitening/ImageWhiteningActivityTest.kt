package com.melvovan.drararix.module.cutout.ui.whitening

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import effect.WhiteningEffect
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ImageWhiteningActivityTest {

    @Test
    fun fullStrengthLiftsTheMiddleLevelsAndKeepsBlackAndWhite() {
        val effect = WhiteningEffect(RuntimeEnvironment.getApplication())
        assertEquals((0..255).toList(), (0..255).map { effect.whiten(it) })
        // The slider at 100 gives mix 0.2: a fifth of the way to the curve, which takes 128 to 169.
        effect.mix = 100 * 0.2f / 100
        assertEquals(136, effect.whiten(128))
        assertEquals(0, effect.whiten(0))
        assertEquals(255, effect.whiten(255))
        assertTrue((1..254).all { effect.whiten(it) >= it })
    }

    @Test
    fun savingStopsWhereTheRendererNeedsOpenGl() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "face.png")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ImageWhiteningActivity::class.java).putExtra("key_image_uri", Uri.fromFile(file))
        val activity = Robolectric.buildActivity(ImageWhiteningActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onItemAction(100, activity.binding.whiteProgressView, 0)

        // This host has no OpenGL ES: the renderer's setup refuses, and nothing is saved.
        assertNull(activity.getFileUri("white.png", false, true))
    }
}
