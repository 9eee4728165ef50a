package crop

/**
 * 数据类 ExtenderRatioItem 用来存放裁剪比例相关信息。
 *
 * @property label 显示在 ViewHolder 上的文本（例如 "1:1"）
 * @property iconRes 对应的 Drawable 资源 ID
 * @property aspectWidth 比例宽度（如 1:1 则是 1），自由则为 null
 * @property aspectHeight 比例高度（同上）
 * @property isFreeform 是否是自由比例
 */
data class ExtenderRatioItem(
    val label: String,
    val iconRes: Int,
    val aspectWidth: Int? = null,
    val aspectHeight: Int? = null,
    val isFreeform: Boolean = false
)
