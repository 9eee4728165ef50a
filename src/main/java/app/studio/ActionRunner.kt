/*
 * Runs one of four no-argument actions on a stored target picked by kind: reloading home
 * templates, delegating to LoadingStateAction, building a shadowed fill Paint, or closing the
 * feedback screen after success. Each branch's value becomes the result of invoke, and the target
 * must be the type that branch casts to.
 */
package app.studio

import android.content.res.Resources
import android.graphics.Paint
import android.util.TypedValue
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import com.melvovan.drararix.module.main.view.MenuItemView
import brabeto.BrabeToFragment
import brabeto.LoadingStateAction
import app.bitmap3.ToastHelper

private class ActionRunner(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            with(target as HomeFragment) {
                viewModel.loadHomeTemplates()
            }
            // Unit is returned explicitly so this branch yields a value like the others.
            Unit
        }
        1 -> LoadingStateAction(target as BrabeToFragment).invoke()
        2 -> {
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
                // Converts 5dp to pixels with the system display metrics and adds 0.5f. The result
                // is used only as the shadow's vertical offset.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics) + 0.5f
                color = (target as MenuItemView).backgroundColor
                // The shadow radius is 10dp in pixels plus 0.5f, with no horizontal offset and the
                // view's shadow color. The configured Paint is the returned value.
                setShadowLayer(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics) + 0.5f, 0f, padding, (target as MenuItemView).shadowColor)
            }
        }
        else -> {
            (target as FeedbackActivity).let {
                (it.loadingDialog).dismissAllowingStateLoss()
                // The loading dialog is dismissed, the success toast is shown, and then the
                // activity is finished. dismissAllowingStateLoss avoids an exception if the state
                // is already saved.
                ToastHelper.showScreenshotToast(it, it.getString(R.string.key_feedback_success), 28)
                it.finish()
            }
        }
    }
}
