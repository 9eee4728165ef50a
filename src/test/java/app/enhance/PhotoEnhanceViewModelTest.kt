/*
 * Runs PhotoEnhanceViewModel's enhance and colorize jobs on a small two-tone picture against the
 * local server. picture writes the test image to the cache as a PNG and hands on its file uri. run
 * collects the job's state flow, starts the job, waits for its end, and returns the Success data
 * or fails with the Error. Each test then checks the sizes and one pixel taken from the light
 * half.
 */
package app.enhance

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.batch.BitmapRequest
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import imageinfo.ImageInfo
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import result.CutoutResult

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEnhanceViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A 20x10 picture in the cache, left half black and right half light grey. */
    private fun picture(): Uri {
        val bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        for (x in 0 until 20) for (y in 0 until 10) bitmap.setPixel(x, y, if (x < 10) Color.BLACK else Color.LTGRAY)
        val file = File(context.cacheDir, "picture.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Collects [flow] while [start] runs the job on the local server, until its Success or Error arrives. */
    private fun run(vm: PhotoEnhanceViewModel, flow: StateFlow<CutoutResult<*>>, start: () -> Unit): Any? {
        LocalServer.start()
        // A new FreeTrialPoint is set before each job starts, so every run begins from a default
        // free-trial record.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val states = mutableListOf<CutoutResult<*>>()
        vm.viewModelScope.launch { flow.collect { states += it } }
        start()
        // Runs up to 300 rounds of 50 ms, about fifteen seconds. The collector is launched in
        // viewModelScope on the main looper, so states are only gathered while that looper is
        // idled.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.any { it is CutoutResult.Success || it is CutoutResult.Error }) break
            Thread.sleep(50)
        }
        val end = states.first { it is CutoutResult.Success || it is CutoutResult.Error }
        // An Error end, or a Success whose data is null, throws an AssertionError that carries the
        // text of that state.
        return (end as? CutoutResult.Success<*>)?.data ?: throw AssertionError(end.toString())
    }

    @Test
    fun enhanceGivesThePictureEnlargedTwiceOverItsOriginal() {
        val vm = PhotoEnhanceViewModel()
        val uri = picture()
        val result = run(vm, vm.enhanceStateFlow) {
            vm.startImageEnhance(context, null, uri, 1)
        } as BitmapRequest

        assertEquals(listOf(20, 10), listOf(result.bitmap.width, result.bitmap.height))
        assertEquals(listOf(40, 20), listOf(result.resultBitmap.width, result.resultBitmap.height))
        // Pixel (32, 10) of the 40x20 result maps back to (16, 5) of the original, which lies
        // inside the light grey half. Its red channel may differ from that of LTGRAY by up to 4.
        assertEquals(Color.red(Color.LTGRAY).toFloat(), Color.red(result.resultBitmap.getPixel(32, 10)).toFloat(), 4f)
    }

    @Test
    fun colorizeGivesAGreyPictureColour() {
        val vm = PhotoEnhanceViewModel()
        val uri = picture()
        val info = run(vm, vm.colorizeStateFlow) {
            vm.startImageColorize(context, null, uri, false)
        } as ImageInfo

        val coloured = info.bitmap!!
        assertEquals(listOf(20, 10), listOf(coloured.width, coloured.height))
        val light = coloured.getPixel(15, 5)
        // Light grey has equal red and blue, so unequal channels show that the light half was
        // given colour.
        assertNotEquals(Color.red(light), Color.blue(light))
        // originBitmap must still hold the input pixel unchanged.
        assertEquals(Color.LTGRAY, info.originBitmap!!.getPixel(15, 5))
    }
}
