/*
 * Makes a new ScrollableMenuDecoration on each call; requireContext throws if the fragment is
 * detached.
 */
package home

import decor.ScrollableMenuDecoration

class CreateHelperAction(
    val fragment: HomeFragment,
) : () -> ScrollableMenuDecoration {
    override fun invoke(): ScrollableMenuDecoration {
        return ScrollableMenuDecoration(fragment.requireContext(), fragment)
    }
}
