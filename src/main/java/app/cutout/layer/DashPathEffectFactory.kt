/*
 * Supplies a dash path effect whose dash and gap lengths both come from the system display
 * density.
 */
package app.cutout.layer

import android.content.res.Resources
import android.graphics.DashPathEffect

class DashPathEffectFactory : () -> DashPathEffect {
    override fun invoke(): DashPathEffect {
        val density = Resources.getSystem().displayMetrics.density
        // Six dp plus 0.5, kept as a float, so density 3 gives 18.5 pixels for both dash and gap.
        val dashSize = density * 6f + 0.5f
        val density2 = Resources.getSystem().displayMetrics.density
        val gapSize = density2 * 6f + 0.5f
        return DashPathEffect(floatArrayOf(dashSize, gapSize), 0f)
    }
}
