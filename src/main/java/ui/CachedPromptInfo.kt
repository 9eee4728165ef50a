/*
 * Holds one set of prompt settings. Only prompt and imageList may be null.
 */
package ui

import com.melvovan.common.cutout.data.AddImageData

data class CachedPromptInfo(
    val aspectRatio: String,
    val imageQuality: String,
    val prompt: String?,
    val modelType: Int,
    val imageList: List<AddImageData>?
)
