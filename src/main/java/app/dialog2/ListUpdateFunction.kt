/*
 * Replaces the selection adapter's items in place with the given photo list and rebinds all rows.
 * The input must be a List of MediaStoreImage.
 */
package app.dialog2

import com.melvovan.drararix.module.photo.data.MediaStoreImage
import app.photowall.PhotoWallSheet

class ListUpdateFunction(
    val owner: PhotoWallSheet
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val photos = input as List<MediaStoreImage>
        val value = owner.selectionHandler.value
        val items = value.items
        items.clear()
        items.addAll(photos)
        value.notifyDataSetChanged()
    }
}
