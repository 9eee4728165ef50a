package app.cutout.support

import android.content.res.Resources
import android.graphics.DashPathEffect

class DashPathEffectFactory : () -> DashPathEffect {

    override fun invoke(): DashPathEffect {
        // Dash of 2dp and gap of 6dp, converted to px
        val dash = Resources.getSystem().displayMetrics.density * 2 + 0.5f
        val gap = Resources.getSystem().displayMetrics.density * 6 + 0.5f
        // The pattern repeats every dash + gap; at density 3 that is 6.5 + 18.5 = 25 px.
        return DashPathEffect(floatArrayOf(dash, gap), 0f)
    }

}
