/*
 * Routes clicks for two screens by `kind`. With 0, `target` is cast to AddImageAdapter and more
 * images are requested. Any other value casts `target` to PhotoWallSheet and toggles its
 * multi-selection checkbox. That path then derives the sheet's `defaultMultiSelection`, confirm
 * layout, footer height and the photo adapter's `selectMode` from the new checkbox state. A
 * `target` that does not match `kind` throws ClassCastException.
 */
package designer

import android.view.View
import app.photowall.PhotoWallSheet
import app.view.anim.ViewUtils

class DesignerClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Add-image slot: request as many images as there are free slots
            0 -> {
                val adapter = target as AddImageAdapter
                val images = adapter.images
                if (images.size < adapter.maxCount) {
                    // Example: `maxCount` 3 with 1 image invokes the callback with 2.
                    adapter.onAddClick.invoke(adapter.maxCount - images.size)
                }
            }
            // Photo wall: toggle multi-selection mode
            else -> {
                val sheet = target as PhotoWallSheet
                // `!!` throws if the sheet's binding is null.
                val binding = sheet.binding!!
                binding.multiSelectionCtv.isChecked = !binding.multiSelectionCtv.isChecked
                val binding2 = sheet.binding!!
                // The checkbox is flipped first so that every later read sees the new state.
                sheet.defaultMultiSelection = binding2.multiSelectionCtv.isChecked
                val binding3 = sheet.binding!!
                ViewUtils.setVisible(binding3.confirmLayout, sheet.multiSelectEnabled && sheet.defaultMultiSelection)
                sheet.photoAdapter.updateFooterHeight(sheet.multiSelectEnabled && sheet.defaultMultiSelection)
                val binding4 = sheet.binding!!
                // The checkbox itself is hidden once multi-selection is on.
                ViewUtils.setVisible(binding4.multiSelectionCtv, sheet.multiSelectEnabled && !sheet.defaultMultiSelection)
                val photoAdapter = sheet.photoAdapter
                val binding5 = sheet.binding!!
                val checked = binding5.multiSelectionCtv.isChecked
                val images = photoAdapter.images
                photoAdapter.selectMode = checked
                if (checked) {
                    // In multi-selection mode the first item of type 1 is removed from the list
                    val index = images.indexOfFirst { it.type == 1 }
                    if (index >= 0) {
                        images.removeAt(index)
                    }
                }
                // A full refresh is used because an item may have been removed and every row's
                // mode changed.
                photoAdapter.notifyDataSetChanged()
            }
        }
    }
}
