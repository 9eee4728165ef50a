/*
 * Robolectric tests, in native graphics mode, of NativeLib's bitmap routines: cutting out by a
 * mask, turning a cutout back into a mask and an alpha channel, and finding crop bounds. They also
 * cover cropping a mask, tracing an outline path, building a shadow and unpremultiplying. Each
 * test builds small ARGB_8888 bitmaps with bmp and checks pixels, rects or bounds against values
 * worked out from the drawn shapes.
 */
package com.melvovan.drararix.libnative

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NativeLibTest {
    /**
     * Fills a w by h bitmap with bg, then paints each rect in fg. Rect right and bottom are
     * exclusive, so Rect(2, 3, 6, 8) covers x 2..5 and y 3..7.
     */
    private fun bmp(w: Int, h: Int, bg: Int, fg: Int = bg, vararg rects: Rect) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            eraseColor(bg)
            rects.forEach { Canvas(this).drawRect(it, Paint().apply { color = fg }) }
        }

    @Test
    fun cutoutAlphaFollowsMask() {
        val src = bmp(10, 10, Color.RED)
        val mask = bmp(10, 10, Color.BLACK, Color.WHITE, Rect(2, 3, 6, 8))
        val cut = NativeLib.nativeCutout(src, mask, true, false)!!
        // The cutout's rect is the white area of the mask, and its width is 6 - 2 = 4.
        assertEquals(Rect(2, 3, 6, 8), cut.rect)
        assertEquals(4, cut.bitmap.width)
        assertFalse(NativeLib.hasAlpha(cut.bitmap))
        // With false as the third argument, the result keeps the full 10x10 size: (0, 0) lies
        // outside the mask and is transparent, while (3, 4) lies inside and stays red.
        val full = NativeLib.nativeCutout(src, mask, false, false)!!.bitmap
        assertEquals(0, Color.alpha(full.getPixel(0, 0)))
        assertEquals(Color.RED, full.getPixel(3, 4))
        assertTrue(NativeLib.hasAlpha(full))
        val m = NativeLib.convertCutoutToMask(full)
        assertEquals(Color.BLACK, m.getPixel(0, 0))
        assertEquals(Color.WHITE, m.getPixel(3, 4))
        assertEquals(255, Color.alpha(NativeLib.convertMaskToAlphaChannel(m).getPixel(3, 4)))
        // An all-black mask selects nothing, and the result is null.
        assertNull(NativeLib.nativeCutout(src, bmp(10, 10, Color.BLACK), true, false))
    }

    @Test
    fun cropBoundsAndMaskCrop() {
        val b = bmp(8, 6, Color.TRANSPARENT, Color.BLUE, Rect(2, 1, 3, 2), Rect(5, 3, 6, 4))
        // Blue pixels sit at (2, 1) and (5, 3), so the array reads as left 2, top 1, width 5 - 2 +
        // 1 = 4 and height 3 - 1 + 1 = 3.
        assertArrayEquals(intArrayOf(2, 1, 4, 3), NativeLib.cropPNGImageBitmap(b))
        // A fully transparent bitmap gives an empty array.
        assertEquals(0, NativeLib.cropPNGImageBitmap(bmp(4, 4, Color.TRANSPARENT)).size)
        val mask = Bitmap.createBitmap(IntArray(64) { Color.WHITE }, 8, 8, Bitmap.Config.ARGB_8888)
        NativeLib.cropMaskBitmap(mask, 2, 2, 3, 3)
        // The three pixels fit a kept box of x 2..4 and y 2..4: (1, 2) and (5, 4) lie just outside
        // and turn black, while (4, 4) lies inside and stays white.
        assertEquals(Color.BLACK, mask.getPixel(1, 2))
        assertEquals(Color.BLACK, mask.getPixel(5, 4))
        assertEquals(Color.WHITE, mask.getPixel(4, 4))
    }

    @Test
    fun outlineSurroundsOpaqueShapes() {
        val b = bmp(20, 20, Color.TRANSPARENT, Color.GREEN, Rect(5, 4, 15, 12), Rect(1, 1, 3, 3))
        val path = NativeLib.getBitmapOutlinePathNative(b)
        val bounds = RectF()
        path.computeBounds(bounds, true)
        // The bounds are the union of both rects: left and top 1 from the small square, right 15
        // and bottom 12 from the large rect.
        assertEquals(RectF(1f, 1f, 15f, 12f), bounds)
        val region = Region().apply { setPath(path, Region(0, 0, 20, 20)) }
        assertTrue(region.contains(2, 2) && region.contains(14, 11))
        // (4, 2) lies in the gap between the shapes, and (15, 8) lies on the large rect's
        // exclusive right edge.
        assertFalse(region.contains(4, 2) || region.contains(15, 8))
    }

    @Test
    fun shadowIsBlurredAlphaInShadowColour() {
        val dst = IntArray(100)
        NativeLib.createShadow(dst, 10, 10, 1, 3, IntArray(16) { Color.WHITE }, 4, 4, 200.toByte(), 30, 10)
        // Index 5 * 10 + 5 is the centre pixel (5, 5), which takes full alpha in the colour 200,
        // 30, 10. Index 4 * 10 + 2 is (2, 4), on the blurred edge, with partial alpha 85.
        assertEquals(Color.argb(255, 200, 30, 10), dst[5 * 10 + 5])
        assertEquals(0, Color.alpha(dst[0]))
        assertEquals(85, Color.alpha(dst[4 * 10 + 2]))
    }

    @Test
    fun unPremultiplyDividesStoredColourByAlpha() {
        val b = bmp(1, 1, Color.argb(128, 200, 200, 200))
        NativeLib.unPremultipliedBitmap(b)
        // copyPixelsToBuffer gives the stored bytes; masking with 255 turns the signed bytes into
        // 0..255.
        val raw = ByteBuffer.allocate(4).also { b.copyPixelsToBuffer(it) }.array().map { it.toInt() and 255 }
        assertEquals(128, raw[3])
        // Premultiplied, 200 at alpha 128 is stored near 200 * 128 / 255 ≈ 100; after the call the
        // channels are back near 200, and the range allows for rounding.
        assertTrue(raw.take(3).all { it in 198..201 })
    }
}
