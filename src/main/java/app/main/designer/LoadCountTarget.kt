/*
 * Glide target that stores one image's pixel size in an ImageData and counts finished loads in a
 * shared IntRef. A failed load stores a 1 by 1 size. A successful load stores the bitmap's own
 * size. Either way, the load whose increment makes the count equal totalCount calls Filler.fill
 * with the container, items and index.
 */
package app.main.designer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.LinearLayoutCompat
import app.designer.AccountSafetyViewModel.Filler
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class LoadCountTarget(
    private val sizeHolder: ImageData,
    private val remaining: Ref.IntRef,
    private val totalCount: Int,
    private val onComplete: Filler,
    private val container: LinearLayoutCompat,
    private val items: ArrayList<*>,
    private val index: Int
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        sizeHolder.width = 1
        sizeHolder.height = 1
        sizeHolder.loaded = true
        remaining.element++
        if (remaining.element == totalCount) {
            Filler.fill(onComplete, container, items, index)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        sizeHolder.width = bitmap.width
        sizeHolder.height = bitmap.height
        sizeHolder.loaded = true
        remaining.element++
        if (remaining.element == totalCount) {
            Filler.fill(onComplete, container, items, index)
        }
    }
}
