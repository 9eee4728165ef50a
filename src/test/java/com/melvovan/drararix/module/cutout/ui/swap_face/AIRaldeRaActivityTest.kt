/*
 * Tests for the face swap screen, opened with "key_function" 14, or 207 as the home row's hair
 * path opens it. face() writes a white picture with a skin-toned block, and resultScreen polls the
 * started intents until the result screen's intent appears. The first case checks that a faceless
 * picture brings up a ConfirmDialog and leaves imageUri null, while a face picture is taken. The
 * second case waits for the templates, picks a face, generates, opens the result screen, saves
 * into a buffered gallery insert and compares the saved picture with the server's. The third case
 * logs in anonymously, opens a hair template and checks the free-trial record the server returns
 * afterwards.
 */
package com.melvovan.drararix.module.cutout.ui.swap_face

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import app.norlanex.ConfirmDialog
import app.photowall.PhotoWallSheet
import app.user.FreeTrialManager
import app.user.UserManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.picture
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class AIRaldeRaActivityTest {
    // A white picture with a skin-toned square: the face the server finds.
    private fun face(): Uri {
        val face = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        face.eraseColor(Color.WHITE)
        // The block spans x 60..139 and y 40..159, an 80x120 area near the middle of the 200x200
        // picture.
        for (y in 40..159) for (x in 60..139) face.setPixel(x, y, 0xFFE0AC69.toInt())
        return picture("face.png", face)
    }

    // Waits until the activity has started the result screen, and gives its intent.
    private fun resultScreen(activity: AIRaldeRaActivity): Intent? {
        var started: Intent? = null
        idleUntil {
            // Reading nextStartedActivity removes each intent from the queue, so other intents,
            // such as the picker's permission request, are passed over.
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component?.className == AiFacePortraitResultActivity::class.java.name) started = next
            // idleUntil gives up after 30 s, so this can return null; callers assert on it.
            started != null
        }
        return started
    }

    @Test
    fun aPictureWithoutAFaceIsRefusedAndOneWithAFaceIsTaken() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AIRaldeRaActivity::class.java).putExtra("key_function", 14)
        val activity = Robolectric.buildActivity(AIRaldeRaActivity::class.java, intent).setup().get()
        val sheet = PhotoWallSheet.newInstance(false)
        sheet.show(activity.supportFragmentManager, "")
        // show commits the sheet asynchronously, so the test waits until it is added before using
        // it as the pick's source.
        idleUntil { sheet.isAdded }

        // A plain 200x200 bitmap with nothing drawn on it, so no face can be found.
        activity.onImageSelected(sheet, picture("blank.png", 200, 200), 0)
        idleUntil { activity.supportFragmentManager.fragments.any { it is ConfirmDialog } }
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        // The prompt's "message" argument must be the no-face string resource.
        assertEquals(activity.getString(R.string.key_no_face_message), prompt.requireArguments().getString("message"))
        // A refused picture is not kept as the screen's image.
        assertNull(activity.imageUri)

        // A skin-toned oval on blue, as target/face.png has it.
        val face = Bitmap.createBitmap(180, 240, Bitmap.Config.ARGB_8888)
        face.eraseColor(0xFF5080B0.toInt())
        // The oval fills most of the 180x240 picture, inset 30 px from each edge.
        Canvas(face).drawOval(30f, 30f, 150f, 210f, Paint().apply { color = 0xFFE8B090.toInt() })
        val oval = picture("oval.png", face)
        activity.onImageSelected(sheet, oval, 0)
        // Acceptance happens after the face check finishes, so the test polls for the Uri.
        idleUntil { activity.imageUri != null }
        assertEquals(oval, activity.imageUri)
    }

    @Test
    fun swappedFaceShowsOnTheResultScreenAndIsSaved() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AIRaldeRaActivity::class.java).putExtra("key_function", 14)
        val activity = Robolectric.buildActivity(AIRaldeRaActivity::class.java, intent).setup().get()
        // The server's swap templates: the first one is chosen.
        idleUntil { activity.templateUrl != null }

        val sheet = PhotoWallSheet.newInstance(false)
        sheet.show(activity.supportFragmentManager, "")
        idleUntil { sheet.isAdded }
        activity.onImageSelected(sheet, face(), 0)
        idleUntil { activity.imageUri != null }

        // Behind the login and points gates.
        activity.startGenerate()
        // The result screen opens (the picker's permission request went first).
        val started = resultScreen(activity)
        // A null intent means the result screen did not start within the wait.
        assertNotNull(started)

        val resolver = shadowOf(app.contentResolver)
        // Database ids start from 0 here, matching the row /1 that galleryWrites registers for a
        // single write; the saved bytes go to the buffer below.
        resolver.setNextDatabaseIdForInserts(0)
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), written)
        val result = Robolectric.buildActivity(AiFacePortraitResultActivity::class.java, started).setup().get()
        result.findViewById<android.view.View>(R.id.saveBtn).performClick()
        // returnToCaller is set once the result screen has finished saving.
        idleUntil { result.returnToCaller }

        // The saved file is the server's picture, within a JPEG's few levels.
        val made = java.net.URL(started?.getStringExtra("key_image_url")).openStream().use { BitmapFactory.decodeStream(it) }
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        // The saved picture must keep the server picture's width and height.
        assertEquals(listOf(made.width, made.height), listOf(saved.width, saved.height))
        // Checks a corner pixel and the centre pixel.
        for (point in listOf(10 to 10, made.width / 2 to made.height / 2)) {
            val a = made.getPixel(point.first, point.second)
            val b = saved.getPixel(point.first, point.second)
            // Shifts of 16, 8 and 0 take the red, green and blue bytes; each may differ by at most
            // 4, and alpha is not compared. For 0xFF808080 against 0xFF838080, red differs by 3
            // and passes.
            assertTrue(listOf(16, 8, 0).all { abs((a shr it and 255) - (b shr it and 255)) <= 4 })
        }
    }

    @Test
    fun hairFromTheHomeRowGeneratesOnItsTemplateAndTakesAFreeUse() {
        LocalServer.start()
        // The anonymous user that the app makes once the terms are agreed.
        UserManager.getInstance().requestUserInfo()
        // requestUserInfo returns before the login completes, so this polls until the user is
        // logged in.
        idleUntil { UserManager.getInstance().isLoggedIn() }
        // As HomeFragment opens a template of the "Bangs" row: function 207, the row's category type 8.
        val intent = Intent(RuntimeEnvironment.getApplication(), AIRaldeRaActivity::class.java)
            .putExtra("key_function", 207).putExtra("key_category_id", 8).putExtra("key_template_id", "hair-4")
        val activity = Robolectric.buildActivity(AIRaldeRaActivity::class.java, intent).setup().get()
        idleUntil { activity.templateUrl != null }
        // The template id given in the intent becomes the screen's last template.
        assertEquals("hair-4", activity.lastTemplateId)

        // Behind the login and points gates, on a picture with a face.
        activity.imageUri = face()
        activity.startGenerate()
        assertNotNull(resultScreen(activity))
        // The user's free-trial record, read again as the app reads it, has one hair use less.
        FreeTrialManager.getInstance().requestFreeTrialPoint()
        // requestFreeTrialPoint reloads the record asynchronously, so this polls until the hair
        // count reads 2.
        idleUntil { FreeTrialManager.getInstance().freeTrialInfo?.hairTrialFreeNum == 2 }
        val record = FreeTrialManager.getInstance().freeTrialInfo
        // Both counts must be 2 in the reloaded record.
        assertEquals(listOf(2, 2), listOf(record?.hairTrialFreeNum, record?.hairLoginNum))
    }
}
