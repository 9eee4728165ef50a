package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.graphics.BitmapFactory
import app.cutout.callbacks.LayerItemTouchCallback
import app.cutout.enhance.SaveImageSheet
import app.cutout.watermark.CutoutColorFragment
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import cutout.dialog.CutoutTextInputSheet
import cutout.dialog.TextOutlineSheet
import cutout.dialog.TextShadowSheet
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutActivityTest {

    @Test
    fun faceCutoutLandsAsLayerTransparentOutsideTheServerMask() {
        LocalServer.start()
        // A skin-toned square on blue: the server's face mask is the ellipse inside the square.
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.BLUE)
            drawRect(8f, 8f, 24f, 24f, Paint().apply { color = Color.rgb(224, 172, 138) })
        }
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "face.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, CutoutActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(file))
            .putExtra("key_cutout_from", 16)

        val activity = Robolectric.buildActivity(CutoutActivity::class.java, intent).setup().get()
        val transformView = activity.binding.transformView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (transformView.cutoutLayer != null) break
            Thread.sleep(50)
        }

        // The layer is the mask's box within the square: the ellipse's middle keeps the skin colour,
        // the box's corners, outside the ellipse, are transparent.
        val face = transformView.cutoutLayer!!.layerBitmap
        assertTrue(face.width <= 16 && face.height <= 16)
        assertEquals(Color.rgb(224, 172, 138), face.getPixel(face.width / 2, face.height / 2))
        assertEquals(0, Color.alpha(face.getPixel(0, 0)))
        assertEquals(null, activity.loadingView)
    }

    @Test
    fun keptPictureTakesThePickedBackgroundColourAndIsSavedToTheGallery() {
        LocalServer.start()
        val activity = openWithKeptPicture()
        val transformView = activity.binding.transformView

        // The main menu's first item is the background panel; its colour page lists the colours.
        activity.binding.mainMenuRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val colors = waitFor { activity.backgroundFragment.childFragmentManager.fragments
            .filterIsInstance<CutoutColorFragment>().firstOrNull()?.takeIf { it.colorAdapter.itemCount > 3 } }
        idle()
        val color = colors.colorAdapter.colors[2].color
        colors.binding!!.colorRecycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { transformView.getBackgroundColorStr()?.takeIf { Color.parseColor(it) == color } }


        // The picture's blue half stays, its transparent half shows the picked colour.
        val saved = saveToGallery(activity)
        assertEquals(Color.BLUE, saved.getPixel(saved.width / 4, saved.height / 2))
        assertEquals(color, saved.getPixel(saved.width * 3 / 4, saved.height / 2))
    }

    @Test
    fun aLayerDraggedDownTheListMovesUnderTheNextOneOnTheCanvas() {
        LocalServer.start()
        val activity = openWithKeptPicture()
        val transformView = activity.binding.transformView
        val sticker = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        transformView.addLayer(CutoutLayer("sticker", "cutout", sticker, "Cutout", 8, 8))
        activity.binding.layersMenuLayout.performClick()
        idle()
        val recycler = activity.binding.layersRecycler
        val picture = transformView.layers.first { it.layer.layerType == "image" }.layer.layerId

        // The list is top first: the sticker's row is dragged onto the picture's row below it.
        LayerItemTouchCallback(activity).onMove(
            recycler, recycler.findViewHolderForAdapterPosition(0)!!, recycler.findViewHolderForAdapterPosition(1)!!
        )

        assertEquals(listOf("sticker", picture), transformView.layers.map { it.layer.layerId })
        assertEquals(listOf(picture, "sticker"), activity.layersAdapter.layers.map { it.layerId }.take(2))
    }

    @Test
    fun typedTextInAPickedColourBecomesATextLayerThatTheSavedPictureShows() {
        LocalServer.start()
        val activity = openWithKeptPicture(800)
        val transformView = activity.binding.transformView

        // The main menu's fourth item is Text: its sheet takes the typed text and a tapped colour.
        activity.binding.mainMenuRecycler.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val sheet = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CutoutTextInputSheet>()
            .firstOrNull()?.takeIf { it.binding?.colorRecycler?.findViewHolderForAdapterPosition(4) != null } }
        val binding = sheet.binding!!
        binding.textEdit.setText("Hi")
        val red = sheet.colorAdapter.colors[4]
        binding.colorRecycler.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        binding.doneIv.performClick()

        val text = waitFor { transformView.layers.lastOrNull()?.layer?.takeIf { it.layerType == "text" } }
        assertEquals("Hi", text.textInfo?.text)
        assertEquals(red, text.textInfo?.textColor)

        // The text layer picked in the layer list opens the text menu; its Outline (5th) and Shadow
        // (6th) sheets give the layer their defaults, the outline at the full width of its slider.
        activity.binding.layersMenuLayout.performClick()
        idle()
        activity.binding.layersRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val menu = waitFor { activity.menuHelper.textMenuFragment.binding?.menuRecycler?.takeIf { it.isShown } }
        menu.scrollToPosition(5)
        idle()
        menu.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val outline = waitFor { activity.supportFragmentManager.findFragmentByTag("text_outline") as? TextOutlineSheet }
        val slider = waitFor { outline.binding?.widthProgressView }
        slider.valueChangeListener!!.onItemAction(100, slider, 2)
        outline.binding!!.confirmIv.performClick()
        menu.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val shadow = waitFor { activity.supportFragmentManager.findFragmentByTag("text_shadow") as? TextShadowSheet }
        waitFor { shadow.binding }.confirmIv.performClick()
        // The editor's buttons drop a tap that comes within 800 ms of the last one (the layer list's).
        Thread.sleep(800)
        assertEquals(true, text.textInfo?.textOutline?.enable)
        assertEquals(true, text.textInfo?.textShadow?.enabled)

        val saved = saveToGallery(activity)
        val pixels = IntArray(saved.width * saved.height)
        saved.getPixels(pixels, 0, saved.width, 0, 0, saved.width, saved.height)
        assertTrue(pixels.any { it == red })
        // The outline's blue rings the glyphs; over the transparent right half the shadow leaves
        // half-transparent black beyond them.
        assertTrue(pixels.any { Color.red(it) < 16 && Color.green(it) in 100..132 && Color.blue(it) > 240 })
        val right = pixels.filterIndexed { i, _ -> i % saved.width > saved.width / 2 }
        assertTrue(right.any { Color.alpha(it) in 10..200 && Color.red(it) < 40 && Color.green(it) < 40 })
    }

    /**
     * Opens the editor as "Photo editor" does with a picture whose left half is blue and right half
     * transparent, width by half as high, and keeps the picture as it is on the loading overlay.
     */
    private fun openWithKeptPicture(width: Int = 40): CutoutActivity {
        val bitmap = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawRect(0f, 0f, width / 2f, width / 2f, Paint().apply { color = Color.BLUE })
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "half.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, CutoutActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(file))
            .putExtra("key_cutout_from", 0)
        val activity = Robolectric.buildActivity(CutoutActivity::class.java, intent).setup().get()
        idle()
        activity.loadingView!!.binding.confirmIv.performClick()
        waitFor { activity.binding.transformView.layers.firstOrNull { it.layer.layerType == "image" } }
        return activity
    }

    /**
     * Taps save and answers the picture that the save sheet writes to the gallery.
     */
    private fun saveToGallery(activity: CutoutActivity): Bitmap {
        val resolver = shadowOf(activity.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val row = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(row, written)
        activity.binding.saveIv.performClick()
        waitFor { (activity.supportFragmentManager.fragments.filterIsInstance<SaveImageSheet>().firstOrNull()
            ?.selectedUris)?.takeIf { it.isNotEmpty() } }
        return BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun <T> waitFor(value: () -> T?): T {
        for (i in 0 until 100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
