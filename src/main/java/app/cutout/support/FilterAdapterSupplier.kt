package app.cutout.support

import app.cutout.layout.CutoutImageFilterLayout
import cutout.filter.FilterItemAction
import cutout.ui.FilterAdapter

/** Builds the adjust panel's list of adjust items, seeded from the layer's values. */
class FilterAdapterSupplier(private val layout: CutoutImageFilterLayout) : () -> FilterAdapter {
    override fun invoke(): FilterAdapter {
        return FilterAdapter(
            layout.activity,
            layout.filterInfo,
            FilterItemAction(layout)
        )
    }
}
