/*
 * Checks how the extender canvas size follows the expand percent, the tool mode and the chosen
 * ratio for a 40x30 picture. Each listener call hands over canvas width and height, then source
 * width and height. The test keeps only the last call, so each assert reads the state after the
 * preceding setter.
 */
package com.melvovan.drararix.module.cutout.view

import android.graphics.Bitmap
import crop.ExtenderRatioItem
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
        // 150 percent of 40x30 is 60x45; the source size stays 40x30.
        view.setExpandPercent(150)
        assertEquals(listOf(60, 45, 40, 30), last)
        view.setToolMode(AIExtenderCanvasView.ToolMode.FREE)
        // Free mode without a ratio leaves the picture's own size: nothing to expand.
        assertEquals(listOf(40, 30, 40, 30), last)
        // The smallest 1:1 canvas that holds 40x30 is 40x40. The picture is centred in it:
        // (40-30)/2 = 5 gives the request rect's top.
        view.setSelectedRatio(ExtenderRatioItem("1:1", 0, 1, 1))
        assertEquals(listOf(40, 40, 40, 30), last)
        assertEquals(5, view.getExpandRequestRenderContext()!!.rect.top)
        view.setSelectedRatio(ExtenderRatioItem("16:9", 0, 16, 9))
        // For 16:9 the height 30 sets the width: 30*16/9 = 53.3, kept as 53.
        assertEquals(listOf(53, 30, 40, 30), last)
        view.setSelectedRatio(ExtenderRatioItem("9:16", 0, 9, 16))
        // For 9:16 the width 40 sets the height: 40*16/9 = 71.1, kept as 71.
        assertEquals(listOf(40, 71, 40, 30), last)
    }
}
