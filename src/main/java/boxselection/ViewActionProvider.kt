/*
 * Runs one of two actions chosen by type. Type 0 treats viewRef as a BoxTransformHelper and
 * returns the trash drawable as a bitmap. Any other type treats viewRef as the bind-phone binding,
 * clicks tvConfirm and returns Unit.
 */
package boxselection

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding
import com.melvovan.drararix.lib.base.R

class ViewActionProvider(
    private val viewRef: Any,
    private val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // viewRef must match the type, or this cast throws ClassCastException.
                val rawView = viewRef as BoxTransformHelper
                AppCompatResources.getDrawable(
                    rawView.view.context,
                    R.drawable.ic_trush
                )?.toBitmap()
            }

            else -> {
                (viewRef as WxaccountFragmentBindPhoneBinding).tvConfirm.performClick()
                Unit
            }
        }
    }
}
