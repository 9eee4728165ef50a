package app.cutout.coroutine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.cutout2.CutoutException
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.main.ui.setting.AboutActivity
import java.io.File
import localserver.LocalServer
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
class CutoutViewModelTest {
    private var layer: CutoutLayer? = null
    private var error: Exception? = null

    /** Runs the view model's cutout of a 16x8 picture that [paint] draws, until a layer or an error arrives. */
    private fun cutout(isFaceCutout: Boolean, paint: (Canvas) -> Unit) {
        LocalServer.start()
        // The free-trial counters that the app fetches through the cutout service: the test starts behind that gate.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).also { paint(Canvas(it)) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        CutoutViewModel().startCutout(
            activity, Uri.fromFile(file), "cutout", null, {}, {}, { layer = it }, { e, _ -> error = e }, isFaceCutout
        )
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (layer != null || error != null) break
            Thread.sleep(50)
        }
    }

    @Test
    fun failedTaskStateEndsTheCutoutInItsError() {
        // No skin-toned pixel: the local server answers the face cutout task as failed.
        cutout(true) { it.drawColor(Color.BLUE) }

        val e = error
        assertTrue(e.toString(), e is CutoutException && e.errorCode == -1003)
    }
}
