package boxselection

import android.graphics.Paint

/** An anti-aliased paint for a box; its user sets the style and colour before each draw. */
class BoxPaintProvider : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
