/*
 * Checks the main screen's routing and its photo wall pickers. Each routing test builds
 * MainNavigator on a MainActivity from Robolectric against the local server, calls the navigator
 * or a guard or login callback that reaches it, and reads the intents the activity started through
 * its shadow. The photo wall tests build a PhotoWallAdapter in a four-column grid set as the
 * activity's content. They drive it with raw touch events, clicks or direct selection calls and
 * then read its selection state.
 */
package app.main2

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.wall.PhotoWallAdapter
import app.photo.wall.PhotoWallCallback
import app.photowall.PhotoWallSheet
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import app.user.UserManager
import callbacks.LoginCallbacks
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity
import com.melvovan.drararix.module.cutout.ui.resize.BatchModifySizeActivity
import com.melvovan.drararix.module.cutout.ui.resize.ModifyImageSizeActivity
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import select.ItemSelectDialog

@RunWith(RobolectricTestRunner::class)
class MainNavigatorRoutesTest {

    @Test
    fun eachMenuFunctionReachesItsRoutedScreen() {
        LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = MainNavigator(main, main.binding)
        // The sheet is only passed along to onImageSelected and onImagesSelected, so one instance
        // serves every function.
        val sheet = PhotoWallSheet.newInstance(false)
        val uri = Uri.parse("content://media/external/images/media/1")
        // Maps each function id to the screen started for a single picture; several ids share a
        // screen, for example 11, 13, 19 and 21 all open CutoutActivity.
        val single = mapOf(
            0 to CutoutPreviewActivity::class, 2 to PhotoEnhanceActivity::class, 4 to ImageRetouchActivity::class,
            6 to ModifyImageSizeActivity::class, 8 to ImageWhiteningActivity::class, 11 to CutoutActivity::class,
            13 to CutoutActivity::class, 14 to AIRaldeRaActivity::class, 16 to PhotoEnhanceActivity::class,
            19 to CutoutActivity::class, 21 to CutoutActivity::class, 302 to ImageTranslationActivity::class,
            303 to AIExtenderActivity::class, 305 to NorneRenActivity::class, 400 to TorteTroActivity::class
        )
        // nextStartedActivity removes the intent it returns, so each round reads the one started
        // by its own call. A call that started two screens would leave one behind and make the
        // next round fail.
        for ((function, screen) in single) {
            navigator.onImageSelected(sheet, uri, function)
            assertEquals("function $function", screen.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        // The batch route gets a list of two uris, the same one twice. Ids 0, 2 and 6 reach batch
        // screens, while 4 goes to ImageRetouchActivity as it does for one picture.
        val batch = mapOf(
            0 to LorroVexActivity::class, 2 to BatchEnhanceActivity::class, 4 to ImageRetouchActivity::class,
            6 to BatchModifySizeActivity::class
        )
        for ((function, screen) in batch) {
            navigator.onImagesSelected(sheet, arrayListOf(uri, uri), function)
            assertEquals("batch $function", screen.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aPhotoTappedOnThePhotoWallIsHandedOnOnce() {
        val picked = mutableListOf<Uri>()
        val recycler = photoWall(1) { picked += it }
        // a finger put on the photo and lifted where it was
        val photo = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        val time = SystemClock.uptimeMillis()
        // Down and up share one down time and an event time 50 ms later, at the same point 10px
        // inside the photo's top left corner, so the finger never moves between them.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50, action, photo.left + 10f, photo.top + 10f, 0)
            recycler.dispatchTouchEvent(event)
            event.recycle()
        }
        // Idling runs anything the tap posted to the main looper before the picked list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The list must hold exactly one entry, so a tap that reached the callback twice fails.
        assertEquals(listOf(photoUri), picked)
    }

    /**
     * The xxhdpi qualifier sets a density of 3, and the touch slop, defined in dp, is measured in
     * pixels at that density; the 12px move is compared against it.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun aScrollStartedOnAPhotoDoesNotSelectIt() {
        val recycler = photoWall(30) {}
        val adapter = recycler.adapter as PhotoWallAdapter
        // a finger put on the photo that starts to move up, 12px, still within the touch slop of a scroll
        val photo = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        val time = SystemClock.uptimeMillis()
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -12f)) {
            // The touch starts 40px below the photo's top and the move lifts it 12px, so it stays
            // over the same photo.
            val event = MotionEvent.obtain(time, time + 50, action, photo.left + 10f, photo.top + 40f + dy, 0)
            recycler.dispatchTouchEvent(event)
            event.recycle()
        }
        // A touch that began a scroll must neither turn on select mode nor select any id.
        assertEquals(false, adapter.selectMode)
        assertEquals(emptySet<Int>(), adapter.selectedIds)
    }

    @Test
    fun aPhotoSelectedInAllPhotosIsUnselectedByATapInItsAlbum() {
        val recycler = photoWall(30) {}
        val adapter = recycler.adapter as PhotoWallAdapter
        val second = MediaStoreImage(2, "b.jpg", Uri.parse("content://media/external/images/media/2"))
        adapter.selectMode = true
        adapter.updateImages(listOf(MediaStoreImage(1, "a.jpg", photoUri), second), true)
        // Position 1 of the full list is the second photo, which is the one left selected.
        adapter.setImageSelected(1, true)
        // the album that holds only the second photo, where it shows first and still selected
        adapter.updateImages(listOf(second), false)
        // Laying out again binds the new single-photo list, so position 0 has a view to click.
        layOut(recycler)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the photo that is still selected clears it, leaving selectedImages empty.
        assertEquals(emptyList<MediaStoreImage>(), adapter.selectedImages)
    }

    @Test
    fun aUserPastItsFreeCutoutsMeetsTheGuideWhoseButtonOpensTheVipPage() {
        LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the startup load has set freeTrialInfo before replacing it, so that load
        // cannot overwrite the FreeTrialPoint set on the next line.
        idleUntil { FreeTrialManager.getInstance().freeTrialInfo != null }
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        // Invokes the guard for function 0 on a navigator over the main screen; the guide it shows
        // is then looked up by its tag "function_guide".
        VipFunctionGuard(MainNavigator(main, main.binding), 0, false, false).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // the guide of the cutout: its texts, and "Get Pro" as no free try is left
        val guide = main.supportFragmentManager.findFragmentByTag("function_guide") as ItemSelectDialog
        val view = guide.requireView()
        assertEquals(main.getString(R.string.key_guide_title_cutout), view.findViewById<TextView>(R.id.titleTv).text)
        assertEquals(main.getString(R.string.key_guide_desc_cutout), view.findViewById<TextView>(R.id.descTv).text)
        val button = view.findViewById<TextView>(R.id.tryNowBtn)
        assertEquals(main.getString(R.string.key_new_function_pro), button.text.toString())
        // the main screen's navigator hears the function and opens the VIP page with its source
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click may start more than one screen, so the loop drains the queue and keeps the
        // last intent, and the check reads the final screen started.
        var started = shadowOf(main).nextStartedActivity
        while (shadowOf(main).peekNextStartedActivity() != null) started = shadowOf(main).nextStartedActivity
        assertEquals(OverseaVipActivity::class.java.name, started?.component?.className)
        assertEquals(3801, started.getIntExtra("key_vip_source_page", 0))
    }

    @Test
    fun aUserSentToLogInFromTheIdPhotoIsTakenToItOnComingBack() {
        LocalServer.start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val navigator = MainNavigator(main, main.binding)
        // the ID photo's login gate sends a logged-out user to log in
        LoginCallbacks(navigator, 4).invoke()
        // requestUserInfo logs the user in without any login screen, and idleUntil waits until
        // that has happened.
        UserManager.getInstance().requestUserInfo()
        idleUntil { UserManager.getInstance().isLoggedIn() }
        // Draining the started intents, among them what the login gate opened, leaves only the
        // intents started by the resume below for the check.
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        // back on the main screen, logged in: the ID photo opens
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IDPhotoSizeActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /**
     * Although declared below the tests, this property is set when the class is built, before any
     * test runs; it is the uri of the photo wall's single photo.
     */
    private val photoUri = Uri.parse("content://media/external/images/media/1")

    /** The photo wall of the pickers (the picture sheet, the editor's background album), out of select mode, with one
     *  photo, laid out on the main screen. */
    private fun photoWall(maxCount: Int, onPhoto: (Uri) -> Unit): RecyclerView {
        LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only onPhotoCaptured is passed on, to onPhoto; every other callback does nothing.
        val adapter = PhotoWallAdapter(object : PhotoWallCallback {
            override fun onSelectionChanged(position: Int, selectedImages: ArrayList<MediaStoreImage>?) {}
            override fun onCameraClick() {}
            override fun onPhotoCaptured(uri: Uri) = onPhoto(uri)
            override fun onPhotoPreview(position: Int) {}
            override fun onSelectedCountChanged(selectedCount: Int) {}
        }, false, maxCount)
        adapter.updateImages(listOf(MediaStoreImage(1, "a.jpg", photoUri)), false)
        val recycler = RecyclerView(main)
        recycler.layoutManager = GridLayoutManager(main, 4)
        recycler.adapter = adapter
        // Setting the recycler as the screen's content attaches it to the activity's window before
        // it is laid out.
        main.setContentView(recycler)
        layOut(recycler)
        return recycler
    }

    /** Measures and lays the photo wall out at the screen's size, so its rows are bound. */
    private fun layOut(recycler: RecyclerView) {
        // EXACTLY specs force a size of 1080x1920 whatever the parent is. With four grid columns
        // each cell is 270px wide, so a point 10px inside the first cell stays on photo 0.
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 1920)
    }
}
