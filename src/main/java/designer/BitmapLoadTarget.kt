/*
 * Each target records one image's pixel size into its ImageData and marks it loaded, or records
 * 1x1 if the load fails. Every target in a batch shares one counter. Whichever outcome brings that
 * counter to totalCount triggers the row fill.
 */
package designer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.LinearLayoutCompat
import app.imagetarget.SizedTarget
import app.imagetransition.Transition2
import kotlin.jvm.internal.Ref

// Records each image's size and fills the rows once every image has reported back
class BitmapLoadTarget(val sizeHolder: ImageData, val loadCounter: Ref.IntRef, val totalCount: Int, val callback: EnhanceImageFilterLayout.PickerCallback,
    val layout: LinearLayoutCompat, val items: ArrayList<*>, val index: Int):
    SizedTarget() {

    override fun onLoadStarted(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Any, transition: Transition2?) {
        val bitmap = resource as Bitmap
        sizeHolder.width = bitmap.width
        sizeHolder.height = bitmap.height
        sizeHolder.isLoaded = true

        // The check is for equality, so fillRows runs only on the call that reaches totalCount;
        // for example, with 3 images it runs on the third report.
        loadCounter.element++
        if (loadCounter.element == totalCount) {
            EnhanceImageFilterLayout.PickerCallback.fillRows(callback, layout, items, index)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed load still gets a nonzero size and still counts toward totalCount, so failed
        // images cannot stop the batch from completing.
        sizeHolder.width = 1
        sizeHolder.height = 1
        sizeHolder.isLoaded = true

        loadCounter.element++
        if (loadCounter.element == totalCount) {
            EnhanceImageFilterLayout.PickerCallback.fillRows(callback, layout, items, index)
        }
    }
}
