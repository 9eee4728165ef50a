/*
 * Runs DesignerViewModel's image generation against the local server and checks that the size of
 * the resulting picture matches the asked aspect ratio.
 */
package app.designer

import android.graphics.BitmapFactory
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.batch.TemplateItem
import kotlinx.coroutines.launch
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.CutoutResult
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DesignerViewModelTest {
    @Test
    fun generationGivesThePictureOfTheAskedRatio() {
        LocalServer.start()
        val vm = DesignerViewModel()
        val states = mutableListOf<CutoutResult<*>>()
        vm.viewModelScope.launch { vm.generateFlow.collect { states += it } }
        vm.startGenerateImage(6, "a red chair", "16:9", "normal", emptyList())
        // Idles the main looper for up to 200 rounds of 50 ms, about ten seconds, and stops once
        // more than two states have arrived and the last one is back to Idle.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.size > 2 && states.last() is CutoutResult.Idle) break
            Thread.sleep(50)
        }
        val item = (states.first { it is CutoutResult.Success } as CutoutResult.Success<*>).data as TemplateItem
        val bitmap = URL(item.images!![0].url).openStream().use { BitmapFactory.decodeStream(it) }
        // 1024 by 576 reduces to 16:9, the ratio passed to startGenerateImage.
        assertEquals(listOf(1024, 576), listOf(bitmap.width, bitmap.height))
    }
}
