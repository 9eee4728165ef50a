package app.cutout.watermark

import android.view.View

/**
 * Hands a colour tapped in the shadow menu's list to the menu as its picked colour.
 */
class ShadowColorClickListener(private val fragment: ShadowAdjustFragment) : (View, Int, Int) -> Unit {
    override fun invoke(view: View, color: Int, colorType: Int) {
        fragment.onColorSelected(color, 0)
    }
}
