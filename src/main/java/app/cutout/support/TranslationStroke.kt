package app.cutout.support

import android.graphics.Paint
import android.graphics.Path

/**
 * 每条画笔轨迹的数据记录
 */
data class TranslationStroke(
    val path: Path,
    val paint: Paint
)
