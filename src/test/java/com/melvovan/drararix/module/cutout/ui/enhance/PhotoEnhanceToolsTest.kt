package com.melvovan.drararix.module.cutout.ui.enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import adapter2.MenuItemBinder
import app.cutout.enhance3.AdjustSliderListener
import app.cutout.enhance3.GlFilterProcessor
import app.filter.BitmapSource
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import app.vip.VipManager
import base.BaseBindingAdapter.Holder
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBinding
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiRetouchBinding
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import com.melvovan.drararix.module.cutout.ui.resize.logIn
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import com.melvovan.drararix.module.cutout.ui.retouch.paintOverSquare
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import java.time.Duration
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEnhanceToolsTest {

    @After
    fun unsubscribe() {
        VipManager.getInstance().vipInfo = null
        FreeTrialManager.getInstance().freeTrialInfo = null
    }

    /** The enhance screen on a 20x10 mid-grey picture, once the picture shows and the model panel is closed. */
    private fun screen(
        bitmap: Bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(128, 128, 128))
        }
    ): PhotoEnhanceActivity {
        LocalServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoEnhanceActivity::class.java)
            .putExtra("key_image_uri", picture("grey.png", bitmap))
            .putExtra("key_function", 2)
        val activity = Robolectric.buildActivity(PhotoEnhanceActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.enhanceView.getCurrentImageInfo() != null }
        activity.navigateBack()
        return activity
    }

    /** Taps the tools row's item with that label: the row's adapter hands the item to its listener. */
    private fun tapTool(activity: PhotoEnhanceActivity, label: String) {
        val row = activity.binding.menuRecycler.adapter as MenuItemBinder
        row.listener(row.items.single { it.title == label })
    }

    private fun steps(activity: PhotoEnhanceActivity) = activity.binding.enhanceView.previewHistory

    @Test
    fun adjustBrightensThePictureAsANewStep() {
        val activity = screen()
        tapTool(activity, "Adjust")
        val panel = activity.adjustLayout!!
        // The panel loads the picture in the background before it shows it.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The first item, brightness, slid three quarters of the way up.
        AdjustSliderListener(panel).onSliderChanged(panel.binding.sliderView, 50, 100)
        panel.binding.confirmIv.performClick()
        idleUntil { steps(activity).size == 2 }

        val adjusted = activity.binding.enhanceView.getCurrentImageInfo()!!.bitmap!!
        assertEquals(2, steps(activity).size)
        assertTrue(Color.red(adjusted.getPixel(5, 5)) > 128)
        assertEquals(null, activity.adjustLayout)
    }

    @Test
    fun filterPutsThePictureThroughThePickedLutAsANewStep() {
        val picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 60)) }
        val activity = screen(picture)
        tapTool(activity, "Filter")
        val panel = activity.filterLayout!!
        // Original and the ten LUTs' previews.
        idleUntil { panel.adapterLazy.value.itemCount == 11 }
        // The second item, A1.
        panel.binding.filterRecycler.getChildAt(1).performClick()
        panel.binding.confirmTv.performClick()
        idleUntil { steps(activity).size == 2 }

        val lut = activity.assets.open("filter/filter_lut_a01.png").use { BitmapFactory.decodeStream(it) }
        val expected = GlFilterProcessor().applyLut(picture, BitmapSource(activity, lut))!!.getPixel(5, 5)
        val filtered = activity.binding.enhanceView.getCurrentImageInfo()!!.bitmap!!
        assertEquals(2, steps(activity).size)
        assertNotEquals(picture.getPixel(5, 5), expected)
        assertEquals(expected, filtered.getPixel(5, 5))
        assertEquals(null, activity.filterLayout)
    }

    @Test
    fun colorizeGivesTheGreyPictureColourAsANewStep() {
        // Colorize is for users with access to feature 0: the test begins behind that gate.
        setVipInfo("{\"status\":1}")
        val activity = screen()
        tapTool(activity, "Colorize")
        // The colorized picture opens in the colorize panel; its confirm makes it the screen's next step.
        idleUntil { activity.colorizedLayout != null }
        assertEquals(1, steps(activity).size)
        activity.colorizedLayout!!.binding.confirmTv.performClick()

        val coloured = activity.binding.enhanceView.getCurrentImageInfo()!!.bitmap!!
        assertEquals(listOf(20, 10), listOf(coloured.width, coloured.height))
        assertEquals(2, steps(activity).size)
        assertNotEquals(Color.red(coloured.getPixel(5, 5)), Color.blue(coloured.getPixel(5, 5)))
        assertEquals(null, activity.colorizedLayout)
    }

    @Test
    fun beautySmoothsTheSkinAsANewStep() {
        // Beauty is for logged-in users with access to feature 0: the test begins behind both gates.
        LocalServer.start()
        logIn()
        // Two skin tones in a checkerboard, which the beauty task smooths.
        val skin = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        for (x in 0 until 20) for (y in 0 until 10) {
            skin.setPixel(x, y, if ((x + y) % 2 == 0) Color.rgb(224, 172, 140) else Color.rgb(200, 150, 120))
        }
        val activity = screen(skin)
        setVipInfo("{\"status\":1}")
        tapTool(activity, "Beauty")
        val panel = activity.beautyLayout!!
        idleUntil { panel.binding.filterRecycler.childCount > 1 }
        // The second option, Standard.
        panel.binding.filterRecycler.getChildAt(1).performClick()
        idleUntil { panel.cacheMap.size == 2 }
        // The third, Immaculate, is made from the panel's picture too, not from Standard's result: the local server's
        // task takes no strengths, so both results are alike.
        panel.binding.filterRecycler.getChildAt(2).performClick()
        idleUntil { panel.cacheMap.size == 3 }
        assertTrue(panel.cacheMap[1]!!.cacheBitmap.sameAs(panel.cacheMap[0]!!.cacheBitmap))
        panel.binding.confirmIv.performClick()
        idleUntil { steps(activity).size == 2 }

        val smoothed = activity.binding.enhanceView.getCurrentImageInfo()!!.bitmap!!
        assertEquals(2, steps(activity).size)
        assertNotEquals(Color.rgb(224, 172, 140), smoothed.getPixel(5, 5))
    }

    @Test
    fun aiRemoveFillsThePaintedSquareAsANewStep() {
        // AI remove is for users with access to feature 0, trial uses or points: the test begins behind that gate.
        setVipInfo("{\"status\":1}")
        // A red square on grey: the user paints over the square.
        val picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        for (y in 12 until 20) for (x in 12 until 20) picture.setPixel(x, y, Color.RED)
        val activity = screen(picture)
        tapTool(activity, "AI remove")
        val fixImageView = activity.aiEraserLayout!!.binding.fixImageView
        shadowOf(Looper.getMainLooper()).idle()

        paintOverSquare(fixImageView)
        activity.aiEraserLayout!!.binding.processBtn.getChildAt(0).performClick()
        idleUntil { fixImageView.resultBitmap != null }
        activity.aiEraserLayout!!.binding.confirmIv.performClick()
        idleUntil { steps(activity).size == 2 }

        val removed = activity.binding.enhanceView.getCurrentImageInfo()!!.bitmap!!
        assertNotEquals(Color.RED, removed.getPixel(16, 16))
        assertEquals(Color.GRAY, removed.getPixel(2, 2))
        idleUntil { activity.aiEraserLayout == null }
        assertEquals(null, activity.aiEraserLayout)
    }

    @Test
    fun aiRemoveWholePictureFillsTheThinMarkAsANewStep() {
        // Behind the whole picture's gates: a logged-in VIP. Its task finds the 2-pixel mark.
        assertRed(removeMarkIn(2, "{\"status\":1}") { it.fullscreenRetouchTv }.getPixel(16, 16))
    }

    @Test
    fun aiRemoveTemplateFillsTheThickerMarkAsANewStep() {
        // Behind the AI templates' gates: a logged-in VIP with the 5 points an AI removal costs; its task finds the
        // 4-pixel mark.
        assertRed(removeMarkIn(4, "{\"status\":1,\"quota\":5}") { it.aiRetouchTv }.getPixel(16, 16))
    }

    /**
     * A logged-in user with that VIP record sends a red picture crossed by a black band of that thickness through
     * the AI eraser panel's mode of that tab and confirms; the screen's picture after it.
     */
    private fun removeMarkIn(thickness: Int, vip: String, tab: (CutoutEnhanceAiEraserLayoutBinding) -> View): Bitmap {
        LocalServer.start()
        logIn()
        setVipInfo(vip)
        val picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        for (x in 8 until 24) for (y in 16 - thickness / 2 until 16 + thickness / 2) picture.setPixel(x, y, Color.BLACK)
        val activity = screen(picture)
        tapTool(activity, "AI remove")
        val panel = activity.aiEraserLayout!!
        tab(panel.binding).performClick()
        panel.binding.processBtn.getChildAt(0).performClick()
        idleUntil { panel.binding.fixImageView.resultBitmap != null }
        panel.binding.confirmIv.performClick()
        idleUntil { steps(activity).size == 2 }
        return activity.binding.enhanceView.getCurrentImageInfo()!!.bitmap!!
    }

    /** Red as the picture's own, give or take what its JPEG upload changes. */
    private fun assertRed(color: Int) {
        assertTrue(Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60)
    }

    @Test
    fun aUserPastTheFreeRemovalsMeetsTheVipPageInsteadOfTheTask() {
        val activity = screen(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) })
        // No free removal left, only the points that let the panel open.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint().apply { autoWatermarkLoginNum = 3 }
        tapTool(activity, "AI remove")
        val panel = activity.aiEraserLayout!!
        shadowOf(Looper.getMainLooper()).idle()

        paintOverSquare(panel.binding.fixImageView)
        panel.binding.processBtn.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(OverseaVipActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(null, panel.binding.fixImageView.resultBitmap)
    }

    @Test
    fun aTappedAiTemplateTakesTheTick() {
        setVipInfo("{\"status\":1}")
        val activity = screen()
        tapTool(activity, "AI remove")
        val panel = activity.aiEraserLayout!!
        panel.binding.aiRetouchTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = panel.binding.aiRetouchRecyclerView
        @Suppress("UNCHECKED_CAST")
        fun row(position: Int) =
            (list.findViewHolderForAdapterPosition(position) as Holder<CutoutItemAiRetouchBinding>).binding

        // The second template, passers-by.
        row(1).templateView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("4", panel.styleItem?.templateId)
        assertTrue(row(1).checkedIv.isVisible)
        assertFalse(row(0).checkedIv.isVisible)
    }
}
