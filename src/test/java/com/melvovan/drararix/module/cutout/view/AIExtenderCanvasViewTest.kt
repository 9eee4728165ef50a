package com.melvovan.drararix.module.cutout.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import crop.ExtenderRatioItem
import cutout.CutoutSdk
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AIExtenderCanvasViewTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCanvasIsTheExpandPercentOrTheSmallestOfTheRatioThatHoldsThePicture() {
        val view = AIExtenderCanvasView(app)
        var last = listOf<Int>()
        view.setOnCanvasSizeChangedListener { cw, ch, sw, sh -> last = listOf(cw, ch, sw, sh) }
        view.setSourceBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        view.setExpandPercent(150)
        assertEquals(listOf(60, 45, 40, 30), last)
        view.setToolMode(AIExtenderCanvasView.ToolMode.FREE)
        // Free mode without a ratio leaves the picture's own size: nothing to expand.
        assertEquals(listOf(40, 30, 40, 30), last)
        view.setSelectedRatio(ExtenderRatioItem("1:1", 0, 1, 1))
        assertEquals(listOf(40, 40, 40, 30), last)
        assertEquals(5, view.getExpandRequestRenderContext()!!.rect.top)
        view.setSelectedRatio(ExtenderRatioItem("16:9", 0, 16, 9))
        assertEquals(listOf(53, 30, 40, 30), last)
        view.setSelectedRatio(ExtenderRatioItem("9:16", 0, 9, 16))
        assertEquals(listOf(40, 71, 40, 30), last)
    }

    @Test
    fun theExpandTaskFillsTheCanvasFromThePicturesEdges() {
        LocalServer.start()
        // Red on the left, blue on the right, expanded to 1:1.
        val source = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        Canvas(source).drawRect(0f, 0f, 10f, 10f, Paint().apply { color = Color.RED })
        val view = AIExtenderCanvasView(app)
        view.setSourceBitmap(source)
        view.setToolMode(AIExtenderCanvasView.ToolMode.FREE)
        view.setSelectedRatio(ExtenderRatioItem("1:1", 0, 1, 1))
        val context = view.getExpandRequestRenderContext()!!
        // The mask as the extender sends it: white to be filled, black where the picture stands.
        val mask = Bitmap.createBitmap(context.size.width, context.size.height, Bitmap.Config.ARGB_8888)
        Canvas(mask).apply {
            drawColor(Color.WHITE)
            drawRect(RectF(context.rect), Paint().apply { color = Color.BLACK })
        }
        val url = runBlocking {
            CutoutSdk.getInstance().imageExpand(app, view.renderExpandBitmap()!!, mask, "1:1") { _, _ -> }.first()
        }
        val picture = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(20, picture.width)
        assertEquals(20, picture.height)
        assertEquals(Color.RED, picture.getPixel(0, 0))
        assertEquals(Color.BLUE, picture.getPixel(19, 19))
    }
}
