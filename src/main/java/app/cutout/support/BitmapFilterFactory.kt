package app.cutout.support

import app.filter.BitmapFilter

/**
 * A new bitmap filter on each call.
 */
class BitmapFilterFactory : () -> BitmapFilter {
    override fun invoke(): BitmapFilter {
        return BitmapFilter()
    }
}
