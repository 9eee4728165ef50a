/*
 * Single-argument callback whose integer tag picks one of four actions: type 0 forwards to
 * RoomRawQuery.b, type 1 opens the AI background preview at a tapped position, type 2 refreshes
 * the retouch screen after a VIP change and animates its premium counter, and any other type
 * switches the MainActivity tab. Each branch casts target and p1 to the types it needs, so a
 * mismatched pair throws ClassCastException.
 */
package androidx.room

import app.taltalix.TaltaLixAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.sqlite.SQLiteStatement
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.lib.common.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import app.retouch.PremiumCountAnimatorListener
import app.vip.VipManager

class ActivityCallbackFunction(
    val target: Any,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> RoomRawQuery.b(target as (Any?) -> Any?, p1 as SQLiteStatement)
            1 -> {
                val activity = target as TaltaLixGeneratorActivity
                val position = p1 as Int
                val adapter = activity.uiHelperLazy.value as TaltaLixAdapter
                val intent = Intent(activity, BackgroundImagePreviewActivity::class.java)
                // The adapter's non-empty items are copied into an ArrayList, a Serializable type
                // that putExtra accepts, so the extra is a snapshot of the list at tap time.
                intent.putExtra("key_ai_background_images", ArrayList(adapter.nonEmptyItems))
                intent.putExtra("key_image_position", position)
                intent.putExtra("key_track_name", activity.trackName)
                activity.imagePickerLauncher.launch(intent)
                // Runs right after launch so the slide animations apply to the transition just
                // started.
                activity.overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
                Unit
            }
            2 -> {
                val activity = target as ImageRetouchActivity
                if (VipManager.getInstance().canUseFeature(0)) {
                    (activity.bottomSheetBehaviorLazy.value as ViewPagerBottomSheetBehavior<*>).setState(5)
                }
                activity.updateVipButton()
                activity.updateProcessButton()

                // Falls back to 0 when the counter text is not a whole number, for example empty
                // text or "12.5".
                val currentValue = (activity.binding as CutoutImageRetouchActivityBinding).premiumTv.text.toString().toLongOrNull() ?: 0L
                // Holds the difference still to cover, not the final total: counter text "30" and
                // a total of 100 give 70.
                val endValue = VipManager.getInstance().totalDuration - currentValue
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 500L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(PremiumCountAnimatorListener(currentValue, endValue, activity))
                animator.start()
                Unit
            }
            else -> {
                // p1 may be null here, and the tab index is passed through as Int?.
                MainActivity.switchTab(target as MainActivity, p1 as Int?, 0, 4)
                Unit
            }
        }
    }
}
