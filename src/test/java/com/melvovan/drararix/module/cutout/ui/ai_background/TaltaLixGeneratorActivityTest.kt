package com.melvovan.drararix.module.cutout.ui.ai_background

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import com.melvovan.drararix.module.cutout.data.CutoutInfo
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import java.io.File
import java.net.URL
import layers.SaveState
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class TaltaLixGeneratorActivityTest {

    @Test
    fun theSubjectIsCutOutPlacedOnTheChosenStylesBackgroundAndSaved() {
        LocalServer.start()
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // The free-trial counters that the app fetches through the cutout service: the test starts behind that gate.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TaltaLixGeneratorActivity::class.java).putExtra("key_function", 12)
        val activity = Robolectric.buildActivity(TaltaLixGeneratorActivity::class.java, intent).setup().get()

        // The product styles of the server's first category: its first style is chosen.
        idleUntil { activity.templateId != null }
        assertEquals("p-marble", activity.templateId)
        assertEquals(2, activity.sceneAdapterLazy.value.itemCount)

        // A white square on black: the server's cutout keeps the square.
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.BLACK)
            drawRect(8f, 8f, 24f, 24f, Paint().apply { color = Color.WHITE })
        }
        val file = File(app.cacheDir, "subject.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.loadImage(Uri.fromFile(file))
        idleUntil { activity.loadingView == null && activity.binding.generateBtn.isEnabled }

        // Generate hands the subject to the preview, which makes two pictures: the subject on the style's colour
        // (Marble, D9D4CC, at the top).
        activity.binding.generateBtn.findViewById<android.view.View>(
            com.melvovan.drararix.lib.base.R.id.rootLayout
        ).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BackgroundImagePreviewActivity::class.java.name, started?.component?.className)
        val preview = Robolectric.buildActivity(BackgroundImagePreviewActivity::class.java, started).setup().get()
        idleUntil { preview.pictureAdapter.items.count { it.state == 1 } == 2 }
        val picture = URL(preview.pictureAdapter.items[0].imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(Color.rgb(0xD9, 0xD4, 0xCC), picture.getPixel(0, 0))
        assertTrue((0 until picture.width).any { picture.getPixel(it, picture.height / 2) == Color.WHITE })

        // Save writes the picture shown to the gallery.
        preview.binding.saveIv.performClick()
        idleUntil { preview.viewModel.saveState.value is SaveState.Success }
        val uri = Uri.parse((preview.viewModel.saveState.value as SaveState.Success).path)
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // The gallery's copy is compressed: its colours may differ by a step.
        assertEquals(listOf(picture.width, picture.height), listOf(saved.width, saved.height))
        val top = saved.getPixel(0, 0)
        assertTrue(listOf(Color.red(top) - 0xD9, Color.green(top) - 0xD4, Color.blue(top) - 0xCC).all { it in -4..4 })
    }

    @Test
    fun aSubjectTouchesThePicturesEdgeOnlyWhereItsRectMeetsIt() {
        // The generator keeps the subject's own size when it touches an edge of the picture: here a portrait whose
        // subject reaches the bottom edge, and one that lies inside the picture.
        val picture = Rect(0, 0, 300, 400)
        assertTrue(CutoutInfo(picture, Rect(50, 120, 240, 400), 0).isCutoutWelt())
        assertFalse(CutoutInfo(picture, Rect(100, 100, 200, 300), 0).isCutoutWelt())
    }
}
