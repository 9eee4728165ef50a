package app.cutout.coroutine

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.cutout2.CutoutException
import app.state.UiState
import com.melvovan.drararix.module.main.ui.setting.AboutActivity
import cutout.CutoutSdk
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutViewModelTest {
    private fun picture(name: String, paint: (Bitmap) -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).also(paint)
        val file = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun failedTaskStateEndsTheCutoutInItsError() {
        LocalServer.start()
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // No skin-toned pixel: the local server answers the face cutout task as failed.
        val uri = picture("sky.png") { it.eraseColor(Color.BLUE) }

        val states = runBlocking {
            CutoutSdk.getInstance().buildCutoutFlow(activity, "google.com", uri, true, null, true) { _, _ -> }.toList()
        }

        val error = (states.single { it is UiState.Failure } as UiState.Failure).error
        assertTrue(error.toString(), error is CutoutException && error.errorCode == -1003)
        assertEquals(0, (states.last() as UiState.Progress).progress)
    }
}
