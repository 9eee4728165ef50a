package app.cutout.support

import app.cutout.ui.ColorAdapter
import idphoto.ui.ColorFragment
import idphoto.ui.ColorPickCallback

/**
 * The ID photo colour page's list of background colours; each pick goes back to the page.
 */
class ColorAdapterSupplier(val target: Any?) : () -> ColorAdapter {
    override fun invoke(): ColorAdapter {
        val fragment = target as ColorFragment
        // Throws if the fragment is not attached.
        val context = fragment.requireContext()
        val callback = ColorPickCallback(fragment)
        return ColorAdapter(context, callback)
    }
}
