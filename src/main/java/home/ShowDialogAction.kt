/*
 * Opens a new PhotoWallSheet in the fragment's child fragment manager with the given flags, and
 * shows the edit button only for mode 9.
 */
package home

import app.photowall.PhotoWallSheet

class ShowDialogAction(
    val mode: Int,
    val fragment: HomeFragment2,
    val cancelable: Boolean,
    val dismissOnTouch: Boolean,
) : () -> Unit {
    override fun invoke() {
        PhotoWallSheet.newInstance(dismissOnTouch = dismissOnTouch, cancelable = cancelable, mode = mode, showEditButton = mode == 9)
            .show(fragment.childFragmentManager, "")
    }
}
