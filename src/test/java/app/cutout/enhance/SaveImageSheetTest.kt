package app.cutout.enhance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.bitmap3.BitmapHelper
import app.model2.UserInfo
import app.user.UserManager
import com.google.gson.Gson
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.logIn
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import com.melvovan.drararix.module.cutout.data.CutSize
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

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

        val sheet = save(activity, picture) {}
        assertEquals(listOf(row), sheet.selectedUris)
        val values = resolver.insertStatements.single().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(Color.TRANSPARENT, saved.getPixel(0, 0))
        assertEquals(Color.RED, saved.getPixel(1, 1))
    }

    @Test
    fun afterTheSaveTheTipShowsAndCloseDismissesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), ByteArrayOutputStream()
        )
        val sheet = save(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) {}
        // the done mark plays, then the tip shows and the sheet takes taps again
        val tip = sheet.binding!!.savedTipsTv
        idleUntil { tip.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tip.visibility)
        sheet.binding!!.closeIv.performClick()
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theDoneViewShowsThePointsLeftAfterTheSave() {
        LocalServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), ByteArrayOutputStream()
        )
        val user = Gson().fromJson("{\"api_token\":\"t1\",\"user\":{\"user_id\":\"u1\"}}", UserInfo::class.java)
        // the login's VIP request answers first; then the user has 5 points
        logIn { UserManager.getInstance().updateUserInfo(user) {} }
        setVipInfo("{\"candy\":5}")

        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // a host that lets the sheet save at once; the save takes a point
        val sheet = save(activity, picture, canSave = true) {
            setVipInfo("{\"candy\":4}")
        }
        val points = sheet.binding!!.pointsTv
        idleUntil { points.text.startsWith("4") }
        assertEquals("4 points left", points.text.toString())
    }

    @Test
    fun aJpgPictureGivenWithoutItsFormatIsSavedAsJpg() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), ByteArrayOutputStream()
        )
        // the retouch and repair screens hand on the picture's uri and no format
        val picture = Uri.fromFile(File(activity.cacheDir, "photo.jpg"))
        save(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), picture, null) {}
        val values = resolver.insertStatements.single().contentValues
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @After
    fun logOut() {
        // the user and the VIP record are process-wide: the other tests start logged out
        UserManager.getInstance().userId?.let { UserManager.getInstance().clearLoginInfo(it, false) }
        idleUntil { UserManager.getInstance().userInfo == null }
    }

    /** Shows the save sheet for the picture, as the editor hands it on, and waits for its save. */
    private fun save(
        activity: AppCompatActivity, picture: Bitmap, fileUri: Uri? = null, isJpgImage: Boolean? = false,
        canSave: Boolean = false, onSave: () -> Unit
    ): SaveImageSheet {
        val sheet = SaveImageSheet.newInstance(fileUri, CutSize(4, 4), isJpgImage, saveType = 0)
        // the host's part, as the editor gives it: the picture, written to the gallery under the
        // name and format the sheet chose
        sheet.listener = object : DefaultSaveActionListener() {
            override fun getPreviewBitmap(): Bitmap = picture

            override fun canSave(): Boolean = canSave

            override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
                onSave()
                return BitmapHelper.saveBitmapToGallery(activity, picture, fileName, isJpg)
            }
        }
        sheet.show(activity.supportFragmentManager, "")
        idleUntil { sheet.selectedUris != null }
        return sheet
    }
}
