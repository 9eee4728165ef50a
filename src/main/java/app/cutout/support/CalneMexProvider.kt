package app.cutout.support

import android.content.res.Resources
import app.file.ScreenUtils

class CalneMexProvider(private val caseIndex: Int) : () -> Any? {
    /**
     * For width 1080 and density 3, the margin is 48, so (1080 - 288) / 5 = 158.
     */
    override fun invoke() = when (caseIndex) {
        0 -> ManualCutoutState(0, 7)
        1 -> Unit
        // (屏幕宽度 - 6 个 16dp 间距) / 5
        else -> (ScreenUtils.screenWidth - (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 6) / 5
    }
}
