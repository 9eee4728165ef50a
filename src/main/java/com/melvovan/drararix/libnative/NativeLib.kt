package com.melvovan.drararix.libnative

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import cutout2.CutoutResult
import java.nio.ByteBuffer

// Pixel routines for cutout, crop, mask, shadow and outline, done in Kotlin on Bitmap pixels.
// A mask is a gray image: its red channel (times its alpha) is the kept amount, white keeps.
object NativeLib {
    val instance: NativeLib get() = this

    class Cutout(val bitmap: Bitmap, val rect: Rect) {
        fun toCutoutResult(src: Bitmap, mask: Bitmap) =
            CutoutResult(bitmap, Rect(0, 0, src.width, src.height), rect, mask, src)
    }

    /** Source alpha times mask; with [crop] the result is cut to its non-transparent bounds. Null if nothing is kept. */
    fun nativeCutout(source: Bitmap, mask: Bitmap, crop: Boolean, invertMask: Boolean): Cutout? {
        val w = source.width
        val h = source.height
        val px = pixels(source)
        val mp = pixels(sized(mask, w, h))
        for (i in px.indices) {
            val m = maskValue(mp[i]).let { if (invertMask) 255 - it else it }
            px[i] = px[i] and 0xFFFFFF or ((px[i] ushr 24) * m / 255 shl 24)
        }
        val bounds = bounds(px, w, h) ?: return null
        val rect = if (crop) bounds else Rect(0, 0, w, h)
        return Cutout(toBitmap(px, w, rect), rect)
    }

    /** [result] with the alpha of [source] (scaled to the result's size). */
    fun cutoutBitmapBySource(source: Bitmap, result: Bitmap): Bitmap? {
        if (source.isRecycled || result.isRecycled) return null
        val px = pixels(result)
        val sp = pixels(sized(source, result.width, result.height))
        for (i in px.indices) px[i] = px[i] and 0xFFFFFF or (sp[i] and -0x1000000)
        return toBitmap(px, result.width, Rect(0, 0, result.width, result.height))
    }

    /** Opaque gray mask whose gray level is the cutout's alpha. */
    fun convertCutoutToMask(cutout: Bitmap): Bitmap {
        val px = pixels(cutout)
        for (i in px.indices) px[i] = Color.BLACK or (px[i] ushr 24) * 0x010101
        return toBitmap(px, cutout.width, Rect(0, 0, cutout.width, cutout.height))
    }

    /** Black bitmap whose alpha is the mask value. */
    fun convertMaskToAlphaChannel(mask: Bitmap): Bitmap {
        val px = pixels(mask)
        for (i in px.indices) px[i] = maskValue(px[i]) shl 24
        return toBitmap(px, mask.width, Rect(0, 0, mask.width, mask.height))
    }

    /** In place: the mask keeps its size and everything outside the rect becomes black (removed). */
    fun cropMaskBitmap(mask: Bitmap, x: Int, y: Int, width: Int, height: Int) {
        val w = mask.width
        val h = mask.height
        val keep = Rect(x, y, x + width, y + height)
        if (mask.config == Bitmap.Config.ARGB_8888) {
            // Raw bytes also work on an immutable bitmap; opaque black is 0,0,0,255 in any channel order.
            val buf = ByteBuffer.allocate(mask.byteCount)
            mask.copyPixelsToBuffer(buf)
            val b = buf.array()
            for (py in 0 until h) for (px in 0 until w) if (!keep.contains(px, py)) {
                val o = py * mask.rowBytes + px * 4
                b[o] = 0; b[o + 1] = 0; b[o + 2] = 0; b[o + 3] = -1
            }
            buf.rewind()
            mask.copyPixelsFromBuffer(buf)
        } else {
            val px = pixels(mask)
            for (i in px.indices) if (!keep.contains(i % w, i / w)) px[i] = Color.BLACK
            mask.setPixels(px, 0, w, 0, 0, w, h)
        }
    }

    /** [left, top, width, height] of the non-transparent pixels; empty when all are transparent. */
    fun cropPNGImageBitmap(bitmap: Bitmap): IntArray {
        val r = bounds(pixels(bitmap), bitmap.width, bitmap.height) ?: return IntArray(0)
        return intArrayOf(r.left, r.top, r.width(), r.height())
    }

