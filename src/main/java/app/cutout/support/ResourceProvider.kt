/*
 * Supplies on demand either a broken-image drawable for a Context (arity 0) or a tab layout for a
 * TextMenuFragment.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import app.cutout.TextMenuTabLayout
import app.cutout.ui.TextMenuFragment
import com.melvovan.drararix.lib.base.R

class ResourceProvider(private val ref: Any, private val arity: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (arity) {
      // getDrawable returns a nullable Drawable, so this result can be null.
      0 -> return with(ref as Context) { AppCompatResources.getDrawable(this, R.drawable.ic_broken_image) }
      else -> return with(ref as TextMenuFragment) { TextMenuTabLayout(requireContext(), 2, false, this, 4) }
    }
  }
}
