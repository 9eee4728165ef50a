/*
 * Bitmap target for HistoryPreviewBinder. It applies a result only if the view's tag still equals
 * the position it was created for, so results arriving after the view was rebound are ignored.
 */
package app.cutout.history

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiHistoryImagePreviewBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PreviewImageTarget(
    val binding: CutoutItemAiHistoryImagePreviewBinding,
    val position: Int,
    val imageData: ImageHistoryData,
    val binder: HistoryPreviewBinder,
) :
    CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (binding.backgroundDisplayView.tag == this.position) {
            // The failure is stored on the shared data object as loadState -1, and the binder is
            // asked to bind that position again.
            imageData.loadState = -1
            binder.notifyItemChanged(position)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (binding.backgroundDisplayView.tag == position) {
            // The aspect ratio is passed as a float width over height; a 1200x1600 bitmap gives
            // 0.75.
            binding.backgroundDisplayView.setImage(resource, resource.width * 1.0f / resource.height)
        }
    }
}
