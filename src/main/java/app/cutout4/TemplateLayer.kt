package app.cutout4

import android.graphics.Bitmap

/**
 * 图层描述实体
 */
data class TemplateLayer(
    val layerId: String,             // 图层唯一标识
    val layerType: String,           // 图层类型
    val layerBitmap: Bitmap,
    val name: String,                // 图层名称
    val layerWidth: Int,             // 图层宽度
    val layerHeight: Int,            // 图层高度
    val centerX: Float,              // 图层中心点 X
    val centerY: Float,              // 图层中心点 Y
    val isTemplateBg: Boolean,       // 是否是模板bg
    val isTemplateLayer: Boolean,    // 是否是模板图层
    val canReplace: Boolean,         // 是否可替换
    val rotation: Float,             // 图层旋转角度
    val scale: Float,                // 图层缩放比例
    val cutoutCachePath: String?,    // 抠图缓存图片路径
    val layerShadow: TemplateShadow?  // 阴影效果（可选）
)
