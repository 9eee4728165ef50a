/*
 * Drives LorroVexActivity's batch cutout under Robolectric with native graphics, against the local
 * server. Gallery pictures are inserted through a content provider. Each test starts the screen
 * with its Uris and then polls the main looper with runUntil, because the cutouts complete
 * asynchronously. In the assertions, an item state of 0 means no result yet, 1 means cut out and
 * -1 means failed. The checks cover the bitmaps, saving, retry, the editor round trip, the
 * preview's recreation, the shadow and the colour panel.
 */
package app.cutout.coroutine

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import app.cutout.enhance.ImageSaveSettingsSheet
import app.cutout.watermark.CutoutColorFragment
import app.cutout.watermark.ShadowAdjustFragment
import app.cutout3.CutoutSession
import app.cutout4.TransformRecord
import app.cutout4.LorroVexItem
import app.kv.KvStore
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexPreviewActivity
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import cutout.ui.LorroVexAdapter
import java.io.File
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
class LorroVexViewModelTest {
    /**
     * The Robolectric application, used for the content resolver, the intents and the granted
     * permission.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test, so every test gets the server, the provider, the subscription and
        // the saved choices afresh.
        LocalServer.start()
        // Registers GalleryProvider under the authority media, so MediaStore Uris resolve to it.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // The test begins behind the batch gate: a paid subscription, set here by test code alone.
        setVipInfo("{\"status\":1}")
        // A new FreeTrialPoint replaces the shared manager's info, so no earlier test's counters
        // carry over.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        // The user's last choices: a transparent background, saved as PNG.
        KvStore.getInstance().encode("key_batch_cutout_bg_color", 0)
        KvStore.getInstance().encode("key_batch_cutout_save_image_format", 0)
    }

    /** A 16x8 picture in the gallery: a white L on black, which the server's luminance mask keeps. */
    private fun picture(name: String, bytes: ByteArray? = null): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // The insert returns the new row's Uri. Its bytes go through the same resolver: either the
        // given raw bytes, or the drawn L as PNG.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use { out ->
            if (bytes != null) out.write(bytes) else drawL().compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return uri
    }

    /**
     * Black 16x8 with two white rects: the top bar spans x 0 to 8 and y 0 to 3, and the left bar
     * spans x 0 to 3 and y 0 to 8. The L's box is therefore 8x8 from the origin.
     */
    private fun drawL(): Bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        val white = Paint().apply { color = Color.WHITE }
        canvas.drawColor(Color.BLACK)
        canvas.drawRect(0f, 0f, 8f, 3f, white)
        canvas.drawRect(0f, 0f, 3f, 8f, white)
    }

    private fun start(vararg uris: Uri): LorroVexActivity {
        // The Uris go in as the parcelable list extra key_multi_images, and the item and save
        // orders asserted below follow it.
        val intent = Intent(app, LorroVexActivity::class.java).putParcelableArrayListExtra("key_multi_images", arrayListOf(*uris))
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(LorroVexActivity::class.java, intent).setup().get()
    }

    private fun runUntil(done: () -> Boolean) {
        // At most 400 rounds of 100 ms looper time plus a 25 ms real sleep, about 40 s of looper
        // time and 10 s of real time. It returns quietly when done never holds, so every caller
        // asserts afterwards.
        for (i in 0 until 400) {
            // idleFor advances the paused main looper's clock and runs delayed posts; the sleep
            // gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun states(activity: LorroVexActivity) = activity.adapter.items.map { it.currentState }

    /** The cut-out is opaque on the L and transparent on the black of its box. */
    private fun assertCutOut(item: LorroVexItem) {
        // The layer is the L's 8x8 box. (1,6) is on the vertical bar, so it is opaque; (6,6) is
        // below the top bar and right of the vertical bar, so it is black and must be transparent.
        val cut = item.layer!!.layerBitmap
        assertEquals(listOf(8, 8), listOf(cut.width, cut.height))
        assertEquals(255, Color.alpha(cut.getPixel(1, 6)))
        assertEquals(0, Color.alpha(cut.getPixel(6, 6)))
    }

    @Test
    fun batchCutoutShowsEveryResultAndSavesThemAll() {
        val activity = start(picture("one.png"), picture("two.png"), picture("three.png"))
        // Waits until all three items are cut out.
        runUntil { states(activity) == listOf(1, 1, 1) }
        assertEquals(listOf(1, 1, 1), states(activity))
        activity.adapter.items.forEach { assertCutOut(it) }

        // saveIv opens the save settings sheet, which is awaited until its view exists, since
        // saveBtn is found inside that view.
        activity.findViewById<android.view.View>(R.id.saveIv).performClick()
        var sheet: ImageSaveSettingsSheet? = null
        runUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<ImageSaveSettingsSheet>().firstOrNull()
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<android.view.View>(R.id.saveBtn).performClick()
        // A non-null selectedUris is taken as the end of the save.
        runUntil { sheet!!.selectedUris != null }

        val saved = sheet!!.selectedUris!!
        assertEquals(3, saved.size)
        // Each saved Uri is queried for its display name and its _data file path.
        val names = saved.map { uri ->
            app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, "_data"), null, null, null)!!
                .use { it.moveToFirst(); it.getString(0) to it.getString(1) }
        }
        // The saved names keep the input names and their order.
        assertEquals(listOf("one.png", "two.png", "three.png"), names.map { it.first })
        // With the transparent background chosen in setUp, the corner pixel outside the L must
        // have alpha 0 in the written file.
        val file = BitmapFactory.decodeFile(names.first().second)
        assertEquals(0, Color.alpha(file.getPixel(file.width - 1, file.height - 1)))
        // The last picture must also exist on disk under DCIM of external storage.
        assertTrue(File(Environment.getExternalStorageDirectory(), "DCIM/three.png").exists())
    }

    @Test
    fun theQueueGoesOnAfterAFailedPictureWhichItsRetryThenCutsOut() {
        // The second file is no picture: the server fails its task, as any task it cannot read.
        val broken = picture("broken.png", "not a picture".toByteArray())
        val activity = start(picture("one.png"), broken, picture("three.png"))
        // Waits until no item is still 0, which shows the queue went past the broken picture to
        // the third one.
        runUntil { states(activity).none { it == 0 } }
        assertEquals(listOf(1, -1, 1), states(activity))

        // The file is a picture now; a tap on the failed item tries it again.
        app.contentResolver.openOutputStream(broken, "wt")!!.use { drawL().compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.onItemSelected(activity.adapter.items[1], 1)
        // Only index 1 is awaited; the full list must still be all 1.
        runUntil { states(activity)[1] == 1 }
        assertEquals(listOf(1, 1, 1), states(activity))
        assertCutOut(activity.adapter.items[1])
    }

    @Test
    fun aTappedResultOpensInTheEditorWhoseBackgroundColourComesBackToTheItem() {
        val activity = start(picture("one.png"))
        runUntil { states(activity) == listOf(1) }
        val item = activity.adapter.items[0]

        // A tap on the result opens the editor from the batch (6) with the result's layers at its size.
        val holder = activity.binding.batchRecycler.findViewHolderForAdapterPosition(0) as LorroVexAdapter.BatchViewHolder
        val cell = holder.binding.cutoutView
        // A single ACTION_UP at the cell's centre, with down and event times 0, must be enough for
        // the cell to count a tap.
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell.width / 2f, cell.height / 2f, 0))
        // The editor was started for a result, and its intent carries key_cutout_from.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(6, opened.intent.getIntExtra("key_cutout_from", 0))
        // Robolectric only records started intents, so the editor is built here from the same
        // intent.
        val editor = Robolectric.buildActivity(CutoutActivity::class.java, opened.intent).setup().get()
        val canvas = editor.binding.transformView
        // The first undo record is taken as the sign that the editor's layers are in place.
        runUntil { canvas.undoRecords.isNotEmpty() }
        assertEquals(item.cutSize, canvas.cutSize)
        assertEquals(listOf("background", "cutout"), canvas.layers.map { it.layer.layerType })
        // The editor's background and cut-out layers must match the item's bitmaps pixel for
        // pixel.
        assertTrue(item.bgBitmap!!.sameAs(canvas.layers[0].layer.layerBitmap))
        assertTrue(item.layer!!.layerBitmap.sameAs(canvas.layers[1].layer.layerBitmap))

        // A colour picked on the editor's background panel, then back: the item takes it as its background.
        editor.menuCallback.onBackgroundColorPicked(Color.RED, 2, false)
        // A second undo record marks the picked colour as applied.
        runUntil { canvas.undoRecords.size == 2 }
        editor.binding.backIv.performClick()
        // The shadow does not route the editor's result back, so its code and intent are handed to
        // the batch screen by hand.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // Both the item's colour and its background bitmap's first pixel must now be red.
        assertEquals(Color.RED, item.color)
        assertEquals(Color.RED, item.bgBitmap!!.getPixel(0, 0))
    }

    @Test
    fun thePreviewRecreatedByARotationKeepsItsResultAndDeleteStillNamesIt() {
        // A result with extra 7 is placed in the CutoutSession singleton before the preview opens.
        CutoutSession.getInstance().cutoutResult = TransformRecord(CutSize(), RectF(), 0, mutableListOf(), extra = "7")
        val controller = Robolectric.buildActivity(LorroVexPreviewActivity::class.java).setup()
        // recreate() destroys and rebuilds the activity as a configuration change does, so the new
        // instance must keep the result and not finish.
        controller.recreate()
        val preview = controller.get()
        assertFalse(preview.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        preview.binding.deleteIv.performClick()
        // Delete returns the result's extra under key_delete_position.
        assertEquals("7", shadowOf(preview).resultIntent.getStringExtra("key_delete_position"))
        // The session's result is cleared once delete has used it.
        assertEquals(null, CutoutSession.getInstance().cutoutResult)
    }

    @Test
    fun theBatchShadowTurnedOnAndGivenAColourRedrawsTheItemsInIt() {
        val activity = start(picture("one.png"))
        runUntil { states(activity) == listOf(1) }
        activity.findViewById<android.view.View>(R.id.shadowLl).performClick()
        var sheet: ShadowAdjustFragment? = null
        runUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<ShadowAdjustFragment>().firstOrNull()
            // Waits for the shadow sheet's presenter, which the test then drives directly.
            sheet?.presenter != null
        }
        // The switch alone redraws the items with the batch's default shadow, then a picked colour.
        sheet!!.presenter!!.setShadowEnabled(true)
        // 500 ms of looper time lets the redraw run before the colour is picked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        sheet!!.presenter!!.setShadowColor(Color.RED, 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // The layer's shadow colour is kept as #AARRGGBB text, so Color.RED reads as #FFFF0000.
        assertEquals("#FFFF0000", activity.adapter.items[0].layer!!.shadowParams!!.color)
    }

    @Test
    fun aColourPickedForTheBatchBackgroundShowsInTheColourPanelsCustomSlot() {
        // The image read permission is granted before the colour panel opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val activity = start(picture("one.png"))
        runUntil { states(activity) == listOf(1) }
        activity.findViewById<android.view.View>(R.id.changeBgLl).performClick()
        val panel = activity.colorFragment
        var page: CutoutColorFragment? = null
        runUntil {
            // The colour page is a child fragment of the panel, searched only once the panel is
            // added; the wait ends when its colour list is filled.
            page = if (panel.isAdded) panel.childFragmentManager.fragments.filterIsInstance<CutoutColorFragment>().firstOrNull() else null
            page?.colorAdapter?.colors?.isNotEmpty() == true
        }
        // A list colour (type 0) picked: the panel's custom slot (1, no picker entry) takes it.
        panel.callback!!.onBackgroundColorPicked(Color.RED, 0, true)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // Checked on the page found above, after 500 ms of looper time.
        assertEquals(Color.RED, page!!.colorAdapter.colors[1].color)
    }
}
