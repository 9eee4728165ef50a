package app.cutout.support

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.toColorInt
import kotlin.math.ceil

internal class CheckerboardDrawer(
	val cellSize: Int = (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt()
) {

	// 颜色定义
	private val lightColor = Color.WHITE
	private val darkColor = "#FFE9E9EB".toColorInt()

	private val paintHolder by lazy {
		Paint(
			Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
		)
	}

	fun drawGrid(canvas: Canvas, rect: RectF) {
		// 计算需要绘制的行数和列数
		val cols = ceil(rect.width() / cellSize).toInt()
		val rows = ceil(rect.height() / cellSize).toInt()

		// 双层循环绘制格子
		var isLight: Boolean
		// Ranges are exclusive. A 100x50 rect with 12px cells gives cols 9 and rows 5, so 9x5
		// cells are drawn, the last row and column may reach past rect.
		for (row in 0 until rows) {
			// Each row starts with the opposite colour to the row above, forming the checker
			// pattern.
			isLight = row % 2 == 0
			for (col in 0 until cols) {
				paintHolder.color = if (isLight) {
					lightColor
				} else {
					darkColor
				}

				// 计算当前格子的位置
				val left = rect.left + col * cellSize
				val top = rect.top + row * cellSize
				val right = rect.left + (col + 1) * cellSize
				val bottom = rect.top + (row + 1) * cellSize

				canvas.drawRect(
					left, top, right, bottom, paintHolder
				)

				// 切换颜色
				isLight = !isLight
			}
		}
	}
}
