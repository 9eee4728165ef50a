package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.R

class ShadowPaintFactory2(private val context: Context?) : () -> Paint {
	override fun invoke(): Paint {
		val paint = PaintFactory.createPaint(1, true)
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
