package app.cutout.support

import android.content.res.Resources
import app.file.ScreenUtils

/**
 * The side of one item of the five-column logo list.
 */
class MaterialItemSizeProvider : () -> Int {
    /**
     * For width 1080 and density 3, the margin is 48, so (1080 - 288) / 5 = 158.
     */
    override fun invoke() =
        // (屏幕宽度 - 6 个 16dp 间距) / 5
        (ScreenUtils.screenWidth - (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 6) / 5
}
