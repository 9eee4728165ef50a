/*
 * Supplies one of five values or actions by kind, casting target to the type that kind needs; a
 * target of the wrong type throws ClassCastException.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding
import app.cutout.callbacks.PreviewRefineCloseCallback
import app.home.adapter.ChildFragmentAdapter
import app.studio.ProductStudioFragment

internal class MultiTypeSupplier(
    private val target: Any,
    private val kind: Int
) : () -> Any {
    /**
     * In the last kind, the explicit Unit discards the Boolean from performClick, so that branch
     * yields Unit rather than a Boolean.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val ctx = target as Context
            // Kind 0 gives a white anti-aliased paint whose shadow has no offset, so it glows
            // evenly on all sides. The radius is 10 * density + 0.5 px, for example 30.5 at
            // density 3.
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                color = Color.WHITE
                setShadowLayer(
                    10 * Resources.getSystem().displayMetrics.density + 0.5f,
                    0f,
                    0f,
                    ContextCompat.getColor(ctx, R.color.color298C8B99)
                )
            }
        }
        // Each call makes a new adapter.
        1 -> ChildFragmentAdapter(target as ProductStudioFragment)
        // The return type is non-null Any, so side-effect kinds return Unit.
        // The preview branch: app.cutout.callbacks.PreviewRefineCloseCallback.
        2 -> PreviewRefineCloseCallback(target as CutoutPreviewActivity).invoke()
        // Returns whatever onCloseFromViewModel returns.
        3 -> (target as AccountLoginActivity).onCloseFromViewModel()
        else -> { (target as WxaccountFragmentCaptchaVerifyBinding).tvLogin.performClick(); Unit }
    }
}
