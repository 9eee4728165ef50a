/*
 * Tests for the object removal screen, where strokes over a picture become a mask. The process
 * button sends the picture and the mask to LocalServer and shows the filled result. The first case
 * enters the screen through the intent MainNavigator starts for a picked picture. It then checks
 * the mask's alpha, that only the painted area changed, that the VIP dialog stops the save, and
 * that the gallery copy matches the result. The second case rotates the screen while the request
 * runs and checks that the recreated activity still gets the result with no loading fragment left.
 * paintOverSquare turns picture coordinates into view coordinates, assuming the picture is fitted
 * and centred in the view.
 */
package com.melvovan.drararix.module.cutout.ui.retouch

import ai.dialog.UnlockVipDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.main2.MainNavigator
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.view.FixImageView
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import com.melvovan.drararix.module.main.ui.main.MainActivity
import java.io.File
import loading.LoadingFragment
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
class ImageRetouchActivityTest {

    @Test
    fun paintedAreaIsFilledFromAroundItAndSaved() {
        LocalServer.start()
        // The free-trial counters that the app fetches through the cutout service: the test starts behind that gate.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // A red square on grey: the user paints over the square.
        val picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // Pixels 12 through 19 on both axes make an 8x8 red square around the centre, (16,16).
        for (y in 12 until 20) for (x in 12 until 20) picture.setPixel(x, y, Color.RED)
        val file = File(app.cacheDir, "red.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picture as the home menu's Remove object hands it on.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // showNow commits the sheet at once, so the navigator gets a sheet that is already
        // attached.
        val sheet = PhotoWallSheet.newInstance(false).apply { showNow(main.supportFragmentManager, null) }
        // The intent the navigator starts is taken from the shadow below and used to build the
        // retouch activity, so the test runs with the same extras the app would pass.
        MainNavigator(main, main.binding).onImageSelected(sheet, Uri.fromFile(file), 4)
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(ImageRetouchActivity::class.java, intent).setup().get()
        val fixImageView = activity.binding.fixImageView
        // The picture is decoded after setup, so this polls until the view holds it.
        idleUntil { fixImageView.originBitmap != null }

        paintOverSquare(fixImageView)
        // The mask sent is opaque where the strokes went and transparent elsewhere.
        val mask = fixImageView.maskBitmap!!
        // (16,16) lies under the strokes and (2,2) far from them, so the mask must be opaque at
        // the first and transparent at the second.
        assertEquals(255, Color.alpha(mask.getPixel(16, 16)))
        assertEquals(0, Color.alpha(mask.getPixel(2, 2)))

        (activity.binding.processBtn.getChildAt(0)).performClick()
        // The result arrives from the server asynchronously, so this polls for it.
        idleUntil { fixImageView.resultBitmap != null }
        val result = fixImageView.resultBitmap!!
        // The centre is no longer red while the untouched corner is still grey, so only the masked
        // area changed.
        assertNotEquals(Color.RED, result.getPixel(16, 16))
        assertEquals(Color.GRAY, result.getPixel(2, 2))

        // A new user meets the VIP dialog on save (the screen's own handler: the shared debounced
        // listener drops a second tap within 800 ms); the test saves behind it.
        activity.onClick(activity.binding.saveIv)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's presence shows that the gate stopped the tapped save.
        assertTrue(activity.supportFragmentManager.fragments.any { it is UnlockVipDialog })
        // Calls the save the gate guards directly; single() requires exactly one gallery Uri back.
        val saved = activity.queryMedia(false, false, true)!!.single()
        val savedPicture = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        // The saved centre pixel must equal the shown result's pixel, so the gallery holds the
        // processed picture.
        assertEquals(result.getPixel(16, 16), savedPicture.getPixel(16, 16))
    }

    @Test
    fun aTurnWhileTheRequestRunsShowsItsResult() {
        LocalServer.start()
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val app = RuntimeEnvironment.getApplication()
        val picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        for (y in 12 until 20) for (x in 12 until 20) picture.setPixel(x, y, Color.RED)
        val intent = Intent(app, ImageRetouchActivity::class.java).putExtra("key_image_uri", picture("turned.png", picture))
        val controller = Robolectric.buildActivity(ImageRetouchActivity::class.java, intent).setup()
        idleUntil { controller.get().binding.fixImageView.originBitmap != null }
        paintOverSquare(controller.get().binding.fixImageView)

        // Tapped before the configuration change, so the request is still running when the
        // activity is rebuilt.
        controller.get().binding.processBtn.getChildAt(0).performClick()
        // the screen turns before the server answers
        controller.configurationChange(Configuration(app.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        // Fetched again after the change, because the earlier instance may have been destroyed.
        val activity = controller.get()
        idleUntil { activity.binding.fixImageView.resultBitmap != null }
        assertNotEquals(Color.RED, activity.binding.fixImageView.resultBitmap!!.getPixel(16, 16))
        // No loading fragment may be left behind on the recreated screen once the result shows.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingFragment })
    }
}

/** Three strokes across the red square (12..19) of a 32x32 picture at the largest brush, in the picture's pixels. */
fun paintOverSquare(fixImageView: FixImageView) {
    // The largest brush, so three strokes three pixels apart cover the square's eight rows.
    fixImageView.setBrushSizeProgress(100)
    // The fit-inside factor: for a 320x640 view, min(10, 20) = 10 view pixels per picture pixel.
    val scale = minOf(fixImageView.width / 32f, fixImageView.height / 32f)
    // Centring offsets: for that 320x640 view, left = (320 - 320) / 2 = 0 and top = (640 - 320) /
    // 2 = 160.
    val left = (fixImageView.width - 32 * scale) / 2
    val top = (fixImageView.height - 32 * scale) / 2
    // Rows 13, 16 and 19 run through the top, middle and bottom of the square's span 12..19.
    for (row in listOf(13f, 16f, 19f)) {
        // Each stroke shares one time, used as both the down time and the event time of its
        // events.
        val time = SystemClock.uptimeMillis()
        // Each stroke is just a DOWN at x = 11 and an UP at x = 21, one pixel outside each side of
        // the square.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 11f, MotionEvent.ACTION_UP to 21f)) {
            // MotionEvent.obtain takes the down time, event time, action, view x, view y and a
            // meta state of 0.
            fixImageView.dispatchTouchEvent(
                MotionEvent.obtain(time, time, action, left + x * scale, top + row * scale, 0)
            )
        }
    }
}
