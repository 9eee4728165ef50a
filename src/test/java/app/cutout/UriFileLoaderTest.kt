/*
 * Checks that UriFileLoader(300) re-encodes a 1200x600 PNG as PNG, scaled so its longer side is
 * 300. The height of 150 keeps the 2:1 ratio, and transparency survives.
 */
package app.cutout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.melvovan.drararix.module.cutout.ui.resize.picture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UriFileLoaderTest {

    @Test
    fun uploadKeepsAPngsTransparencyAndLimitsItsLongerSide() {
        // left half transparent, right half red
        val source = Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888)
        for (x in 600 until 1200) for (y in 0 until 600) source.setPixel(x, y, Color.RED)
        val bytes = UriFileLoader(300).loadFile(picture("upload.png", source))!!

        // In a PNG signature, bytes 1 to 3 are the ASCII letters PNG.
        assertEquals("PNG", String(bytes, 1, 3))
        val sent = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(300, sent.width)
        assertEquals(150, sent.height)
        // (10,75) lies in the scaled left half, so it must stay transparent; (290,75) lies in the
        // red right half.
        assertEquals(0, Color.alpha(sent.getPixel(10, 75)))
        assertEquals(Color.RED, sent.getPixel(290, 75))
    }
}
