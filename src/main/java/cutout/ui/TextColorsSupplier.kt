/*
 * Builds the list behind TextColorAdapter2's lazy colors: an optional Int.MIN_VALUE entry first,
 * then the cutout_text_color resource array.
 */
package cutout.ui

import android.content.Context
import com.melvovan.drararix.module.cutout.R

class TextColorsSupplier(
    private val adapter: TextColorAdapter2,
    private val context: Context
) : Function0<ArrayList<Int>> {
    override fun invoke(): ArrayList<Int> {
        val list = ArrayList<Int>()
        if (adapter.hasTransparent) {
            list.add(Int.MIN_VALUE)
        }
        list.addAll(context.resources.getIntArray(R.array.cutout_text_color).toList())
        if (adapter.mode == 1) {
            // On a list of Int this call removes the first entry equal to 0, not the entry at
            // index 0.
            list.remove(0)
        }
        return list
    }
}
