package app.factory

import android.view.LayoutInflater

/** Inflates the binding of a BaseCustomLayout into its view group. */
class LayoutBindingSupplier(private val layout: BaseCustomLayout<*>) : () -> Any {

    override fun invoke(): Any {
        // Passing true attaches the inflated root to viewGroup, so creating the binding
        // also adds the view.
        return layout.block.invoke(
            LayoutInflater.from(layout.viewGroup.context),
            layout.viewGroup,
            true,
        )
    }
}
