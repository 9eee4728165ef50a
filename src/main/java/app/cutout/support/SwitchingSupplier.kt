/*
 * Acts as a no-argument callback that switches on kind to cast target to the type that kind
 * expects, then either builds something or runs an action. Kinds 0 and 1 return configured paints,
 * 2 and 3 return adapters, and 4 launches a task on the photo enhance view model. Every other kind
 * opens a policy web page from the bind phone fragment. Actions return Unit, and a target of the
 * wrong type for its kind makes the cast throw ClassCastException.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import account.login.BindPhoneFragment
import account.util.PolicyLinkUtil
import app.bitmap.PaintFactory
import app.cutout.oblavel.PrimaryPromptAdapter
import app.cutout.enhance4.FeedbackResultHandler
import app.cutout.enhance4.PhotoEnhanceViewModel
import app.cutout.enhance4.PhotoUploadErrorLogSender
import app.home.adapter.CategoryAdapter
import app.permission2.ViewModelExt
import app.privacy.PrivacyManager
import app.ui.actions2.ScrollToTemplateAction
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import com.melvovan.drararix.module.cutout.view.ManualCutoutView
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity
import cutout.painting.AiPaintingClickHandler

class SwitchingSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val manualCutoutView = target as ManualCutoutView
                val paint = PaintFactory.createPaint(1, true)
                paint.color = manualCutoutView.maskColor
                // Alpha is set after color because assigning color also replaces the paint's alpha
                // with the color's own alpha.
                paint.alpha = manualCutoutView.maskAlpha
                paint.isFilterBitmap = true
                return paint
            }

            1 -> {
                val context = target as Context
                val paint = PaintFactory.createPaint(1, true)
                // Stroke width stays a float, so 2dp at density 3 is 6.5px rather than a rounded
                // integer.
                paint.strokeWidth =
                    Resources.getSystem().displayMetrics.density * 2 + 0.5f
                paint.style = Paint.Style.STROKE
                paint.color = ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
                return paint
            }

            2 -> {
                val activity = target as NewTemplateListActivity
                return CategoryAdapter(ScrollToTemplateAction(activity))
            }

            3 -> {
                val activity = target as TorteTroActivity
                return PrimaryPromptAdapter(activity, AiPaintingClickHandler(activity, 1))
            }

            4 -> {
                val photoEnhanceActivity = target as PhotoEnhancePreviewActivity
                // The activity's viewModel holder is read through value and cast, so a different
                // view model type throws here.
                val value = photoEnhanceActivity.viewModel.value
                val viewModel = value as PhotoEnhanceViewModel

                ViewModelExt.launchTask(
                    viewModel,
                    PhotoUploadErrorLogSender(viewModel, photoEnhanceActivity, null),
                    FeedbackResultHandler(photoEnhanceActivity),
                )
                return Unit
            }

            else -> {
                val observer = target as BindPhoneFragment
                PolicyLinkUtil.openWebPage(
                    observer.activity,
                    observer.getString(com.pelnemex.account.base.R.string.account_binding_howBind),
                    "",
                    PrivacyManager.Holder.INSTANCE.enableTest
                )
                return Unit
            }
        }
    }
}
