/*
 * Acts as a function whose result depends on mode. Mode 0 schedules DoneViewAnimator.onDone and
 * yields Unit, mode 1 builds a white text Paint for a LayerRenderer, and any other mode opens the
 * cutout screen from a MainNavigator and yields Unit.
 */
package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.cutout.layer.LayerRenderer
import app.main2.MainNavigator
import app.util.ArouterNavigator
import com.melvovan.drararix.lib.base.R

class CutoutNavigationSupplier(val target: Any, val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            val saver = target as DoneViewAnimator
            // Runs onDone one second later on the view's message queue.
            saver.binding.root.postDelayed(
                {
                    saver.onDone()
                },
                1000
            )
            Unit
        }
        1 -> {
            val drawer = target as LayerRenderer
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                color = Color.WHITE
                isFilterBitmap = true
                // Text size is 14 dp and shadow radius is 2 dp, each with 0.5 added, so density 3
                // gives 42.5 and 6.5 px. The zero offsets center the shadow around the glyphs.
                textSize = Resources.getSystem().displayMetrics.density * 14 + 0.5f
                val shadowRadius = Resources.getSystem().displayMetrics.density * 2 + 0.5f
                val context = drawer.parentView.context
                setShadowLayer(
                    shadowRadius,
                    0f,
                    0f,
                    ContextCompat.getColor(context, R.color.colorCC000000)
                )
            }
        }
        else -> {
            val nav = target as MainNavigator
            ArouterNavigator.navigate(
                nav.activity,
                "/cutout/CutoutActivity",
                bundleOf("key_cutout_from" to 11)
            )
            Unit
        }
    }
}
