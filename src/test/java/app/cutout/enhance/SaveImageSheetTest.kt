package app.cutout.enhance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.bitmap3.BitmapHelper
import com.melvovan.drararix.module.cutout.data.CutSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveImageSheetTest {

    @Test
    fun savesTheGivenPictureAsPngInTheGalleryWithItsTransparency() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.TRANSPARENT)
        picture.setPixel(1, 1, Color.RED)
        // MediaStore has no provider here: Robolectric answers the insert with row 1 and hands the
        // row's stream to this buffer.
        val resolver = shadowOf(activity.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val row = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(row, written)

        val sheet = SaveImageSheet.newInstance(null, CutSize(4, 4), isJpgImage = false, saveType = 0)
        // the host's part, as the editor gives it: the picture, written to the gallery under the
        // name and format the sheet chose
        sheet.listener = object : DefaultSaveActionListener() {
            override fun getPreviewBitmap(): Bitmap = picture

            override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? =
                BitmapHelper.saveBitmapToGallery(activity, picture, fileName, isJpg)
        }
        sheet.show(activity.supportFragmentManager, "")
        val end = System.currentTimeMillis() + 10_000
        while (sheet.selectedUris == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(listOf(row), sheet.selectedUris)
        val values = resolver.insertStatements.single().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(Color.TRANSPARENT, saved.getPixel(0, 0))
        assertEquals(Color.RED, saved.getPixel(1, 1))
    }
}
