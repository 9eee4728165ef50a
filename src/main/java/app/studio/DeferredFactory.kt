/*
 * Builds one of three lazily requested objects, chosen by kind, and casts owner to the type that
 * branch expects. Kind 0 gives a StickyHeaderDecoration for NewHomeFragment, and 1 returns
 * whatever PhoneLoginAction yields for OtherLoginSheet. Any other value gives an anti-aliased
 * Paint whose stroke width is a CircleColorView's border width.
 */
package app.studio

import android.graphics.Paint
import com.melvovan.drararix.lib.base.view.CircleColorView
import app.ui.StickyHeaderDecoration
import account.login.OtherLoginSheet
import account.login.PhoneLoginAction
import paint.PaintFactory

class DeferredFactory(
    val owner: Any,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = owner as NewHomeFragment
                StickyHeaderDecoration(fragment.requireContext(), fragment)
            }
            1 -> PhoneLoginAction(owner as OtherLoginSheet).invoke()
            else -> {
                val view = owner as CircleColorView
                PaintFactory.createPaint(
                    Paint.ANTI_ALIAS_FLAG,
                    true
                ).also {
                    it.strokeWidth = view.borderWidth
                }
            }
        }
    }
}
