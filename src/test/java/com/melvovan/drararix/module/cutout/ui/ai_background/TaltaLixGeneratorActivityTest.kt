package com.melvovan.drararix.module.cutout.ui.ai_background

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import java.io.File
import java.net.URL
import kotlinx.coroutines.launch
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaltaLixGeneratorActivityTest {

    @Test
    fun theSubjectIsCutOutAndPlacedOnTheChosenStylesBackground() {
        LocalServer.start()
        // The free-trial counters that the app fetches through the cutout service: the test starts behind that gate.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TaltaLixGeneratorActivity::class.java).putExtra("key_function", 12)
        val activity = Robolectric.buildActivity(TaltaLixGeneratorActivity::class.java, intent).setup().get()
        val results = mutableListOf<CutoutResult<List<String>>>()
        activity.lifecycleScope.launch { activity.aiViewModel.scenesFlow.collect { results.add(it) } }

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

        activity.binding.generateBtn.findViewById<android.view.View>(
            com.melvovan.drararix.lib.base.R.id.rootLayout
        ).performClick()
        idleUntil { results.any { it is CutoutResult.Success || it is CutoutResult.Error } }

        // Two pictures, each the subject on the style's colour (Marble, D9D4CC, at the top).
        val outcome = results.first { it is CutoutResult.Success || it is CutoutResult.Error }
        val urls = (outcome as? CutoutResult.Success)?.data
        assertEquals(outcome.toString(), 2, urls?.size)
        val picture = URL(urls!![0]).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(Color.rgb(0xD9, 0xD4, 0xCC), picture.getPixel(0, 0))
        assertTrue((0 until picture.width).any { picture.getPixel(it, picture.height / 2) == Color.WHITE })
    }
}
