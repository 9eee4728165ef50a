package app.cutout.support

import com.melvovan.common.cutout.data.FilterInfo

/**
 * This is an immutable snapshot. Data class equality compares every field, including filterInfo,
 * so two snapshots match only when all keys and states agree.
 */
data class EnhanceRedoUndoInfo(
    // 原始图片
    val originalImageKey: String? = null,
    // 增强图
    val enhanceImageKey: String? = null,
    // 上色图
    val colorizedImageKey: String? = null,
    // 选择的增强图类型
    val enhanceImageType: Int = 1,
    // retouch 状态
    val retouchState: Int = 0,
    // restore 状态
    val restoreState: Int = 0,
    // 增强状态
    val enhanceState: Int = 0,
    // colorize 状态
    val colorizeState: Int = 0,
    // 滤镜选中状态
    val filterState: Int = 0,
    // 滤镜资源
    val filterAsset: String? = null,
    val filterName: String? = null,
    // 增强效果类型
    val enhanceType: Int = 2,
    // 滤镜参数存储
    val filterInfo: FilterInfo = FilterInfo(),
    // beauty state
    val beautyState: Int = 0
)