    /**
     * Fills [dst] (dstW x dstH, ARGB) with a shadow: the alpha of [src] placed centred horizontally and
     * [offsetY] from the top, box-blurred by [radius], in colour (r, g, b).
     */
    fun createShadow(
        dst: IntArray, dstW: Int, dstH: Int, radius: Int, offsetY: Int,
        src: IntArray, srcW: Int, srcH: Int, r: Byte, g: Byte, b: Byte,
    ) {
        val x0 = (dstW - srcW) / 2
        val al = IntArray(dstW * dstH)
        for (y in 0 until srcH) for (x in 0 until srcW) {
            val dx = x + x0
            val dy = y + offsetY
            if (dx in 0 until dstW && dy in 0 until dstH) al[dy * dstW + dx] = src[y * srcW + x] ushr 24
        }
        if (radius > 0) {
            blur(al, dstW, dstH, radius, 1, dstW)
            blur(al, dstH, dstW, radius, dstW, 1)
        }
        val rgb = Color.rgb(r.toInt() and 255, g.toInt() and 255, b.toInt() and 255) and 0xFFFFFF
        for (i in al.indices) dst[i] = al[i] shl 24 or rgb
    }

    /** Closed outline (pixel edges) around pixels with alpha >= 128, in bitmap coordinates. */
    fun getBitmapOutlinePathNative(bitmap: Bitmap): Path {
        val w = bitmap.width
        val h = bitmap.height
        val px = pixels(bitmap)
        fun on(x: Int, y: Int) = x in 0 until w && y in 0 until h && px[y * w + x] ushr 24 >= 128
        // Vertices are (w+1)x(h+1) grid corners; edges run clockwise with the shape on their right.
        val vw = w + 1
        val next = IntArray(vw * (h + 1)) { -1 }
        val extra = HashMap<Int, Int>()
        fun edge(from: Int, to: Int) {
            if (next[from] < 0) next[from] = to else extra[from] = to
        }
        fun take(v: Int): Int = extra.remove(v) ?: next[v].also { next[v] = -1 }
        for (y in 0 until h) for (x in 0 until w) if (on(x, y)) {
            val v = y * vw + x
            if (!on(x, y - 1)) edge(v, v + 1)
            if (!on(x + 1, y)) edge(v + 1, v + 1 + vw)
            if (!on(x, y + 1)) edge(v + 1 + vw, v + vw)
            if (!on(x - 1, y)) edge(v + vw, v)
        }
        val path = Path()
        for (s in next.indices) while (next[s] >= 0) {
            path.moveTo((s % vw).toFloat(), (s / vw).toFloat())
            var p = s
            var v = take(s)
            while (v != s) {
                val n = take(v)
                if (v - p != n - v) path.lineTo((v % vw).toFloat(), (v / vw).toFloat())
                p = v
                v = n
            }
            path.close()
        }
        return path
    }

    /** True when the bitmap has a pixel that is not fully opaque. */
    fun hasAlpha(bitmap: Bitmap): Boolean = bitmap.hasAlpha() && pixels(bitmap).any { it ushr 24 != 255 }

    /** In place: divides the stored colour bytes by alpha, so the raw data (e.g. for GL upload) is not premultiplied. */
    fun unPremultipliedBitmap(bitmap: Bitmap) {
        if (bitmap.config != Bitmap.Config.ARGB_8888 || !bitmap.hasAlpha()) return
        val buf = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buf)
        val b = buf.array()
        for (i in 0 until b.size - 3 step 4) {
            val al = b[i + 3].toInt() and 255
            if (al in 1..254) for (c in i until i + 3) b[c] = minOf(255, ((b[c].toInt() and 255) * 255 + al / 2) / al).toByte()
        }
        buf.rewind()
        bitmap.copyPixelsFromBuffer(buf)
    }

    private fun maskValue(p: Int) = (p shr 16 and 255) * (p ushr 24) / 255

    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }

    private fun sized(b: Bitmap, w: Int, h: Int) = if (b.width == w && b.height == h) b else Bitmap.createScaledBitmap(b, w, h, true)

    private fun toBitmap(px: IntArray, stride: Int, r: Rect) =
        Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888).apply {
            setPixels(px, r.top * stride + r.left, stride, 0, 0, r.width(), r.height())
        }

    private fun bounds(px: IntArray, w: Int, h: Int): Rect? {
        var l = w; var t = h; var r = -1; var b = -1
        for (y in 0 until h) for (x in 0 until w) if (px[y * w + x] ushr 24 != 0) {
            if (x < l) l = x
            if (x > r) r = x
            if (y < t) t = y
            b = y
        }
        return if (r < 0) null else Rect(l, t, r + 1, b + 1)
    }

    // Box blur of n-long lines (lines of them), element i of line k at k * lineStep + i * step.
    private fun blur(a: IntArray, n: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
        val line = IntArray(n)
        val div = 2 * radius + 1
        for (k in 0 until lines) {
            val base = k * lineStep
            for (i in 0 until n) line[i] = a[base + i * step]
            var sum = 0
            for (i in 0..minOf(radius, n - 1)) sum += line[i]
            for (i in 0 until n) {
                a[base + i * step] = sum / div
                if (i + radius + 1 < n) sum += line[i + radius + 1]
                if (i - radius >= 0) sum -= line[i - radius]
            }
        }
    }
}
