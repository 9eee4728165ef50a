/*
 * Builds one of three values, chosen by type: a paint from PaintHelper, a ShadowConfigFragment
 * whose arguments carry funType 1, or a column width in pixels.
 */
package app.cutout.support

import android.content.res.Resources
import android.os.Bundle
import app.file.ScreenUtils
import app.cutout.ui.ShadowConfigFragment
import unnamed.DimensionUtils
import view.helper.PaintHelper

// Creates the value selected by [type].
class ValueFactory(
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val DEFAULT_STATE = PaintHelper.createPaint(1, true, true)
                return DEFAULT_STATE
            }
            1 -> {
                val fragment = ShadowConfigFragment()
                val bundle = Bundle()
                bundle.putInt("funType", 1)
                // Arguments have to be set before the fragment is added, because Fragment rejects
                // them once its state is saved.
                fragment.arguments = bundle
                return fragment
            }
            else -> {
                // Width of one of four columns, separated by three 8dp gaps
                val screenWidth = ScreenUtils.getScreenWidth()
                val margin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                val contentWidth = DimensionUtils.calculate(margin, 2, screenWidth)
                val spacing = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
                // Integer division drops the remainder. With a contentWidth of 1008 and a spacing
                // of 24 (density 3), the result is (1008 − 72) / 4 = 234.
                return (contentWidth - spacing * 3) / 4
            }
        }
    }
}
