/*
 * Receives the results of each Glide load started by VipPromotionDialog.loadImage and passes them
 * back to that dialog.
 */
package app.account.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView

class PromotionImageTarget(
    private val dialog: VipPromotionDialog,
    private val imageUrl: String?,
    private val binding: AppCompatImageView
) : u3.b_2(binding) {

    override fun f(errorDrawable: Drawable?) {
        super.f(errorDrawable)
        // The counter is incremented before the reload so that loadImage stops retrying once the
        // count passes 3.
        dialog.attemptCount++
        dialog.loadImage(imageUrl)
    }

    override fun g(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        super.g(resource, transition)
        dialog.adjustImageSize(resource.width, resource.height, true)
    }
}
