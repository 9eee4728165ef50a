package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import java.io.File
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeautyEditorTest {

    @Test
    fun keptPictureLayerIsReplacedByTheServersSmoothedSkin() {
        LocalServer.start()
        // Skin-toned columns of two shades on a blue border: the beauty task evens out the skin.
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        for (x in 0 until 24) for (y in 0 until 24) {
            val skin = x in 4..19 && y in 4..19
            val shade = if (x % 2 == 0) Color.rgb(230, 176, 140) else Color.rgb(210, 160, 126)
            bitmap.setPixel(x, y, if (skin) shade else Color.BLUE)
        }
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "skin.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, CutoutActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(file))
            .putExtra("key_cutout_from", 12)
        val activity = Robolectric.buildActivity(CutoutActivity::class.java, intent).setup().get()
        idleUntil { activity.loadingView?.binding?.confirmIv?.isShown == true }
        activity.loadingView!!.binding.confirmIv.performClick()
        val transformView = activity.binding.transformView
        idleUntil { transformView.currentLayer?.retouchImageCachePath != null }

        val layer = transformView.currentLayer!!
        assertEquals("image", layer.layerType)
        val smoothed = layer.layerBitmap
        // Inside the skin the two shades meet in between; the border is left as it was.
        val middle = smoothed.getPixel(12, 12)
        assertTrue(Color.red(middle) in 212..228)
        val border = smoothed.getPixel(1, 1)
        assertTrue(Color.blue(border) > 250 && Color.red(border) < 5)
    }
}
