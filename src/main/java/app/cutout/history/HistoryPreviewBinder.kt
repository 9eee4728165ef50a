/*
 * Binds history entries into preview views. Entries marked broken go to the error state at once.
 * Other entries load a bitmap through Glide into PreviewImageTarget, which uses the view tag set
 * here to drop results for a position the view no longer shows.
 */
package app.cutout.history

import base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiHistoryImagePreviewBinding

class HistoryPreviewBinder(val showAiGenerated: Boolean) :
    BaseBindingAdapter<ImageHistoryData, CutoutItemAiHistoryImagePreviewBinding>(
        CutoutItemAiHistoryImagePreviewBinding::inflate
    ) {

    override fun bind(
        binding: CutoutItemAiHistoryImagePreviewBinding,
        data: ImageHistoryData,
        position: Int
    ) {
        // The tag records the position this view shows now; PreviewImageTarget compares it before
        // applying a result.
        binding.backgroundDisplayView.tag = position
        binding.backgroundDisplayView.showAiGenerated = this.showAiGenerated
        if (data.imageBroken) {
            binding.backgroundDisplayView.setErrorState(1.0F)
        } else {
            val imageView = binding.backgroundDisplayView
            Glide.with(imageView).asBitmap().load(data.imageUrl)
                .into(PreviewImageTarget(binding, position, data, this))
        }
    }
}
