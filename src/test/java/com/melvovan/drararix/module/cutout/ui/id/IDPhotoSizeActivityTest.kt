/*
 * Robolectric tests for the ID photo size screen, where tapping a size preset leads either to the
 * function guide sheet or, once a subscription record is set and image access is granted, to the
 * photo wall and then the editing screen. The first case runs both paths in order on one activity:
 * the guide first, then the same tap behind the gate, ending with the size the editor receives.
 * The second case places a guide video file on disk and registers it with the media player shadow,
 * so the guide's player starts and its release on dismiss can be checked. VipManager is a shared
 * singleton, so its record is cleared after each case.
 */
package com.melvovan.drararix.module.cutout.ui.id

import android.Manifest
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import account.password.FunctionGuideBottomSheet
import app.photowall.PhotoWallSheet
import app.user.FunctionSolnoNorManager
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.cutout.ui.resize.setVipInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IDPhotoSizeActivityTest {

    @After
    fun unsubscribe() {
        // Without this reset, the subscription set by the first case would still hold in later
        // cases, and their first tap could pass the gate.
        VipManager.getInstance().vipInfo = null
    }

    /** Taps the first preset of the size list (the US passport's 600x600 outside the mainland). */
    private fun tapFirstPreset(activity: IDPhotoSizeActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.sizeRecycler)
        // Measuring and laying out at a fixed 1000x2000 makes the adapter bind its rows. Without
        // it, findViewHolderForAdapterPosition can give null and the !! below throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the work the click posted, such as committing the sheet fragment, so callers can
        // look for it straight after.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewUserMeetsTheGuideAndASubscriberGoesOnWithThePresetSize() {
        val activity = Robolectric.buildActivity(IDPhotoSizeActivity::class.java).setup().get()
        tapFirstPreset(activity)
        // single() fails when the tap added no guide sheet or more than one.
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<FunctionGuideBottomSheet>().single()
        // The screen passes its function kind to the guide through the "function_type" argument;
        // this screen's value is 5.
        assertEquals(5, guide.requireArguments().getInt("function_type"))

        // Behind the gate: a subscription, set here in the test only.
        setVipInfo("{\"status\":1}")
        // Granted before the second tap, so a missing image permission does not stop the path to
        // the photo wall.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tapFirstPreset(activity)
        // The sheet may take more than one loop pass to appear, so this polls the main loop for up
        // to 30 s.
        idleUntil { activity.supportFragmentManager.fragments.any { it is PhotoWallSheet } }
        // Calls the pick callback directly, as a pick from the photo wall would, with a null sheet
        // and a content Uri.
        activity.onImageSelected(null, Uri.parse("content://media/external/images/media/1"), 0)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditIDPhotoActivity::class.java.name, started.component?.className)
        // The preset size travels as a Parcelable CutSize under "key_cutout_size". Comparing pairs
        // checks width and height in one assertion.
        val size = started.getParcelableExtra<CutSize>("key_cutout_size")!!
        assertEquals(600 to 600, size.width to size.height)
    }

    @Test
    fun closingTheGuideReleasesItsPlayingVideo() {
        val activity = Robolectric.buildActivity(IDPhotoSizeActivity::class.java).setup().get()
        // The guide video is already downloaded.
        val video = File(FunctionSolnoNorManager.getVideoPath("https://video-hk.example/mobile/idphoto.mp4"))
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(16))
        // Registers a 1000 ms duration and a 0 ms preparation delay for this data source. Without
        // registered media info, the shadow player cannot prepare the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        tapFirstPreset(activity)
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<FunctionGuideBottomSheet>().single()
        // The shadow exposes the state of the player owned by the sheet's VideoView. The binding
        // is read while the sheet is still showing.
        val player = shadowOf(guide.binding!!.videoView.mediaPlayer)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        guide.dismiss()
        // Runs the dismissal's fragment transaction, so the sheet's teardown reaches the player
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }
}
