/*
 * Runs one of two view adjustments chosen by actionId. For 0 it scans the four benefit TextViews
 * of a VipActivity for the smallest text size and, only when their sizes differ, applies it to all
 * four. Any other id makes the WatermarkSettingFragment itself the tile switch's checked-change
 * listener while editorHolder is false.
 */
package app.ui.actions

import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentWatermarkSettingBinding
import com.melvovan.drararix.module.vip.databinding.VipActivityBinding
import com.melvovan.drararix.module.vip.ui.VipActivity
import app.cutout.watermark.WatermarkSettingFragment

/**
 * A reusable [Runnable] whose concrete behaviour is selected by [actionId]:
 *
 * | actionId | Behaviour |
 * |----------|-----------|
 * | 0 | Gives the four VIP‑benefit TextViews the smallest of their text sizes when their sizes differ |
 * | anything else | Re‑attaches the tile‑switch listener on the watermark settings fragment unless `editorHolder` is set |
 */
class TextSizeSyncRunnable(
    val target: Any,
    val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val binding = (target as VipActivity).binding
                val vipBinding = binding as VipActivityBinding
                val views = listOf(
                    vipBinding.proDescTv1,
                    vipBinding.proDescTv2,
                    vipBinding.proDescTv3,
                    vipBinding.proDescTv4
                )

                var allEqual = true
                // Both trackers start from the first view, so its own loop pass leaves allEqual
                // true; sizes 42, 36, 42, 40 px give allEqual false and a minimum of 36.
                var minTextSize = vipBinding.proDescTv1.textSize

                for (tv in views) {
                    allEqual = allEqual && (tv.textSize == vipBinding.proDescTv1.textSize)
                    if (tv.textSize < minTextSize) {
                        minTextSize = tv.textSize
                    }
                }
                if (!allEqual) {
                    for (tv in views) {
                        // Auto-sizing is turned off first, because a TextView ignores setTextSize
                        // while auto-sizing is on.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, 0)
                        // textSize is reported in pixels, so the PX unit applies the minimum
                        // unchanged.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                        tv.requestLayout()
                    }
                }
            }

            else -> {
                val fragment = target as WatermarkSettingFragment
                val binding = fragment.binding

                if (!fragment.editorHolder) {
                    val settingBinding = binding as CutoutFragmentWatermarkSettingBinding
                    settingBinding.tileSwitchBtn.setOnCheckedChangeListener(fragment)
                }
            }
        }
    }
}
