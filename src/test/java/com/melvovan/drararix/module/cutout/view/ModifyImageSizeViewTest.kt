package com.melvovan.drararix.module.cutout.view

import android.graphics.Bitmap
import app.cutout.support.CropMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModifyImageSizeViewTest {

    @Test
    fun theSavedSizeFollowsTheCropMode() {
        val view = ModifyImageSizeView(RuntimeEnvironment.getApplication())
        val picture = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888)
        fun saved(mode: CropMode, width: Int, height: Int): Pair<Int, Int> {
            view.setCropMode(mode, width, height)
            return view.resultBitmap!!.let { it.width to it.height }
        }
        view.setBitmap(picture, 1200, 800, CropMode.ORIGIN)

        // a size from the list or typed in: that size, whatever the picture's shape
        assertEquals(1080 to 1920, saved(CropMode.ORIGIN, 1080, 1920))
        // the original-size entry before the picture's size is read: the picture's own size
        assertEquals(1200 to 800, saved(CropMode.ORIGIN, 0, 0))
        // a ratio keeps the largest centred part of the picture with that shape
        assertEquals(800 to 800, saved(CropMode.RATIO_1_1, 1200, 800))
        assertEquals(450 to 800, saved(CropMode.RATIO_9_16, 1200, 800))
        assertEquals(1066 to 800, saved(CropMode.RATIO_4_3, 1200, 800))
        assertEquals(1200 to 675, saved(CropMode.RATIO_16_9, 1200, 800))
        // the original crop keeps the whole picture
        assertEquals(1200 to 800, saved(CropMode.CUSTOM, 1200, 800))
    }
}
