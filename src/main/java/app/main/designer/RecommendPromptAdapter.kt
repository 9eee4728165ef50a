/*
 * Shows a fixed set of recommended prompts as chips. The set is built once in init, using
 * AppConfig's distribution to choose between two lists of four items, and is handed to submitList.
 * bind fills each chip's text and icon and gives it a PromptClickListener made from this adapter
 * and the item. onPromptClick is kept as a field, while the constructor's context is used only to
 * resolve strings during init. Rows are inflated through the nested
 * RecommendPromptBindingInflater.
 */
package app.main.designer

import base.BaseBindingAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.melvovan.drararix.module.main.databinding.ItemDesignerRecommendPromptBinding

class RecommendPromptAdapter(
    context: Context, @JvmField val onPromptClick: (TorteTroPromptItem) -> Unit
) : BaseBindingAdapter<Any, ViewBinding>(RecommendPromptBindingInflater.INFLATER) {

    /**
     * Strings are resolved to plain text once here, so a later change in resources does not reach
     * these chips until a new adapter is built.
     */
    init {
        // In both lists each item passes the same label resource twice and then its prompt text
        // resource. The trailing 0, null and 4000 arguments repeat unchanged across the items of
        // this branch.
        val promptItems = if (AppConfig.distribution().isMainland) {
            listOf(
                TorteTroPromptItem(
                    R.drawable.ic_edit_amazon_image,
                    context.getString(R.string.key_AI_designer_amazon_images),
                    context.getString(R.string.key_AI_designer_amazon_images),
                    context.getString(R.string.key_AI_designer_amazon_images_prompt),
                    0,
                    null,
                    4000,
                ),
                TorteTroPromptItem(
                    R.drawable.ic_edit_virtaul_tryon,
                    context.getString(R.string.key_AI_designer_model_photo),
                    context.getString(R.string.key_AI_designer_model_photo),
                    context.getString(R.string.key_AI_designer_model_photo_prompt),
                    0,
                    null,
                    4000,
                ),
                TorteTroPromptItem(
                    R.drawable.ic_edit_cloth_color,
                    context.getString(R.string.key_AI_designer_clothing_color),
                    context.getString(R.string.key_AI_designer_clothing_color),
                    context.getString(R.string.key_AI_designer_clothing_color_prompt),
                    0,
                    null,
                    4000,
                ),
                TorteTroPromptItem(
                    R.drawable.ic_edit_ai_background,
                    context.getString(R.string.key_AI_designer_product_background),
                    context.getString(R.string.key_AI_designer_product_background),
                    context.getString(R.string.key_AI_designer_product_background_prompt),
                    0,
                    null,
                    4000,
                ),
            )
        } else {
            // This list reuses the virtual try-on icon from the other branch. Its last item is the
            // only one passing 5 in place of 0.
            listOf(
                TorteTroPromptItem(
                    R.drawable.ic_edit_polaroid_filter,
                    context.getString(R.string.key_AI_designer_polaroid_group),
                    context.getString(R.string.key_AI_designer_polaroid_group),
                    context.getString(R.string.key_AI_designer_polaroid_group_prompt),
                    0,
                    null,
                    4000,
                ),
                TorteTroPromptItem(
                    R.drawable.ic_edit_virtaul_tryon,
                    context.getString(R.string.key_AI_designer_virtual_tryon),
                    context.getString(R.string.key_AI_designer_virtual_tryon),
                    context.getString(R.string.key_AI_designer_virtual_tryon_prompt),
                    0,
                    null,
                    4000,
                ),

                TorteTroPromptItem(
                    R.drawable.ic_edit_add_blur_sky,
                    context.getString(R.string.key_AI_designer_snow_photo),
                    context.getString(R.string.key_AI_designer_snow_photo),
                    context.getString(R.string.key_AI_designer_snow_photo_prompt),
                    0,
                    null,
                    4000,
                ),
                TorteTroPromptItem(
                    R.drawable.ic_edit_amazon_image,
                    context.getString(R.string.key_AI_designer_amazon_lifestyle),
                    context.getString(R.string.key_AI_designer_amazon_lifestyle),
                    context.getString(R.string.key_AI_designer_amazon_lifestyle_prompt),
                    5,
                    null,
                    4000,
                ),
            )
        }
        // Submitting inside init means the list is present before the adapter is first attached.
        submitList(promptItems)
    }

    /**
     * The casts throw ClassCastException if this adapter ever receives a different binding or item
     * type.
     */
    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        binding as ItemDesignerRecommendPromptBinding
        item as TorteTroPromptItem

        binding.chip.text = item.promptShowText
        binding.chip.setChipIconResource(item.iconRes)
        // A new listener is set on each bind, so a reused chip always refers to the item currently
        // shown.
        binding.chip.setOnClickListener(PromptClickListener(this, item))
    }

    /**
     * Inflates ItemDesignerRecommendPromptBinding; its INFLATER instance is the one passed to the
     * base adapter in the constructor above.
     */
    class RecommendPromptBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemDesignerRecommendPromptBinding {
        override fun invoke(
            inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean
        ): ItemDesignerRecommendPromptBinding {
            return ItemDesignerRecommendPromptBinding.inflate(inflater, viewGroup, attachToParent)
        }

        companion object {
            val INFLATER = RecommendPromptBindingInflater()
        }
    }
}
