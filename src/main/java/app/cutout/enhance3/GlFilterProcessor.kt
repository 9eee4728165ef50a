package app.cutout.enhance3

import android.graphics.Bitmap
import android.graphics.Color
import app.filter.BitmapSource
import kotlin.math.min

/**
 * The LUT filter, done on the CPU as OpenGL does not run here. The LUT is the usual 512x512 table
 * of 8x8 tiles of 64x64 cells: blue picks the tile, red is x and green is y inside it. Each pixel
 * is read as the LUT shader reads it: between the two nearest tiles and, inside each, between the
 * four nearest cells, weighted by how near each is. Alpha is kept.
 */
class GlFilterProcessor {

    /** [bitmap] through [lut], as a new bitmap of the same size; null when the LUT is not 512x512. */
    fun applyLut(bitmap: Bitmap, lut: BitmapSource): Bitmap? {
        val table = lut.bitmap
        if (table.width != 512 || table.height != 512) {
            return null
        }
        val cells = IntArray(512 * 512)
        table.getPixels(cells, 0, 512, 0, 0, 512, 512)
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val filtered = IntArray(pixels.size) { lookup(cells, pixels[it]) }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(filtered, 0, width, 0, 0, width, height)
        }
    }

    private fun lookup(cells: IntArray, color: Int): Int {
        val position = intArrayOf(Color.red(color), Color.green(color), Color.blue(color)).map { it * 63f / 255 }
        val out = FloatArray(3)
        // The eight corners around the colour: bit 0 steps red, bit 1 green, bit 2 blue.
        for (corner in 0..7) {
            var weight = 1f
            val cell = IntArray(3) { c ->
                val step = corner shr c and 1
                val fraction = position[c] - position[c].toInt()
                weight *= if (step == 1) fraction else 1 - fraction
                min(position[c].toInt() + step, 63)
            }
            val tile = cell[2]
            val value = cells[(tile / 8 * 64 + cell[1]) * 512 + tile % 8 * 64 + cell[0]]
            out[0] += weight * Color.red(value)
            out[1] += weight * Color.green(value)
            out[2] += weight * Color.blue(value)
        }
        val rounded = out.map { (it + 0.5f).toInt() }
        return Color.argb(Color.alpha(color), rounded[0], rounded[1], rounded[2])
    }
}
