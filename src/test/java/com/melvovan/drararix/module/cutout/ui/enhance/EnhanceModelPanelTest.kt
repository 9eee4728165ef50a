/*
 * Checks that holding the compare control on an enhance model panel draws the original picture in
 * place of the result, and that releasing it draws the result again. The test logs in, sets a VIP
 * record and opens the photo enhance screen on a striped picture. It runs the first basic model,
 * then renders the newest panel's image view before, during and after a touch on its compare
 * layout. The previews helper walks the view tree to find the panels' image views. The VIP record
 * is cleared after the test.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import com.melvovan.drararix.module.cutout.ui.resize.logIn
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import com.melvovan.drararix.module.cutout.view.TorteTroImageView
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceModelPanelTest {

    /**
     * Clears the shared VIP record so the subscription set in the test does not carry into other
     * tests.
     */
    @After
    fun unsubscribe() {
        VipManager.getInstance().vipInfo = null
    }

    /**
     * Renders the view into a new bitmap of its current size. The view must already be laid out,
     * since createBitmap throws on a zero width or height.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The pictures of the model panels shown, the newest last. */
    private fun previews(view: View): List<TorteTroImageView> = when (view) {
        is TorteTroImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { previews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Sends one touch event at (10, 10) with equal down and event times; only the action differs
     * between press and release.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    @Test
    fun heldCompareShowsTheOriginalOnThePanel() {
        // The basic models are for logged-in users with access to feature 0: the test begins behind both gates.
        LocalServer.start()
        logIn()
        setVipInfo("{\"status\":1}")
        // One-pixel stripes: the server's enlarged, sharpened copy differs from them.
        val bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        // x % 2 picks the colour per column, so each row reads black, grey, black and so on across
        // the 20 columns.
        for (x in 0 until 20) for (y in 0 until 10) bitmap.setPixel(x, y, if (x % 2 == 0) Color.BLACK else Color.GRAY)
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoEnhanceActivity::class.java)
            .putExtra("key_image_uri", picture("stripes.png", bitmap))
            .putExtra("key_function", 2)
        val activity = Robolectric.buildActivity(PhotoEnhanceActivity::class.java, intent).setup().get()
        // The model panel opens on the picture; its basic tab's first model runs, and its result opens a new panel.
        idleUntil { previews(activity.window.decorView).isNotEmpty() }
        // The view three parents above the newest image view is taken as the panel's root, where
        // its tab and start button are found.
        val first = previews(activity.window.decorView).last().parent.parent.parent as View
        first.findViewById<View>(R.id.basicTabTv).performClick()
        first.findViewById<View>(R.id.startEnhanceBtn).performClick()
        // canUndo turning true on the newest preview marks the model's result as applied to it.
        idleUntil { previews(activity.window.decorView).lastOrNull()?.canUndo == true }
        val preview = previews(activity.window.decorView).last()
        // The compare layout is looked up under the preview's own parent, so it belongs to the
        // same panel.
        val compare = (preview.parent as ViewGroup).findViewById<View>(R.id.compareLayout)
        // The 20-pixel-wide input comes back 40 wide, so this preview holds the enlarged result.
        assertEquals(40, preview.currentBitmap!!.width)

        // Each drawing is taken while the touch state is fixed: first with the result shown, then
        // while compare is held, and at the end after release.
        val result = drawn(preview)
        touch(compare, MotionEvent.ACTION_DOWN)
        val held = drawn(preview)
        touch(compare, MotionEvent.ACTION_UP)

        // Held, the panel draws the original where it drew the result; released, the result again.
        val original = TorteTroImageView(activity).apply {
            // A fresh view holding the preview's original bitmap, laid out at the preview's size,
            // draws what the panel is expected to show while compare is held. The empty string and
            // null go into BitmapCache as given.
            setImageBitmap(app.cutout4.BitmapCache(preview.originalBitmap!!, "", null))
            layout(0, 0, preview.width, preview.height)
        }
        assertFalse(result.sameAs(held))
        assertEquals(true, held.sameAs(drawn(original)))
        // Drawn again after release, the preview must match its first drawing.
        assertEquals(true, result.sameAs(drawn(preview)))
    }
}
