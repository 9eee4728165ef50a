/*
 * Renders a layer's image through a GL filter chain built from the layer's stored adjustments, and
 * returns the resulting bitmap. run first needs the activity's adjustController, whose context
 * builds the renderer and filters. The image is decoded from imagePath, passed to
 * NativeLib.unPremultipliedBitmap, and then rendered through a FilterGroup of beauty, brightness
 * and saturation filters. A missing controller yields null, and so does any exception, which is
 * printed.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melvovan.drararix.libnative.NativeLib
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import app.gl.BeautyFilter
import app.gl.BrightnessFilter
import app.gl.FilterGroup
import app.gl.SaturationFilter
import render.GlRenderer

class ApplyFilterCoroutine(
    private val activity: CutoutActivity, private val imagePath: String, private val layer: CutoutLayer
) {

    fun run(): Bitmap? {
        val surfaceView = activity.adjustController
        if (surfaceView != null) {
            val white = layer.beautyInfo.beautyWhite
            val derma = layer.beautyInfo.beautyDerma
            val brightness = layer.brightness
            val saturation = layer.saturation
            try {
                val sourceBitmap = BitmapFactory.decodeFile(imagePath)
                NativeLib.unPremultipliedBitmap(sourceBitmap)
                val renderer = GlRenderer(surfaceView.context)
                val filterGroup = FilterGroup(
                    surfaceView.context,
                    listOf(
                        BeautyFilter(surfaceView.context),
                        BrightnessFilter(surfaceView.context),
                        SaturationFilter(surfaceView.context),
                    )
                )
                // Layer values are percentages; filters take 0..1
                filterGroup.setBeautyBrightness(1f * white / 100)
                // Multiplying by 1f before dividing keeps the fraction, so derma 30 gives 0.3f.
                // For an integer value, dividing first would give 0.
                filterGroup.setBeautyOpacity(1f * derma / 100)
                filterGroup.setBrightness(1f * brightness / 100)
                filterGroup.setWhitening(1f * saturation / 100)
                renderer.setFilterGroup(filterGroup)
                val bitmap = renderer.render(sourceBitmap)
                // The decoded source is recycled only after render has returned.
                sourceBitmap.recycle()
                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
