package com.melvovan.drararix.module.cutout.ui.resize

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.cutout.enhance.SaveImageSheet
import app.cutout.modifysize.ModifySizeFragment
import app.cutout.watermark.CalneMexFragment
import app.model2.VipInfo
import app.user.UserManager
import app.vip.VipInfoListener
import app.vip.VipManager
import com.google.gson.Gson
import com.melvovan.drararix.module.cutout.R
import cutout.dialog.CustomSizeDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Runs the app's main loop until [done] holds (at most 30 s). */
internal fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

private var vipCacheRead = false

/**
 * Gives VipManager the VIP record [json] (test code alone sets one). A new manager reads its cached record (none
 * here) in the background and sets that when done, so the first call waits for the read to end.
 */
internal fun setVipInfo(json: String) {
    val manager = VipManager.getInstance()
    if (!vipCacheRead) {
        val read = CountDownLatch(1)
        manager.listeners.add(object : VipInfoListener {
            override fun onVipInfoChanged(vipInfo: VipInfo?) = read.countDown()
        })
        read.await(5, TimeUnit.SECONDS)
        vipCacheRead = true
    }
    manager.vipInfo = Gson().fromJson(json, VipInfo::class.java)
}

/**
 * Logs in through [login] (by default as the anonymous user, as the app's start does) unless an earlier test
 * did, and waits for the VIP record that the login reads: that record, set after the manager's cached one,
 * would overwrite one set before it.
 */
internal fun logIn(login: () -> Unit = { UserManager.getInstance().requestUserInfo() }) {
    if (UserManager.getInstance().isLoggedIn()) return
    val read = CountDownLatch(1)
    VipManager.getInstance().listeners.add(object : VipInfoListener {
        override fun onVipInfoChanged(vipInfo: VipInfo?) {
            if (vipInfo != null) read.countDown()
        }
    })
    login()
    idleUntil { read.count == 0L }
    vipCacheRead = true
}

/** Writes a [width] x [height] picture to the app's cache and gives its Uri. */
internal fun picture(name: String, width: Int, height: Int): Uri =
    picture(name, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))

/** Writes [picture] to the app's cache as a PNG file and gives its Uri. */
internal fun picture(name: String, picture: Bitmap): Uri {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** Taps the row named [name] of the size list in the screen's bottom panel. */
internal fun tapSize(activity: FragmentActivity, name: String) {
    val panel = activity.supportFragmentManager.fragments.filterIsInstance<ModifySizeFragment>().single()
    val page = panel.childFragmentManager.fragments.filterIsInstance<CalneMexFragment>().single()
    val list = page.binding!!.sizeRecycler
    val position = (0 until list.adapter!!.itemCount).first {
        list.scrollToPosition(it)
        list.measure(0, 0)
        list.layout(0, 0, 2000, 400)
        val row = list.findViewHolderForAdapterPosition(it)?.itemView
        row?.findViewById<TextView>(R.id.sizeTv)?.text == name
    }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Hands the next [count] pictures written to the gallery to buffers (MediaStore has no provider here). */
internal fun galleryWrites(activity: FragmentActivity, count: Int): List<ByteArrayOutputStream> {
    val resolver = shadowOf(activity.contentResolver)
    resolver.setNextDatabaseIdForInserts(0)
    return (1..count).map { row ->
        ByteArrayOutputStream().also {
            resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$row"), it)
        }
    }
}

/** The size of the picture written to [buffer]. */
internal fun savedSize(buffer: ByteArrayOutputStream): Pair<Int, Int> {
    val saved = BitmapFactory.decodeByteArray(buffer.toByteArray(), 0, buffer.size())
    return saved.width to saved.height
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModifyImageSizeActivityTest {

    private fun start(): ModifyImageSizeActivity = launch().get()

    private fun launch(): ActivityController<ModifyImageSizeActivity> {
        LocalServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ModifyImageSizeActivity::class.java)
            .putExtra("key_image_uri", picture("photo.png", 300, 200))
        val controller = Robolectric.buildActivity(ModifyImageSizeActivity::class.java, intent).setup()
        idleUntil { controller.get().binding.modifySizeView.resultBitmap != null }
        return controller
    }

    @Test
    fun aPresetSizeSavesThePictureAtThatSize() {
        val activity = start()
        val written = galleryWrites(activity, 1).single()

        tapSize(activity, "Vinted")
        activity.findViewById<android.view.View>(R.id.saveIv).performClick()
        val sheets = { activity.supportFragmentManager.fragments.filterIsInstance<SaveImageSheet>() }
        idleUntil { sheets().singleOrNull()?.selectedUris != null }

        assertEquals(800 to 600, savedSize(written))
    }

    @Test
    fun aCustomSizeBelowTheMinimumIsRefusedAndAValidOneIsApplied() {
        val activity = start()
        tapSize(activity, activity.getString(com.melvovan.drararix.lib.base.R.string.key_custom))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomSizeDialog>().single()
        val binding = dialog.binding!!

        binding.widthEdit.setText("50")
        binding.heightEdit.setText("400")
        binding.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Width and height must be at least 100 px", (ShadowToast.getLatestToast().view as TextView).text)
        assertEquals(300 to 200, activity.binding.modifySizeView.resultBitmap!!.let { it.width to it.height })

        binding.widthEdit.setText("640")
        binding.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(640 to 400, activity.binding.modifySizeView.resultBitmap!!.let { it.width to it.height })
    }

    @Test
    fun aCustomSizeDialogRestoredAfterRecreationStillAppliesItsSize() {
        val controller = launch()
        tapSize(controller.get(), controller.get().getString(com.melvovan.drararix.lib.base.R.string.key_custom))
        controller.recreate()
        val activity = controller.get()
        idleUntil { activity.binding.modifySizeView.resultBitmap != null }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomSizeDialog>().single()

        dialog.binding!!.widthEdit.setText("640")
        dialog.binding!!.heightEdit.setText("400")
        dialog.binding!!.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(640 to 400, activity.binding.modifySizeView.resultBitmap!!.let { it.width to it.height })
    }
}
