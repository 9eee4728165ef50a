/*
 * Produces one of three values on demand, picked by kind. Kind 0 shows a ProcessingDialog on
 * EditIDPhotoActivity and returns Unit. Kind 1 returns the watermark as a Bitmap. Any other kind
 * builds a background adapter for BackgroundImagePreviewActivity. The context must be the activity
 * type that its kind casts to, or the cast throws.
 */
package cutout.ui.callbacks

import app.taltalix.TaltaLixAdapter2
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import dialogs.ProcessingDialog
import taltalix.BackgroundItemUpdater
import app.user.UserManager

// kind selects which of the three values this instance produces.
public class LazyValueFunction(@JvmField val context: Context, @JvmField val kind: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = context as EditIDPhotoActivity
                with(activity) {
                    // A destroyed or finishing activity gets no dialog, and pendingFragment keeps
                    // its old value. Otherwise the shown dialog is stored in pendingFragment.
                    if (!isDestroyed && !isFinishing) {
                        val dialog = ProcessingDialog.newInstance(3, null)
                        dialog.show(supportFragmentManager, "")
                        pendingFragment = dialog
                    }
                }
                return Unit
            }
            1 -> {
                return AppCompatResources.getDrawable(
                    context,
                    if (AppConfig.distribution().isMainland) {
                        R.drawable.cutout_ic_watermark_cn
                    } else {
                        R.drawable.cutout_ic_watermark
                    }
                )?.toBitmap()
            }

            else -> {
                // norlaNexEnabled is read once, so the adapter keeps its value from creation.
                with(context as BackgroundImagePreviewActivity) {
                    return TaltaLixAdapter2(
                        UserManager.instance.norlaNexEnabled,
                        BackgroundItemUpdater(this)
                    )
                }
            }
        }
    }
}
