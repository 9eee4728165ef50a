/*
 * Produces a context-based value on demand, chosen by kind: a color int for 0, a Bitmap of the
 * small star drawable for 1, and otherwise the result of focusInputField on an
 * AccountRegisterActivity.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.melvovan.drararix.lib.base.R

internal class ContextColorSupplier(
    private val context: Context,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ContextCompat.getColor(context, R.color.color7F000000)
        // Null when the drawable cannot be resolved, and toBitmap is then skipped.
        1 -> AppCompatResources.getDrawable(context, R.drawable.cutout_ic_star_small)?.toBitmap()
        else -> (context as AccountRegisterActivity).focusInputField()
    }
}
