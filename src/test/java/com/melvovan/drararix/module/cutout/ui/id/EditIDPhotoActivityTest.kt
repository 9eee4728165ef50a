/*
 * Two Robolectric tests of the ID photo editor against the local server. The first puts a light
 * figure on a dark portrait and picks the colour page's second background. It saves at a 413x579
 * preset, then checks the saved size, a corner pixel and the figure near the bottom middle. The
 * second opens the beauty page, switches to smoothing and lets its slider go at 30, then checks
 * that whitening keeps its first 50. Both tests set default free-trial counters; the first also
 * sets a VIP record, which is cleared after each test.
 */
package com.melvovan.drararix.module.cutout.ui.id

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.cutout.enhance.SaveImageSheet
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.resize.galleryWrites
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import com.melvovan.drararix.module.cutout.ui.resize.picture
import idphoto.ui.BeautyFragment
import idphoto.ui.ColorFragment
import idphoto.ui.MenuFragment
import java.io.File
import localserver.LocalServer
import android.graphics.BitmapFactory
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditIDPhotoActivityTest {

    @After
    fun unsubscribe() {
        // Clears the shared VIP record so the subscription from the first test does not reach the
        // second or other tests.
        VipManager.getInstance().vipInfo = null
    }

    @Test
    fun theIdPhotoIsSavedAtThePresetSizeOnTheChosenBackground() {
        LocalServer.start()
        // Behind the gates: the free-trial counters the task interceptor reads, and a subscription
        // (set here in the test only), which the size list asks for and the save sheet lets save.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        setVipInfo("{\"status\":1}")
        // The person: a light figure on a dark picture, which the server's mask keeps.
        val picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.rgb(20, 20, 30))
            // The figure spans x 40 to 80 and runs from y 30 to the bottom edge of the 120x160
            // picture, so it is centred horizontally and touches the bottom.
            drawRect(40f, 30f, 80f, 160f, Paint().apply { color = Color.rgb(230, 200, 180) })
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "portrait.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The preset's first two values, 413 and 579, are the width and height the saved picture
        // is checked against.
        val preset = CutSize(413, 579, 1, "35x49mm", "2 inch", 0, "2 inch")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditIDPhotoActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(file))
            .putExtra("key_cutout_size", preset)
        val activity = Robolectric.buildActivity(EditIDPhotoActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.idPhotoView.getSourceBitmap() != null }

        // the second colour of the colour page
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        val colors = menu.childFragmentManager.fragments.filterIsInstance<ColorFragment>().single().binding.colorRecycler
        // The recycler is measured and given a 2000x200 area by hand so its item views exist and
        // findViewHolderForAdapterPosition(1) returns a holder.
        colors.measure(0, 0)
        colors.layout(0, 0, 2000, 200)
        colors.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Set up before the save tap so the write is caught; single() expects exactly one write.
        val written = galleryWrites(activity, 1).single()
        activity.findViewById<View>(R.id.saveIv).performClick()
        val sheets = { activity.supportFragmentManager.fragments.filterIsInstance<SaveImageSheet>() }
        // selectedUris turning non-null on the one save sheet marks the write as done.
        idleUntil { sheets().singleOrNull()?.selectedUris != null }

        // The captured bytes are decoded back into the saved picture.
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(413 to 579, saved.width to saved.height)
        // The pixel at (2, 2) lies far from the figure, so it must carry the chosen background
        // colour exactly.
        assertEquals(0xFF7FD0FF.toInt(), saved.getPixel(2, 2))
        // the person (scaled, so its colour is only near the picture's) stands on the bottom edge, in the middle
        assertEquals(230f, Color.red(saved.getPixel(206, 570)).toFloat(), 8f)
        assertEquals(180f, Color.blue(saved.getPixel(206, 570)).toFloat(), 8f)
    }

    @Test
    fun theSmoothingSliderKeepsTheWhiteningTheMenuShows() {
        LocalServer.start()
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditIDPhotoActivity::class.java)
            .putExtra("key_image_uri", picture("person.png", 120, 160))
            .putExtra("key_cutout_size", CutSize(413, 579, 1, "35x49mm", "2 inch", 0, "2 inch"))
        val activity = Robolectric.buildActivity(EditIDPhotoActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.idPhotoView.getSourceBitmap() != null }

        // the beauty page (whitening 50 at first), its smoothing tab (50 at first), that slider let go at 30
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        // Tapping albumTv brings up the beauty page, whose fragment is found next.
        menu.binding.albumTv.performClick()
        val beauty = menu.childFragmentManager.fragments.filterIsInstance<BeautyFragment>().single()
        beauty.binding.beautyDermaTv.performClick()
        // Reports progress 30 from the smoothing progress view, as its slider would when let go.
        beauty.onItemAction(30, beauty.binding.dermaProgressView, 2)
        // Whitening keeps its first 50 while smoothing takes the 30.
        assertEquals(50 to 30, activity.binding.idPhotoView.let { it.beautyWhite to it.beautySmooth })
    }
}
