package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Kind 2 forgets the enhance screen's closed AI eraser panel and returns Unit; other kinds build the
 * brush's shadowed stroke paint.
 */
class ShadowPaintFactory2(private val context: Context?, private val kind: Int) : () -> Any {
	override fun invoke(): Any {
		if (kind == 2) {
			return AiEraserLayoutClearAction(context as PhotoEnhanceActivity).invoke()
		}
		val paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
		paint.strokeJoin = Paint.Join.ROUND
		paint.strokeCap = Paint.Cap.ROUND
		// This is 6dp plus 0.5 and is kept as a float. Density 3 gives 18.5.
		val shadowRadius = Resources.getSystem().displayMetrics.density * 6 + 0.5f
		// context must not be null, or the !! throws here.
		paint.setShadowLayer(
			shadowRadius,
			0.0f,
			0.0f,
			ContextCompat.getColor(context!!, R.color.color298C8B99)
		)
		return paint
	}
}
