/*
 * Shows each emitted load error in the purchase dialog fragment.
 */
package vip.purchase

import androidx.lifecycle.Observer

internal class ErrorObserver(
    private val fragment: BasePurchaseDialogFragment<*>,
) : Observer<Throwable> {

    override fun onChanged(it: Throwable) {
        fragment.showLoadError(it)
    }
}
