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
import cutout.aiHairFlow
import cutout.paging.ImageHistoryPagingSource
import kotlinx.coroutines.flow.first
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
import kotlin.math.abs

@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AiRaldeRaJobTest {
    // A white picture, with a skin-toned square in it when withFace.
    private fun picture(withFace: Boolean): Uri {
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 200) for (x in 0 until 200) {
            image.setRGB(x, y, if (withFace && x in 60..139 && y in 40..159) 0xE0AC69 else 0xFFFFFF)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "face-$withFace.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    private fun history(): List<ImageHistoryData> = runBlocking {
        val page = ImageHistoryPagingSource(14, TaskApiClient())
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        (page as PagingSource.LoadResult.Page).data
    }

    // The server's picture: the template's colour around the face, drawn into the template's face oval.
    private fun assertFaceInTemplate(url: String, templateColour: Int) {
        val result = ImageIO.read(java.net.URL(url))
        assertEquals(listOf(360, 480), listOf(result.width, result.height))
        assertEquals(templateColour, result.getRGB(10, 10) and 0xFFFFFF)
        // The upload is re-encoded, so the face keeps its colour within a few levels per channel.
        val face = result.getRGB(180, 180)
        assertTrue(listOf(16, 8, 0).all { abs((face shr it and 255) - (0xE0AC69 shr it and 255)) <= 4 })
    }

    @Test
    fun swappedFaceIsListedInTheHistoryUntilDeleted() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        val url = runBlocking { CutoutSdk.getInstance().raldeRa(app, picture(true), 0, null, "swap-1") }

        assertFaceInTemplate(url, 0xC62828)

        val made = history().filter { it.imageUrl == url }
        assertEquals(1, made.size)
        val vm = ImageHistoryViewModel(14)
        val states = mutableListOf<CutoutResult<Boolean>>()
        vm.viewModelScope.launch { vm.deleteState.collect { states += it } }
        vm.deleteImages(14, made)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.any { it is CutoutResult.Error } || history().none { it.imageUrl == url }) break
            Thread.sleep(50)
        }
        assertTrue(states.toString(), states.none { it is CutoutResult.Error })
        assertTrue(history().none { it.imageUrl == url })
    }

    @Test
    fun hairStyleIsDrawnAroundTheFace() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        val result = runBlocking { aiHairFlow(app, picture(true), CutoutSdk.getInstance(), "hair-2", 0, 205).first() }
        assertFaceInTemplate((result as CutoutResult.Success).data, 0x4E342E)
    }

    @Test
    fun portraitLaysThePictureOverTheTemplateStyle() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        val url = runBlocking { CutoutSdk.getInstance().raldeRa(app, picture(true), 1, null, "portrait-1") }
        val result = ImageIO.read(java.net.URL(url))
        assertEquals(listOf(360, 480), listOf(result.width, result.height))
        // The picture's white at half strength over the template's 6A1B9A.
        val mixed = result.getRGB(10, 10)
        val expected = listOf(16, 8, 0).map { ((0x6A1B9A shr it and 255) + 255) / 2 }
        assertTrue(listOf(16, 8, 0).zip(expected).all { (s, e) -> abs((mixed shr s and 255) - e) <= 4 })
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
