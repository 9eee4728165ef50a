/*
 * Builds the ColorFragment's adapter, with taps routed to ColorScrollAction; requireContext needs
 * the fragment attached.
 */
package app.cutout.idphoto

import adapter.ColorAdapter

class ColorAdapterFactory(private val fragment: ColorFragment) : () -> ColorAdapter {

    override fun invoke(): ColorAdapter {
            return ColorAdapter(fragment.requireContext(), ColorScrollAction(fragment))
    }
}
