package app.dialog2

import androidx.fragment.app.Fragment
import home.HomeFragment2
import app.photowall.PhotoWallSheet

/**
 * Shared callback. Kind 0 expects a PhotoWallSheet and any other kind a HomeFragment2; a
 * mismatch throws ClassCastException.
 */
class PhotoWallFunction(
    val fragment: Fragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val picker = fragment as PhotoWallSheet
                // requireContext throws once the fragment is detached, so the result is only
                // handled while it is added.
                if (picker.isAdded) {
                    val value = picker.handlerLazy.value
                    val context = picker.requireContext()
                    value.handleResult(context, picker.pendingOption)
                }
            }
            else -> {
                (fragment as HomeFragment2).onMenuItemSelected(input as Int, true)
            }
        }
    }
}
