/*
 * Reads the cutout color array from resources and returns, in resource order, only colors the
 * isDark predicate accepts.
 */
package cutout.vm

import android.content.Context

class BackgroundColorsLoader(
    private val context: Context,
    private val isDark: (Int) -> Boolean
) {
    operator fun invoke(): Collection<Int> =
        context.resources.getIntArray(
            com.melvovan.drararix.module.cutout.R.array.cutout_array_color
        ).toList().filter { isDark(it) }
}
