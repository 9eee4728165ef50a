/*
 * Checks the AI extender end to end against the local server. A 40x20 picture, red on the left and
 * blue on the right, is set to a 1:1 ratio and handed by generate to the background preview
 * screen. That screen saves a 40x40 picture whose new border continues the picture's edges. Order
 * matters: the user info reply must supply the free expands before the screen opens, and the
 * gallery provider is set up before saving. The preview activity is built from the very intent the
 * extender started.
 */
package com.melvovan.drararix.module.cutout.ui.extender

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import app.cutout.extender.RatioSelectHandler
import app.user.FreeTrialManager
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import crop.ExtenderRatioItem
import java.io.File
import layers.SaveState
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
import start.GalleryProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AIExtenderActivityTest {

    @Test
    fun aPictureIsExpandedToTheChosenRatioAndSaved() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Behind the login gate: the anonymous user that the app makes, with a new user's free expands.
        UserManager.getInstance().requestUserInfo()
        // The wait for three free expands shows that the user info reply has reached
        // FreeTrialManager.
        idleUntil { FreeTrialManager.getInstance().freeTrialInfo?.expandTrailFreeNum == 3 }
        // Registers the gallery provider under MediaStore's authority so the preview's save writes
        // into it.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // Red on the left, blue on the right.
        val picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // Paints the left 20 of the 40 columns red over the blue fill.
        Canvas(picture).drawRect(0f, 0f, 20f, 20f, Paint().apply { color = Color.RED })
        val file = File(app.cacheDir, "wide.png")
        // Saved as PNG so the screen reads back exact pixels; PNG ignores the quality value of
        // 100.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, AIExtenderActivity::class.java).putExtra("key_image_uri", Uri.fromFile(file))
        val activity = Robolectric.buildActivity(AIExtenderActivity::class.java, intent).setup().get()
        val canvasView = activity.binding.aiExtenderCanvasView
        // The canvas view loads the picture in the background; sourceBitmap is non-null once it
        // has.
        idleUntil { canvasView.sourceBitmap != null }

        // The free tab with 1:1 makes a 40x40 canvas, which generate may expand to.
        activity.onClick(activity.binding.freeTabTv)
        // Calls the ratio handler directly with a 1:1 item, as a tap on it would. The picture's
        // longer side, 40, then gives both target sides.
        RatioSelectHandler(activity).invoke(ExtenderRatioItem("1:1", 0, 1, 1))
        assertEquals(listOf(40, 40), listOf(activity.targetWidth, activity.targetHeight))
        assertTrue(activity.binding.generateBtn.isEnabled)

        // Generate hands the canvas and the border's mask on to the preview, which makes the picture.
        activity.onClick(activity.binding.generateBtn)
        // nextStartedActivity takes the intent off the shadow's queue, so it is read once and
        // reused to build the preview.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BackgroundImagePreviewActivity::class.java.name, started.component?.className)
        val preview = Robolectric.buildActivity(BackgroundImagePreviewActivity::class.java, started).setup().get()
        // An adapter item reaching state 1 is taken as the generated picture being ready to save.
        idleUntil { preview.pictureAdapter.items.any { it.state == 1 } }

        preview.saveCurrentImage()
        idleUntil { preview.viewModel.saveState.value is SaveState.Success }
        // SaveState.Success carries the saved location as a string, parsed into a uri and read
        // back through the content resolver.
        val uri = Uri.parse((preview.viewModel.saveState.value as SaveState.Success).path)
        val result = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(40, 40), listOf(result.width, result.height))
        // The border repeats the picture's edge: red above the left half, blue below the right.
        assertTrue(Color.red(result.getPixel(0, 0)) > 200 && Color.blue(result.getPixel(0, 0)) < 60)
        assertTrue(Color.blue(result.getPixel(39, 39)) > 200 && Color.red(result.getPixel(39, 39)) < 60)
    }
}
