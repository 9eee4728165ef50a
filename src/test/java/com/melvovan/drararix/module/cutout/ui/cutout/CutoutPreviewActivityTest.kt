package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cutout.callbacks.PreviewSaveListener
import app.cutout.watermark.CalneMexFragment
import app.cutout.watermark.ColorPickerFragment
import app.cutout.watermark.CutoutScaleFragment
import app.trial.FreeTrialPoint
import app.user.FreeTrialManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.view.ProgressSliderView
import cutout.dialog.ColorInputDialog
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt
import localserver.LocalServer
import org.junit.Assert.assertEquals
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
class CutoutPreviewActivityTest {

    @Test
    fun pickedPictureShowsCutOutWhereTheServerMaskKeepsIt() {
        val activity = open()
        val cutout = activity.binding.transformView.cutoutLayer!!.layerBitmap
        assertEquals(64, cutout.width)
        assertEquals(Color.WHITE, cutout.getPixel(48, 16))
        assertEquals(0, Color.alpha(cutout.getPixel(16, 16)))
        assertEquals(0, Color.alpha(cutout.getPixel(48, 48)))
    }

    @Test
    fun aColourOfTheRowThenOneOfThePickerBecomeTheSavedBackground() {
        val activity = open()
        val row = activity.binding.bgColorRecycler
        // The row: the wheel, then the colours of cutout_array_color; the fourth colour is orange.
        waitFor { row.findViewHolderForAdapterPosition(4) }.itemView.performClick()
        waitFor { saved(activity).getPixel(0, 0).takeIf { it == 0xFFFF9800.toInt() } }
        // The dark quarters, cut away, show the background too.
        assertEquals(0xFFFF9800.toInt(), saved(activity).getPixel(16, 16))

        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picker = waitFor { (activity.textFragmentLazy.value as ColorPickerFragment).takeIf { it.isResumed } }
        // The picker's colour value opens the colour input; the colour typed there becomes the picker's.
        picker.view!!.findViewById<View>(R.id.colorValueLayout).performClick()
        val input = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is ColorInputDialog }?.view }
        input.findViewById<EditText>(R.id.colorValueEdit).setText("0000FF")
        input.findViewById<View>(R.id.confirmBtn).performClick()
        waitFor { picker.view!!.findViewById<TextView>(R.id.colorValue).text.toString().takeIf { it == "0000FF" } }
        picker.view!!.findViewById<View>(R.id.confirmIv).performClick()
        waitFor { activity.bottomSheetBehavior.state.takeIf { it == BottomSheetBehavior.STATE_HIDDEN } }
        assertEquals(Color.BLUE, saved(activity).getPixel(0, 0))
    }

    @Test
    fun sizeGivesTheCanvasThePlatformSizeTapped() {
        val activity = open()
        activity.binding.sizeLayout.performClick()
        val panel = waitFor { (activity.sizeFragment.value as CalneMexFragment).takeIf { it.isResumed } }
        val recycler = panel.view!!.findViewById<RecyclerView>(R.id.sizeRecycler)
        // The row of the size whose name is Etsy.
        waitFor { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { textView(it, "Etsy") != null } }
            .performClick()
        panel.view!!.findViewById<View>(R.id.confirmIv).performClick()

        waitFor { activity.bottomSheetBehavior.state.takeIf { it == BottomSheetBehavior.STATE_HIDDEN } }
        assertEquals("2000x2000", activity.binding.sizeTv.text.toString())
        val picture = saved(activity)
        assertEquals(2000, picture.width)
        assertEquals(2000, picture.height)
    }

    @Test
    fun marginSliderChangesTheSpaceAroundTheSubject() {
        val activity = open()
        activity.binding.marginLayout.performClick()
        val panel = waitFor { (activity.marginFragment.value as CutoutScaleFragment).takeIf { it.isResumed } }
        drawAcross(panel.view!!.findViewById(R.id.progressSlider))
        idle()

        val scale = activity.binding.transformView.cutoutScaleFactor
        assertTrue(scale != 0.85f)
        assertEquals("${((1 - scale) * 100).roundToInt()}%", activity.binding.marginTv.text.toString())
        // The white top-right quarter ends at the corner of the scaled subject.
        val corner = 32 + 32 * scale
        val picture = saved(activity)
        assertEquals(Color.WHITE, picture.getPixel((corner - 2).toInt(), (64 - corner + 2).toInt()))
        assertEquals(0, Color.alpha(picture.getPixel((corner + 2).toInt(), (64 - corner - 2).toInt())))
    }

    @Test
    fun marginSliderOpensAtTheMarginShown() {
        val activity = open()
        activity.binding.marginLayout.performClick()
        val panel = waitFor { (activity.marginFragment.value as CutoutScaleFragment).takeIf { it.isResumed } }
        // The subject's default scale 0.85 leaves a 15% margin.
        assertEquals(0.85f, activity.binding.transformView.cutoutScaleFactor)
        assertEquals(15, panel.view!!.findViewById<ProgressSliderView>(R.id.progressSlider).getProgress())
    }

    @Test
    fun refineEraseStrokeAndDoneLeaveThoseSubjectPixelsTransparent() {
        val activity = open()
        val before = transparentCount(saved(activity))
        activity.binding.refineLayout.performClick()
        val sheet = waitFor { activity.refineController?.takeIf { it.getBinding().manualCutoutView.cutoutBitmap != null } }
        // Erase is chosen when the panel opens: a finger drawn across the middle of the picture.
        drawAcross(sheet.getBinding().manualCutoutView)
        sheet.getBinding().confirmTv.performClick()

        waitFor { activity.refineController?.let { null } ?: true }
        assertTrue(transparentCount(saved(activity)) > before)
    }

    @Test
    fun aiProductImageOpensTheProductBackgroundGenerator() {
        val activity = open()
        activity.binding.taltaLixLayout.performClick()
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(TaltaLixGeneratorActivity::class.java.name, started.component!!.className)
        assertEquals(12, started.getIntExtra("key_function", 0))
    }

    /**
     * The preview on a 64x64 picture, once cut out: light top-right and bottom-left quarters on a
     * dark picture, and the server's mask keeps what is lighter than the mean, so the cut-out
     * picture spans the whole picture with its dark quarters transparent.
     */
    private fun open(): CutoutPreviewActivity {
        LocalServer.start()
        // The free-trial counters that the app fetches through the cutout service: the test starts behind that gate.
        FreeTrialManager.getInstance().freeTrialInfo = FreeTrialPoint()
        val app = RuntimeEnvironment.getApplication()
        val picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 64) {
            picture.setPixel(x, y, if ((x < 32) != (y < 32)) Color.WHITE else Color.BLACK)
        }
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, CutoutPreviewActivity::class.java)
            .putExtra("key_image_uri", Uri.fromFile(file))
            .putExtra("key_cutout_from", 1)

        val activity = Robolectric.buildActivity(CutoutPreviewActivity::class.java, intent).setup().get()
        waitFor { activity.binding.transformView.cutoutLayer?.takeIf { activity.imageLoader == null } }
        return activity
    }

    /** The picture the save sheet writes to the gallery, through the preview's save listener. */
    private fun saved(activity: CutoutPreviewActivity): Bitmap {
        val resolver = shadowOf(activity.contentResolver)
        val written = ByteArrayOutputStream()
        // Each save is a new gallery row, with its own stream.
        val row = resolver.insertStatements.size
        resolver.setNextDatabaseIdForInserts(row)
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${row + 1}"), written)
        PreviewSaveListener(activity).getFileUri("saved", false, false)
        return BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
    }

    private fun transparentCount(picture: Bitmap): Int = (0 until picture.width * picture.height).count {
        Color.alpha(picture.getPixel(it % picture.width, it / picture.width)) == 0
    }

    /** The shown text view with that text, under view. */
    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
