package com.melvovan.drararix.module.cutout.view.cutout

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class TransformViewTest {

    @Test
    fun exportKeepsTransparencyAndDrawsLayersInOrder() {
        val view = TransformView(RuntimeEnvironment.getApplication())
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
        assertEquals(0, Color.alpha(plain.getPixel(3, 3)))

        // A background goes under the picture: it shows through the transparent half only.
        view.setBackgroundColor(Color.RED, false, false)
        val composed = view.exportBitmap(100, false)!!
        assertEquals(Color.BLUE, composed.getPixel(25, 50))
        assertEquals(Color.RED, composed.getPixel(75, 50))
        assertEquals(Color.RED, composed.getPixel(3, 3))
    }
}
