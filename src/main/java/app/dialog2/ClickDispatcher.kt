/*
 * Handles a click either by toggling multi-selection in the photo picker sheet or by forwarding it
 * to the account binder screen, chosen by kind. In the picker branch the checkbox is flipped
 * first, and its new state is copied into the sheet's multiSelected flag. That flag then drives
 * the confirm bar, the adapter's confirm button and the checkbox's own visibility. Last, the
 * adapter is switched to the same mode, its selection is pruned and its whole list is rebound.
 */
package app.dialog2

import android.view.View
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBinding
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import app.providers.setVisibleOnMainThread
import app.photowall.PhotoWallSheet

/**
 * Kind 0 toggles multi-selection on a PhotoWallSheet. Any other kind passes the click to
 * AccountBinderActivity.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val picker = target as PhotoWallSheet
                val binding = picker.binding as BottomSheetPhotoWallBinding
                val ctv = binding.multiSelectionCtv
                val current = binding.multiSelectionCtv
                // ctv and current are both read from binding.multiSelectionCtv, so this flips the
                // checkbox; for example, unchecked becomes checked.
                ctv.isChecked = !current.isChecked
                picker.multiSelected = binding.multiSelectionCtv.isChecked
                setVisibleOnMainThread(binding.confirmLayout, picker.canMultiSelect && picker.multiSelected)
                picker.photoAdapter().setConfirmEnabled(picker.canMultiSelect && picker.multiSelected)
                // Once multi-selection is on, the checkbox is hidden, so it shows only while
                // multi-select is allowed but off.
                setVisibleOnMainThread(
                    binding.multiSelectionCtv,
                    picker.canMultiSelect && !picker.multiSelected
                )
                val adapter = picker.photoAdapter()
                val checked = binding.multiSelectionCtv.isChecked
                val selectedItems = adapter.selectedItems
                adapter.multiSelect = checked
                if (checked) {
                    // Drop the first selected item of type 1.
                    val iterator = selectedItems.iterator()
                    var index = 0
                    var ret = index
                    while (true) {
                        if (iterator.hasNext()) {
                            val item = iterator.next()
                            val itemType = (item as MediaStoreImage).type
                            if (itemType != 1) {
                                index++
                                continue
                            }
                            ret = index
                            break
                        } else {
                            // ret stays -1 when no selected item has type 1, and the removal below
                            // is then skipped.
                            ret = -1
                            break
                        }
                    }
                    if (ret >= 0) {
                        selectedItems.removeAt(ret)
                    }
                }
                adapter.notifyDataSetChanged()
            }
            else -> {
                val activity = target as AccountBinderActivity
                AccountBinderActivity.onViewClick(activity, view)
            }
        }
    }
}
