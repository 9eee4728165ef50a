package com.melvovan.drararix.module.cutout.ui.cutout

import account.password.FunctionGuideBottomSheet
import ai.edit.prompt.TorteTroPromptDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ai.dialog.SingleButtonConfirmDialog
import app.cutout.callbacks.ObserveEnhanceListener
import app.cutout.enhance3.PhotoEnhanceLayout
import app.cutout.layout.CutoutImageFilterLayout
import app.cutout.layout.CutoutImageRetouchLayout
import app.photowall.PhotoWallSheet
import app.vip.VipManager
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.lib.base.view.ShadowLayout
import com.melvovan.drararix.module.cutout.ui.resize.logIn
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import result.CutoutResult

/**
 * The panels of a picture layer's menu, opened as a user does: the layer selected, its menu item
 * tapped, the panel's choice and done.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerPanelsTest {

    @Test
    fun menuLayoutBorderShowsOverItsGradient() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.melvovan.drararix.lib.base.R.attr.shadowBgColor, "#FFFFFFFF")
            .addAttribute(com.melvovan.drararix.lib.base.R.attr.shadowBgEndColor, "#FF00FF00")
            .addAttribute(com.melvovan.drararix.lib.base.R.attr.shadowBorderColor, "#FFFF0000")
            .addAttribute(com.melvovan.drararix.lib.base.R.attr.shadowBorderWidth, "4px").build()
        val layout = ShadowLayout(RuntimeEnvironment.getApplication(), attrs)
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 100, 40)
        val bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(bitmap))
        // The 4px border lies inside the left edge, over the gradient.
        assertEquals(listOf(Color.RED, Color.RED), listOf(bitmap.getPixel(1, 20), bitmap.getPixel(3, 20)))
    }

    @Test
    fun cropToOneToOneKeepsTheMiddleSquareOfTheLayerOnTheCanvas() {
        LocalServer.start()
        val activity = openWithLayerMenu()
        val transformView = activity.binding.transformView
        tapMenuItem(activity.binding.menuRecycler, "Crop")
        val controller = waitFor { activity.cropController?.takeIf { it.cropBitmap != null } }
        tapMenuItem(activity.cropFragment.view!!.findViewById(com.melvovan.drararix.module.cutout.R.id.recycler), "1:1")
        activity.cropFragment.view!!.findViewById<View>(com.melvovan.drararix.module.cutout.R.id.confirmIv)
            .performClick()

        val layer = waitFor { transformView.currentLayer?.takeIf { it.layerBitmap.width == 20 } }
        assertEquals(20, layer.layerBitmap.height)
        waitFor { controller.binding.root.parent?.let { null } ?: true }
        assertEquals(null, activity.cropController)
        // The saved picture keeps the middle square where it stood; its sides are cut away.
        val saved = transformView.exportBitmap(40, false)!!
        assertEquals(0, Color.alpha(saved.getPixel(4, 10)))
        assertEquals(Color.RED, saved.getPixel(20, 10))
    }

    @Test
    fun replacePutsThePickedPictureCutOutInTheLayersPlace() {
        LocalServer.start()
        val activity = openWithLayerMenu()
        val layerId = activity.binding.transformView.currentLayer!!.layerId
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        tapMenuItem(activity.binding.menuRecycler, "Replace")
        val sheet = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<PhotoWallSheet>().firstOrNull()
        }
        sheet.deliverImage(pictureUri(bandPicture(), "band"))

        // The server keeps the white band of the picked picture; the layer keeps its id.
        val layer = waitFor { activity.binding.transformView.currentLayer?.takeIf { it.layerType == "cutout" } }
        assertEquals(layerId, layer.layerId)
        assertEquals(Color.WHITE, layer.layerBitmap.getPixel(layer.layerBitmap.width / 2, 10))
    }

    @Test
    fun cutOutLeavesOnlyTheSubjectOfTheLayersOwnPicture() {
        LocalServer.start()
        val activity = openWithLayerMenu(bandPicture())
        val transformView = activity.binding.transformView
        val layerId = transformView.currentLayer!!.layerId
        tapMenuItem(activity.binding.menuRecycler, "Cut out")

        val layer = waitFor { transformView.currentLayer?.takeIf { it.layerType == "cutout" } }
        assertEquals(layerId, layer.layerId)
        // The black sides are cut away from the saved picture; the white band stays.
        val saved = transformView.exportBitmap(40, false)!!
        assertEquals(0, Color.alpha(saved.getPixel(4, 10)))
        assertEquals(Color.WHITE, saved.getPixel(20, 10))
    }

    @Test
    fun rotateAndFlipTurnTheLayerOnTheCanvasOneUndoStepEach() {
        LocalServer.start()
        // Red on the left half, blue on the right.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        Canvas(bitmap).drawRect(20f, 0f, 40f, 20f, android.graphics.Paint().apply { color = Color.BLUE })
        val activity = openWithLayerMenu(bitmap)
        val transformView = activity.binding.transformView
        tapMenuItem(activity.binding.menuRecycler, "Rotate")
        val panel = waitFor { activity.rotateFragment.view }
        val steps = transformView.undoRecords.size

        panel.findViewById<View>(com.melvovan.drararix.module.cutout.R.id.flipHorizontalTv).performClick()
        waitFor { transformView.undoRecords.size.takeIf { it == steps + 1 } }
        assertEquals(Color.BLUE, transformView.exportBitmap(40, false)!!.getPixel(4, 10))

        // Turned a quarter to the left, the 40x20 picture stands 20 wide in the middle.
        panel.findViewById<View>(com.melvovan.drararix.module.cutout.R.id.rotateLeftTv).performClick()
        waitFor { transformView.undoRecords.size.takeIf { it == steps + 2 } }
        val turned = transformView.exportBitmap(40, false)!!
        assertEquals(0, Color.alpha(turned.getPixel(4, 10)))
        assertEquals(255, Color.alpha(turned.getPixel(20, 10)))

        transformView.undo()
        idle()
        assertEquals(Color.BLUE, transformView.exportBitmap(40, false)!!.getPixel(4, 10))
    }

    @Test
    fun lightenLiftsTheDarkPictureAndOriginalGivesItBack() {
        LocalServer.start()
        val dark = Color.rgb(48, 48, 48)
        val picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(dark) }
        val activity = openWithLayerMenu(picture)
        val transformView = activity.binding.transformView
        tapMenuItem(activity.binding.menuRecycler, "Lighten")

        val lit = waitFor { transformView.currentLayer?.takeIf { it.isLightOn } }
        assertTrue(Color.red(lit.layerBitmap.getPixel(20, 10)) > 48)
        waitFor { activity.lightenFragment.view }
            .findViewById<View>(com.melvovan.drararix.module.cutout.R.id.lightenOffRb).performClick()
        val original = waitFor { transformView.currentLayer?.takeIf { !it.isLightOn } }
        assertEquals(dark, original.layerBitmap.getPixel(20, 10))
    }

    @Test
    fun outlineOfACutOutLayerDrawsAroundItInTheSavedPicture() {
        LocalServer.start()
        // A white disc on black: the server's cutout keeps the disc, transparent in its box's corners.
        val disc = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        Canvas(disc).apply {
            drawColor(Color.BLACK)
            drawCircle(20f, 10f, 8f, android.graphics.Paint().apply { color = Color.WHITE })
        }
        val activity = open(disc, 1)
        val transformView = activity.binding.transformView
        val layer = waitFor { transformView.layers.firstOrNull { it.layer.layerType == "cutout" } }
        transformView.selectLayer(layer.layer)
        idle()
        tapMenuItem(activity.binding.menuRecycler, "Outline")

        // The sheet turns the outline on in blue; the saved picture shows it around the disc.
        waitFor { layer.outlineBitmap }
        assertEquals(true, layer.layer.outlineInfo?.enable)
        val saved = transformView.exportBitmap(40, false)!!
        assertTrue((0 until 40 * 20).map { saved.getPixel(it % 40, it / 40) }.any { Color.blue(it) > Color.red(it) })
    }

    @Test
    fun refineEraseStrokeAndDoneLeaveThosePixelsOfTheLayerTransparent() {
        LocalServer.start()
        val activity = open(bandPicture(), 1)
        val transformView = activity.binding.transformView
        val band = waitFor { transformView.layers.firstOrNull { it.layer.layerType == "cutout" } }.layer
        transformView.selectLayer(band)
        idle()
        tapMenuItem(activity.binding.menuRecycler, "Refine")
        val sheet = waitFor { activity.manualCutoutSheet?.takeIf { it.getBinding().manualCutoutView.cutoutBitmap != null } }

        // Erase is chosen when the panel opens: a finger drawn across the middle of the brush view.
        drawAcross(sheet.getBinding().manualCutoutView)
        sheet.getBinding().confirmTv.performClick()

        // The band's middle column is cut through where the finger went; its bottom stays white.
        val refined = waitFor { transformView.currentLayer?.takeIf { it.layerBitmap !== band.layerBitmap } }
        val picture = refined.layerBitmap
        val middle = (20 - refined.layerX).toInt()
        assertTrue((0 until picture.height).any { Color.alpha(picture.getPixel(middle, it)) == 0 })
        assertEquals(255, Color.alpha(picture.getPixel(middle, picture.height - 1)))
        waitFor { activity.manualCutoutSheet?.let { null } ?: true }
    }

    @Test
    fun refineInvertKeepsWhatTheMaskRemovedAndRemovesWhatItKept() {
        val view = NewManualCutoutView(RuntimeEnvironment.getApplication())
        val picture = bandPicture()
        // The mask keeps the white band, x 10 to 30.
        val mask = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        Canvas(mask).drawRect(10f, 0f, 30f, 20f, android.graphics.Paint().apply { color = Color.BLACK })
        view.setImageBitmap(picture)
        view.setBitmaps(picture, mask)

        view.invert()

        val inverted = view.cutoutBitmap!!
        assertEquals(255, Color.alpha(inverted.getPixel(2, 10)))
        assertEquals(0, Color.alpha(inverted.getPixel(20, 10)))
    }

    @Test
    fun brighterSliderAndDoneGiveTheLayerABrighterPicture() {
        LocalServer.start()
        val activity = openWithLayerMenu()
        tapMenuItem(activity.binding.menuRecycler, "Adjust")
        val panel = activity.activeDialog as CutoutImageFilterLayout
        val preview = panel.binding.glSurfaceView
        waitFor { previewColor(preview).takeIf { it == Color.RED } }
        // Brightness, the first item, slid three quarters of the way: its value goes over 0.5.
        val slider = panel.binding.sliderView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.width * 0.75f, 1f, 0))
        }
        idle()
        assertTrue(Color.green(previewColor(preview)) > 0)
        panel.binding.confirmIv.performClick()

        val layer = waitFor { activity.binding.transformView.currentLayer?.takeIf { it.filterInfo != FilterInfo() } }
        assertTrue(layer.filterInfo.brightness > 0.5f)
        val pixel = layer.layerBitmap.getPixel(20, 10)
        assertEquals(255, Color.red(pixel))
        assertTrue(Color.green(pixel) > 0 && Color.green(pixel) == Color.blue(pixel))
        assertEquals(null, activity.activeDialog)
    }

    @Test
    fun aiEditPromptGivesTheLayerTheServersEditedPictureAtItsSize() {
        LocalServer.start()
        // Behind the edit's gate: the 3 AI points that the default model costs.
        setVipInfo("{\"candy\":3}")
        val activity = openWithLayerMenu()
        tapMenuItem(activity.binding.menuRecycler, "AI edit")
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TorteTroPromptDialog>().single()
        sheet.binding!!.promptEdit.setText("a blue sea")
        sheet.binding!!.generateBtn.performClick()

        // The server's picture is the prompt's colour around the layer's picture, scaled to the layer.
        val layer = waitFor { activity.binding.transformView.currentLayer?.takeIf { it.retouchImageCachePath != null } }
        assertEquals(listOf(40, 20), listOf(layer.layerBitmap.width, layer.layerBitmap.height))
        assertEquals(Color.BLACK or ("a blue sea".hashCode() and 0xFFFFFF), layer.layerBitmap.getPixel(1, 1))
        val middle = layer.layerBitmap.getPixel(20, 10)
        assertTrue(Color.red(middle) > 250 && Color.green(middle) < 5)
    }

    @Test
    fun enhanceShowsTheServersEnhancedPictureAndConfirmGivesItToTheLayer() {
        LocalServer.start()
        // Behind the enhance's gate: the subscription.
        setVipInfo("{\"status\":1}")
        val activity = openWithLayerMenu()
        tapMenuItem(activity.binding.menuRecycler, "Enhance")
        val original = activity.binding.transformView.currentLayer!!.layerBitmap
        val panel = waitFor { activity.activeDialog as? PhotoEnhanceLayout }
        // The panel shows the server's enhanced picture, twice the layer's size, over the layer's picture.
        val shown = panel.binding.enhanceView.getCurrentImageInfo()!!
        val sizes = listOf(shown.bitmap!!.width, shown.bitmap!!.height, shown.originBitmap!!.width)
        assertEquals(listOf(80, 40, 40), sizes)
        panel.binding.confirmTv.performClick()

        // The layer takes it at its own size, keeping its place on the canvas.
        val layer = waitFor { activity.binding.transformView.currentLayer?.takeIf { it.layerBitmap !== original } }
        assertEquals(listOf(40, 20), listOf(layer.layerBitmap.width, layer.layerBitmap.height))
        val middle = layer.layerBitmap.getPixel(20, 10)
        assertTrue(Color.red(middle) > 250 && Color.green(middle) < 5)
        waitFor { true.takeIf { activity.activeDialog == null } }
    }

    @Test
    fun enhanceFailureWithoutThePanelHidesTheTipAndShowsTheErrorDialog() {
        val activity = openWithLayerMenu()
        val collector = ObserveEnhanceListener.EnhanceStateCollector(activity)
        // The task starts: the in-painting tip covers the editor.
        runBlocking { collector.emit(CutoutResult.RetouchLoading(null)) }
        assertTrue(activity.exportLoadingOverlay != null)
        // It fails: the tip goes and the AI error dialog tells it.
        runBlocking { collector.emit(CutoutResult.Error(Exception("enhance"))) }
        waitFor { true.takeIf { activity.exportLoadingOverlay == null } }
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<SingleButtonConfirmDialog>().singleOrNull() }
        assertEquals(activity.getString(com.melvovan.drararix.lib.base.R.string.key_ai_painting_error),
            dialog.requireArguments().getString("message"))
    }

    @Test
    fun beautyOpensTheBeautyPanelOnlyBehindTheQuota() {
        LocalServer.start()
        VipManager.getInstance().vipInfo = null
        val activity = openWithLayerMenu()
        tapMenuItem(activity.binding.menuRecycler, "Beauty")
        // A new user meets the beauty function's guide and the layer stays as it is.
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<FunctionGuideBottomSheet>().single()
        assertEquals(19, guide.functionType)
        idle()
        assertEquals(null, activity.binding.transformView.currentLayer?.retouchImageCachePath)

        setVipInfo("{\"status\":1}")
        guide.dismiss()
        tapMenuItem(activity.binding.menuRecycler, "Beauty")
        // Behind it the beauty panel opens over the editor with the layer's picture (BeautyEditorTest runs it).
        waitFor { activity.cutoutBeautyLayout?.cacheInfoMap?.get(-1) }
    }

    @Test
    fun removePaintedOverMarkFillsItFromAroundAndDoneGivesTheLayerTheResult() {
        LocalServer.start()
        // Behind the remove panel's gate: a VIP paints and removes without free tries.
        setVipInfo("{\"status\":1}")
        val marked = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            Canvas(this).drawRect(16f, 9f, 24f, 11f, android.graphics.Paint().apply { color = Color.BLUE })
        }
        val activity = openWithLayerMenu(marked)
        tapMenuItem(activity.binding.menuRecycler, "Remove")
        val panel = activity.activeDialog as CutoutImageRetouchLayout
        val fixImageView = panel.binding.fixImageView
        waitFor { fixImageView.originBitmap }

        // A finger drawn across the middle of the picture, over the blue mark, then remove.
        drawAcross(fixImageView)
        panel.binding.processBtn.getChildAt(0).performClick()
        val removed = waitFor { fixImageView.resultBitmap }
        assertEquals(Color.RED, removed.getPixel(20, 10))
        val steps = activity.binding.transformView.undoRecords.size
        panel.binding.confirmIv.performClick()

        // The layer takes the picture with the mark filled from the red around it, as one undo step.
        val layer = waitFor { activity.binding.transformView.currentLayer?.takeIf { it.retouchImageCachePath != null } }
        assertEquals(Color.RED, layer.layerBitmap.getPixel(20, 10))
        assertEquals(null, activity.activeDialog)
        waitFor { activity.binding.transformView.undoRecords.size.takeIf { it == steps + 1 } }
    }

    @Test
    fun removeFullPictureTakesOutAThinMarkWithoutPainting() {
        // Behind the full-picture mode's gates: a logged-in VIP. Its task finds the 2-pixel mark.
        val panel = removeMarkIn(2, "{\"status\":1}") { it.binding.fullscreenRetouchTv }
        assertTrue(panel.binding.fixImageView.filterEnabled)
    }

    @Test
    fun removeAiTemplateTakesOutTheThickerMarkTheTemplateNames() {
        // Behind the AI mode's gates: a logged-in VIP with the 5 points an AI removal costs. The first
        // template (text) goes to the AI remove task, which finds the 4-pixel mark.
        removeMarkIn(4, "{\"status\":1,\"quota\":5}") { it.binding.aiRetouchTv }
    }

    /**
     * A logged-in user with that VIP record opens the remove panel on a red picture crossed in the
     * middle by a black band of that thickness, picks the mode's tab and removes: the panel shows the
     * picture red where the band was, and red around it.
     */
    private fun removeMarkIn(
        thickness: Int,
        vip: String,
        tab: (CutoutImageRetouchLayout) -> View
    ): CutoutImageRetouchLayout {
        LocalServer.start()
        logIn()
        val marked = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            val band = android.graphics.Paint().apply { color = Color.BLACK }
            Canvas(this).drawRect(12f, 10f - thickness / 2, 28f, 10f + thickness / 2, band)
        }
        val activity = openWithLayerMenu(marked)
        tapMenuItem(activity.binding.menuRecycler, "Remove")
        val panel = activity.activeDialog as CutoutImageRetouchLayout
        waitFor { panel.binding.fixImageView.originBitmap }
        setVipInfo(vip)
        tab(panel).performClick()
        panel.binding.processBtn.getChildAt(0).performClick()
        val removed = waitFor { panel.binding.fixImageView.resultBitmap }
        assertRed(removed.getPixel(20, 10))
        assertRed(removed.getPixel(20, 2))
        return panel
    }

    /** Red as the picture's own, give or take what its JPEG upload changes. */
    private fun assertRed(color: Int) {
        assertTrue(Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60)
    }

    /** The colour in the middle of the adjust panel's preview as it draws. */
    private fun previewColor(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    /** A white band on black: the server's cutout keeps the band, 20 px wide and the full height. */
    private fun bandPicture(): Bitmap {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.BLACK)
            drawRect(10f, 0f, 30f, 20f, android.graphics.Paint().apply { color = Color.WHITE })
        }
        return bitmap
    }

    /**
     * Opens the editor as "Photo editor" does with the picture (a red 40x20 one), keeps it as it
     * is and selects its layer, which opens the layer's menu.
     */
    private fun openWithLayerMenu(
        bitmap: Bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    ): CutoutActivity {
        val activity = open(bitmap, 0)
        activity.loadingView!!.binding.confirmIv.performClick()
        val picture = waitFor { activity.binding.transformView.layers.firstOrNull { it.layer.layerType == "image" } }
        // Adding the picture keeps the first undo step.
        waitFor { activity.binding.transformView.undoRecords.firstOrNull() }
        activity.binding.transformView.selectLayer(picture.layer)
        idle()
        return activity
    }

    /** Opens the editor on the picture with that key_cutout_from. */
    private fun open(bitmap: Bitmap, from: Int): CutoutActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CutoutActivity::class.java)
            .putExtra("key_image_uri", pictureUri(bitmap, "picture$from"))
            .putExtra("key_cutout_from", from)
        val activity = Robolectric.buildActivity(CutoutActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** The picture saved as a PNG file under that name. */
    private fun pictureUri(bitmap: Bitmap, name: String): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Scrolls the menu to the item with that title and taps it. */
    private fun tapMenuItem(recycler: RecyclerView, title: String) {
        for (position in 0 until recycler.adapter!!.itemCount) {
            recycler.scrollToPosition(position)
            idle()
            val holder = recycler.findViewHolderForAdapterPosition(position) ?: continue
            if (texts(holder.itemView).contains(title)) {
                holder.itemView.performClick()
                idle()
                return
            }
        }
        throw AssertionError("no menu item $title")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** A finger drawn across the middle of the view, from a quarter to three quarters of its width. */
internal fun drawAcross(view: View) {
    val time = SystemClock.uptimeMillis()
    val y = view.height / 2f
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
        val event = MotionEvent.obtain(time, time + i * 16L, action, view.width * (i + 1) / 4f, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}

internal fun idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

internal fun <T> waitFor(value: () -> T?): T {
    for (i in 0 until 100) {
        idle()
        value()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}
