/*
 * A Robolectric test that a video picked from the photo wall is refused with a dialog when its
 * file is large, while a small one opens the remover screen. A content provider serves files from
 * the app cache under the authority "videos". The test writes files of a chosen length there and
 * hands their content Uris to MainNavigator.onImageSelected. The local server, the provider and
 * the shown, idled sheet must all be in place before the selections. Activities started during
 * setup are drained first, so the later checks see only what each selection starts.
 */
package app.main2

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import app.dialog3.VideoSizeLimitDialog
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.ui.main.MainActivity
import java.io.File
import java.io.RandomAccessFile
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A gallery of videos that opens the file a Uri's last segment names in the app's cache, in any mode. */
class VideoFilesProvider : ContentProvider() {
    /**
     * onCreate returns true so the provider counts as loaded; the other operations return null or
     * 0 because the test only reads files through it.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(requireContext().cacheDir, uri.lastPathSegment.orEmpty())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
}

@RunWith(RobolectricTestRunner::class)
class VideoSizeLimitTest {

    @Test
    fun aVideoOver300MibIsRefusedAndASmallerOneOpensTheRemover() {
        LocalServer.start()
        // Registers the provider under the authority that the content Uris below name.
        Robolectric.setupContentProvider(VideoFilesProvider::class.java, "videos")
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // setLength gives a file of 301 * 1024 * 1024 = 315,621,376 bytes without writing its
        // content, one MiB over 300 MiB.
        RandomAccessFile(File(cache, "big.mkv"), "rw").use { it.setLength(301L * 1024 * 1024) }
        RandomAccessFile(File(cache, "small.mkv"), "rw").use { it.setLength(1024) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = MainNavigator(main, main.binding)
        val sheet = PhotoWallSheet.newInstance(true)
        sheet.show(main.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        // Pops every activity start recorded during setup, so a later nextStartedActivity reports
        // only a start caused by a selection.
        while (shadowOf(main).nextStartedActivity != null) continue

        navigator.onImageSelected(sheet, Uri.parse("content://videos/big.mkv"), 9)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog was not added to the sheet's child fragments, or was added
        // more than once.
        val refusal = sheet.childFragmentManager.fragments.filterIsInstance<VideoSizeLimitDialog>().single()
        assertEquals(main.getString(R.string.key_video_size_limit_tips), refusal.requireArguments().getString("message"))
        // Null here means the large video started no activity at all.
        assertNull(shadowOf(main).nextStartedActivity)

        navigator.onImageSelected(sheet, Uri.parse("content://videos/small.mkv"), 9)
        // The 1024-byte file passes, and the started intent's component names the remover
        // activity.
        assertEquals(RalteRexRemoveActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
