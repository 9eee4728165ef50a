/*
 * Tests the face-swap job CutoutSdk.raldeRa against the local server. The picture helper writes a
 * 200x200 white PNG, optionally with a coloured square, to the cache directory. history reads the
 * first page of ImageHistoryPagingSource for function 14. A picture with the square yields a URL
 * that appears exactly once in that history, and ImageHistoryViewModel.deleteImages then removes
 * it. A plain white picture makes raldeRa throw CutoutException with code -1003.
 */
package raldera

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import app.api.TaskApiClient
import app.cutout2.CutoutException
import app.raldera.ImageHistoryViewModel
import com.melvovan.common.cutout.data.ImageHistoryData
import cutout.CutoutSdk
import cutout.paging.ImageHistoryPagingSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.CutoutResult
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AiRaldeRaJobTest {
    // A white picture, with a skin-toned square in it when withFace.
    private fun picture(withFace: Boolean): Uri {
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 200) for (x in 0 until 200) {
            // The square covers x 60..139 and y 40..159, which is 80x120 pixels.
            image.setRGB(x, y, if (withFace && x in 60..139 && y in 40..159) 0xE0AC69 else 0xFFFFFF)
        }
        // The file name differs by withFace, so the two pictures never share a file.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "face-$withFace.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    /**
     * The load suspends, hence runBlocking. A result other than a Page fails the cast.
     */
    private fun history(): List<ImageHistoryData> = runBlocking {
        val page = ImageHistoryPagingSource(14, TaskApiClient())
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        (page as PagingSource.LoadResult.Page).data
    }

    @Test
    fun swappedFaceIsListedInTheHistoryUntilDeleted() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        val url = runBlocking { CutoutSdk.getInstance().raldeRa(app, picture(true), 0, null, "swap-1") }

        val made = history().filter { it.imageUrl == url }
        assertEquals(1, made.size)
        val vm = ImageHistoryViewModel(14)
        val states = mutableListOf<CutoutResult<Boolean>>()
        // The collector is launched before deleteImages, so it records the states that the delete
        // emits.
        vm.viewModelScope.launch { vm.deleteState.collect { states += it } }
        vm.deleteImages(14, made)
        // Up to 200 rounds, each idling the main looper and then sleeping 50 ms, so about 10 s.
        // The loop stops early on an Error state or once the URL has left the history.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.any { it is CutoutResult.Error } || history().none { it.imageUrl == url }) break
            Thread.sleep(50)
        }
        // states.toString() is the failure message, so a failing run shows every state collected.
        assertTrue(states.toString(), states.none { it is CutoutResult.Error })
        assertTrue(history().none { it.imageUrl == url })
    }

    @Test
    fun pictureWithoutFaceFailsTheTask() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        val e = assertThrows(CutoutException::class.java) {
            runBlocking { CutoutSdk.getInstance().raldeRa(app, picture(false), 0, null, "swap-1") }
        }
        assertEquals(-1003, e.errorCode)
    }
}
