/*
 * Drives the cutout screen in Robolectric from a solid blue picture to the logo panel, then feeds
 * the panel a solid red logo and checks each place the logo must land: the transform view's
 * layers, the watermark table and the material list. Each step that depends on asynchronous work
 * is gated by idleUntil on the condition the next step needs.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.cutout.watermark.WatermarkConfigFragment
import app.cutout.watermark.WatermarkMaterialFragment
import com.melvovan.drararix.module.cutout.db.AppDatabase
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import java.io.File
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkEditorTest {

    @Test
    fun aPickedLogoIsKeptAsAMaterialAndPutOnThePictureAsAWatermark() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Writes a solid-colour PNG of the given size into the app's cache directory and returns
        // its File, so the screen can load it through a file Uri.
        fun png(name: String, w: Int, h: Int, colour: Int) = File(app.cacheDir, name).also { file ->
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picture = png("picture.png", 40, 30, Color.BLUE)
        val logo = png("logo.png", 16, 12, Color.RED)
        val intent = Intent(app, CutoutActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(picture))
            .putExtra("key_cutout_from", 9)
        val activity = Robolectric.buildActivity(CutoutActivity::class.java, intent).setup().get()
        idleUntil { activity.loadingView?.binding?.confirmIv?.isShown == true }
        activity.loadingView!!.binding.confirmIv.performClick()
        // From "Add logo" the logo panel opens over the kept picture.
        val panel = { activity.supportFragmentManager.fragments.filterIsInstance<WatermarkConfigFragment>().firstOrNull() }
        idleUntil { panel()?.isResumed == true }

        // A logo picked in the panel becomes a material and a watermark layer at the panel's opacity.
        activity.cutoutViewModel.saveWatermarkMaterial(activity, Uri.fromFile(logo))
        val transformView = activity.binding.transformView
        idleUntil { transformView.layers.any { it.layer.layerType == "watermark" } }
        val watermark = transformView.layers.last { it.layer.layerType == "watermark" }.layer
        assertEquals(16 to 12, watermark.layerWidth to watermark.layerHeight)
        // (8, 6) is the centre of the 16 by 12 logo, so the layer holds the red logo pixels at the
        // logo's own size rather than the blue picture.
        assertEquals(Color.RED, watermark.layerBitmap.getPixel(8, 6))
        assertEquals(60, watermark.watermarkInfo?.opacity)
        // Exactly one saved watermark row is expected: the logo just added.
        assertEquals(1, runBlocking { AppDatabase.getInstance().watermarkDao().getAll() }.size)
        // The material page lists it after its three fixed entries (and the list's blank row).
        val page = panel()!!.childFragmentManager.fragments.filterIsInstance<WatermarkMaterialFragment>().first()
        // 3 fixed entries + 1 blank row + the new logo = 5 items.
        idleUntil { page.binding?.recycler?.adapter?.itemCount == 5 }
    }
}
