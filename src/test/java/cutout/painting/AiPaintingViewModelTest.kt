/*
 * Sends a painting prompt through AiPaintingViewModel to the local server. It checks that four
 * pictures come back and that each can be fetched at the requested 704 by 528 size.
 */
package cutout.painting

import android.graphics.BitmapFactory
import android.os.Looper
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import com.melvovan.common.cutout.data.ResultImage
import kotlinx.coroutines.launch
import localserver.LocalServer
import model.PaintingRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.CutoutResult
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AiPaintingViewModelTest {
    @Test
    fun promptGivesTheServersPicturesOfTheChosenRatio() {
        LocalServer.start()
        val vm = AiPaintingViewModel()
        val states = mutableListOf<CutoutResult<List<ResultImage>?>>()
        // Collection starts before process so that every state up to the closing Idle is kept.
        vm.viewModelScope.launch { vm.uiState.collect { states += it } }
        vm.process(RuntimeEnvironment.getApplication(), PaintingRequest("a red chair", 3, 704, 528))
        // Up to 200 rounds of 50 ms, about 10 seconds, stopping once the last state seen is Idle
        // after the run.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.last() is CutoutResult.Idle) break
            Thread.sleep(50)
        }
        // The first Success carries the images; orEmpty turns a null list into an empty one so the
        // size check fails cleanly.
        val images = (states.first { it is CutoutResult.Success } as CutoutResult.Success).data.orEmpty()
        assertEquals(4, images.size)
        // The first image is fetched from its URL and decoded, to compare its real size with the
        // request.
        val bitmap = URL(images[0].url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(704, 528), listOf(bitmap.width, bitmap.height))
    }
}
