/*
 * Checks TransformView's export: transparency and background order for a picture layer, and the
 * drawn extent of a text layer once outline and shadow are added. Each view is measured and laid
 * out as a 1032 square before layers are added and exported. The text cases share one setup: a
 * 200px "H" on a 1000x1000 canvas. They compare the box of non-transparent pixels from drawnBounds
 * across successive exports of the same view.
 */
package com.melvovan.drararix.module.cutout.view.cutout

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.cutout.layer.LayerRenderer
import com.melvovan.drararix.module.cutout.data.CutSize
import android.graphics.Rect
import android.os.Looper
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.data.TextInfo
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class TransformViewTest {

    @Test
    fun exportKeepsTransparencyAndDrawsLayersInOrder() {
        val view = TransformView(RuntimeEnvironment.getApplication())
        // The cut size, not the 1032 view size, sets the export's coordinate space.
        // exportBitmap(100, …) then yields a 100-wide bitmap.
        view.setCutSize(CutSize(100, 100), false)
        val spec = View.MeasureSpec.makeMeasureSpec(1032, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 1032, 1032)
        // The cut-out picture: its left half blue, its right half transparent.
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 50) for (y in 0 until 100) picture.setPixel(x, y, Color.BLUE)
        view.addLayer(CutoutLayer("cut", "cutout", picture, "Cutout", 100, 100))

        val plain = view.exportBitmap(100, false)!!
        assertEquals(100, plain.width)
        assertEquals(Color.BLUE, plain.getPixel(25, 50))
        assertEquals(0, Color.alpha(plain.getPixel(75, 50)))
        // (3,3) lies in the blue columns (x < 50), yet it must read transparent. So the layer as
        // placed does not reach the canvas corner.
        assertEquals(0, Color.alpha(plain.getPixel(3, 3)))

        // A background goes under the picture: it shows through the transparent half only.
        view.setBackgroundColor(Color.RED, false, false)
        val composed = view.exportBitmap(100, false)!!
        assertEquals(Color.BLUE, composed.getPixel(25, 50))
        assertEquals(Color.RED, composed.getPixel(75, 50))
        // The red corner shows that the background fills the whole export, including the area the
        // layer does not cover.
        assertEquals(Color.RED, composed.getPixel(3, 3))
    }

    @Test
    fun textOutlineWidensTheDrawnTextAndShadowExtendsItDownRight() {
        val info = TextInfo("H", Color.BLACK)
        val (view, text) = bigTextLayer(info)
        // The text is fitted before the first export, so all three exports compare the same
        // placement.
        text.fitToCutSize(view.cutSize, true)
        val plain = drawnBounds(view.exportBitmap(1000, false)!!)

        info.textOutline = OutlineInfo(true, 20f, Color.RED)
        text.updateTextOutline()
        val outlined = drawnBounds(view.exportBitmap(1000, false)!!)
        assertTrue(outlined.left < plain.left && outlined.top < plain.top)
        // A 20px outline must grow the box on all four sides.
        assertTrue(outlined.right > plain.right && outlined.bottom > plain.bottom)

        info.textShadow = ShadowParams(blur = 10f, color = "#000000", enabled = true, translateX = 300f,
            translateY = 300f, opacity = 100f)
        text.updateTextShadow()
        val shadowed = drawnBounds(view.exportBitmap(1000, false)!!)
        assertEquals(outlined.left, shadowed.left)
        // The shadow's 300px offset is positive on both axes. So the left edge stays where the
        // outline put it, while right and bottom grow by at least 20.
        assertTrue(shadowed.right >= outlined.right + 20 && shadowed.bottom >= outlined.bottom + 20)
    }

    @Test
    fun aBlurredTextOutlineStaysWhenTheTextIsFittedToTheCanvasAgain() {
        val info = TextInfo("H", Color.BLACK)
        val (view, text) = bigTextLayer(info)
        // The fourth OutlineInfo argument, 5f, is what sets this case apart from the plain 20px
        // outline of the case above.
        info.textOutline = OutlineInfo(true, 20f, Color.RED, 5f)
        text.updateTextOutline()
        // Idling the main looper runs whatever the update has queued there, so the later export
        // sees its result.
        shadowOf(Looper.getMainLooper()).idle()

        text.fitToCutSize(view.cutSize, true)
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = view.exportBitmap(1000, false)!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // the black letter keeps its red outline
        assertTrue(pixels.any { Color.alpha(it) > 0 && Color.red(it) > 128 })
    }

    /** A 200px "H" text layer on a 1000×1000 canvas. */
    private fun bigTextLayer(info: TextInfo): Pair<TransformView, LayerRenderer> {
        val view = TransformView(RuntimeEnvironment.getApplication())
        view.setCutSize(CutSize(1000, 1000), false)
        val spec = View.MeasureSpec.makeMeasureSpec(1032, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 1032, 1032)
        // The 1x1 bitmap only fills the layer's picture slot; the text is drawn from textInfo.
        val dot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        view.addLayer(CutoutLayer("text", "text", dot, "Text", 1, 1, textInfo = info))
        // The test relies on addLayer leaving the new layer selected.
        val text = view.selectedLayer!!
        text.getTextPaint().textSize = 200f
        // Text layout is redone after the size change; later outline and shadow updates build on
        // it.
        text.updateTextLayout()
        return view to text
    }

    /** The box of the pixels that are not transparent. */
    private fun drawnBounds(bitmap: Bitmap): Rect {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The box starts inverted (left = width, right = -1), so the first visible pixel sets all
        // four edges. An all-transparent bitmap keeps it inverted.
        val box = Rect(bitmap.width, bitmap.height, -1, -1)
        pixels.forEachIndexed { i, pixel ->
            if (Color.alpha(pixel) > 0) {
                // Pixels are stored row by row: in a 1000-wide bitmap, index 2503 is x 503, y 2.
                // Right and bottom are the last visible column and row themselves, not one past
                // them.
                val x = i % bitmap.width
                val y = i / bitmap.width
                box.set(minOf(box.left, x), minOf(box.top, y), maxOf(box.right, x), maxOf(box.bottom, y))
            }
        }
        return box
    }
}
