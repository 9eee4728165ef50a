package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import app.cutout.callbacks.ObserveBeautyListener
import app.cutout.defaults.createBeautyOptions
import app.cutout.layout.ObserveStateLambda
import ai.dialog.SingleButtonConfirmDialog
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import ellerex.ElleRexException
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import result.CutoutResult

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeautyEditorTest {

    /** The editor opened for Beauty (12) on [bitmap], its picture kept as the layer and the beauty panel open. */
    private fun beautyPanel(bitmap: Bitmap): CutoutActivity {
        LocalServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), CutoutActivity::class.java)
            .putExtra("key_image_uri", picture("beauty.png", bitmap))
            .putExtra("key_cutout_from", 12)
        val activity = Robolectric.buildActivity(CutoutActivity::class.java, intent).setup().get()
        idleUntil { activity.loadingView?.binding?.confirmIv?.isShown == true }
        activity.loadingView!!.binding.confirmIv.performClick()
        idleUntil { activity.cutoutBeautyLayout?.cacheInfoMap?.get(-1) != null }
        return activity
    }

    /** Taps the panel's option Standard, which runs the beauty task on the layer's picture. */
    private fun tapStandard(activity: CutoutActivity) {
        val panel = activity.cutoutBeautyLayout!!
        ObserveStateLambda(panel).invoke(createBeautyOptions(activity)[1])
    }

    @Test
    fun confirmedBeautyGivesTheLayerTheServersSmoothedSkin() {
        // Skin-toned columns of two shades on a blue border: the beauty task evens out the skin.
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        for (x in 0 until 24) for (y in 0 until 24) {
            val skin = x in 4..19 && y in 4..19
            val shade = if (x % 2 == 0) Color.rgb(230, 176, 140) else Color.rgb(210, 160, 126)
            bitmap.setPixel(x, y, if (skin) shade else Color.BLUE)
        }
        val activity = beautyPanel(bitmap)
        tapStandard(activity)
        val panel = activity.cutoutBeautyLayout!!
        idleUntil { panel.cacheInfoMap[0] != null }
        panel.binding.confirmIv.performClick()
        val transformView = activity.binding.transformView
        idleUntil { transformView.currentLayer?.retouchImageCachePath == panel.cacheInfoMap[0]?.cachePath }

        val layer = transformView.currentLayer!!
        assertEquals("image", layer.layerType)
        assertEquals(null, activity.cutoutBeautyLayout)
        val smoothed = layer.layerBitmap
        // Inside the skin the two shades meet in between; the border is left as it was.
        val middle = smoothed.getPixel(12, 12)
        assertTrue(Color.red(middle) in 212..228)
        val border = smoothed.getPixel(1, 1)
        assertTrue(Color.blue(border) > 250 && Color.red(border) < 5)
    }

    @Test
    fun beautyFailuresShowByKind() {
        // A picture without skin: the server finds no face (-14), which the editor tells in a toast.
        val activity = beautyPanel(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        tapStandard(activity)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("No face detected", (ShadowToast.getLatestToast().view as TextView).text)
        assertEquals(null, activity.exportLoadingOverlay)

        // The server's beauty limit (15030) shows the limit dialog.
        runBlocking {
            ObserveBeautyListener.BeautyStateCollector(activity).emit(CutoutResult.Error(ElleRexException(15030, "limit")))
        }
        idleUntil { activity.supportFragmentManager.fragments.any { it is SingleButtonConfirmDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SingleButtonConfirmDialog>().single()
        assertEquals(activity.getString(com.melvovan.drararix.lib.base.R.string.key_beauty_limit_tips),
            dialog.requireArguments().getString("message"))
    }
}
