/*
 * Builds a PhotoWallSheet from the constructor flags and category, then shows it on the host
 * activity's support fragment manager with an empty tag, once per invoke.
 */
package app.actions

import app.base.ui.BaseBottomSheetDialogFragment
import functional.Action
import app.photowall.PhotoWallSheet

/**
 * Creates and shows the PhotoWallSheet bottom sheet.
 */
class ShowDialogAction(
    private val showFlag: Boolean,
    private val category: Int,
    private val allowBack: Boolean,
    private val forceShow: Boolean,
    private val host: FunctionRouter
) : Action<Unit> {

    override fun invoke() {
        // The fourth and sixth arguments are always 0 and 24.
        val photoWallSheet: BaseBottomSheetDialogFragment = PhotoWallSheet.create(
            showFlag, category, allowBack, 0, forceShow, 24
        )
        val activity = host.activity
        photoWallSheet.show(activity.getSupportFragmentManager(), "")
    }
}
