package app.cutout4

/**
 * 模板阴影描述实体
 */
data class TemplateShadow(
    val shadowColor: String ,       // 阴影颜色
    val shadowOpacity: Float,        // 阴影透明度
    val shadowBlur: Float,           // 阴影模糊度
    val shadowOffsetX: Float,        // 阴影偏移量（横向）
    val shadowOffsetY: Float         // 阴影偏移量（纵向）
)
