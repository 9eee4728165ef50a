package app.ai.model

import ab.c_2

/**
 * Both expansion ratios default to 1, provider to 2, and the four edge offsets to 0. Only
 * sourceResourceId and maskResourceId are required; language, productId and both prompts may be
 * null.
 */
data class ImageExpandTaskParam(
    @c_2("source_resource_id")
    private val sourceResourceId: String,
    @c_2("language")
    private val language: String?,
    @c_2("product_id")
    private val productId: String?,
    @c_2("horizontal_expansion_ratio")
    private val horizontalExpansionRatio: Int = 1,
    @c_2("vertical_expansion_ratio")
    private val verticalExpansionRatio: Int = 1,
    @c_2("provider")
    private val provider: Int = 2,
    @c_2("mask_resource_id")
    private val maskResourceId: String,
    @c_2("top")
    private val top: Int = 0,
    @c_2("bottom")
    private val bottom: Int = 0,
    @c_2("left")
    private val left: Int = 0,
    @c_2("right")
    private val right: Int = 0,
    @c_2("negative_prompt")
    private val negativePrompt: String?,
    @c_2("prompt")
    private val prompt: String?,

    )
