/*
 * Checks that GlFilterProcessor.applyLut maps a picture's colours through a 512x512 colour table
 * given as a BitmapSource. Two tables are used: one built in the test that should give each colour
 * back, and a bundled one that should turn it grey. Each result pixel is compared with the
 * expected channels, allowing a difference of one level.
 */
package app.cutout.enhance3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.filter.BitmapSource
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlFilterProcessorTest {

    /** Each channel's value lies halfway between two of the LUT's 64 steps somewhere. */
    private val colours = intArrayOf(Color.rgb(103, 2, 196), Color.rgb(6, 196, 107))

    private fun channels(colour: Int) =
        listOf(Color.red(colour), Color.green(colour), Color.blue(colour)).map { it.toFloat() }

    /** Each channel within one level of rounding. */
    private fun assertNear(expected: List<Float>, actual: Int) {
        val got = channels(actual)
        assertTrue("$expected, got $got", expected.indices.all { abs(expected[it] - got[it]) <= 1 })
    }

    @Test
    fun lookupReadsBetweenTheTablesCellsAndTheMonoLutGivesGrey() {
        val context = RuntimeEnvironment.getApplication()
        val picture = Bitmap.createBitmap(colours, 2, 1, Bitmap.Config.ARGB_8888)
        // Cell (x, y) of tile t holds red x, green y, blue t, each of 63 steps.
        val identity = IntArray(512 * 512) {
            // step rounds a level from 0 to 63 to the nearest value from 0 to 255 by adding 31,
            // about half of 63, before the integer division: level 1 gives 286/63 = 4, and level
            // 63 gives 16096/63 = 255.
            val step = { level: Int -> (level * 255 + 31) / 63 }
            // it/512 is the row and it%512 the column, and the tile number is eight times the tile
            // row plus the tile column; the pixel at row 70, column 130 is cell (2, 6) of tile 10.
            Color.rgb(step(it % 64), step(it / 512 % 64), step(it / 512 / 64 * 8 + it % 512 / 64))
        }
        val identityLut = Bitmap.createBitmap(identity, 512, 512, Bitmap.Config.ARGB_8888)
        val same = GlFilterProcessor().applyLut(picture, BitmapSource(context, identityLut))!!
        val mono = context.assets.open("filter/filter_lut_h03.png").use { BitmapFactory.decodeStream(it) }
        val grey = GlFilterProcessor().applyLut(picture, BitmapSource(context, mono))!!
        colours.forEachIndexed { x, colour ->
            assertNear(channels(colour), same.getPixel(x, 0))
            // The expected grey level uses the BT.601 luma weights of red, green and blue, and all
            // three output channels should equal it.
            val level = 0.299f * Color.red(colour) + 0.587f * Color.green(colour) + 0.114f * Color.blue(colour)
            assertNear(listOf(level, level, level), grey.getPixel(x, 0))
        }
    }
}
