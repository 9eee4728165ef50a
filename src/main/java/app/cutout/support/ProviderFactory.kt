package app.cutout.support

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import app.cutout.watermark.CalneMexFragment

class ProviderFactory(val kind: Int) : () -> Any {
    /**
     * Kind 0 returns a 14 dp white fill text paint. Every other kind returns a new
     * CalneMexFragment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            // 14 dp in pixels plus half a pixel. At density 2 this gives 28.5.
            textSize = Resources.getSystem().displayMetrics.density * 14 + 0.5f
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        else -> CalneMexFragment()
    }
}
