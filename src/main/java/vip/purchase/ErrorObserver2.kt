/*
 * Forwards each Throwable from the observed live data to the fragment's onLoadError.
 */
package vip.purchase

import androidx.lifecycle.Observer

class ErrorObserver2(private val payFragment: BasePayFragment<*>) : Observer<Throwable> {
    override fun onChanged(throwable: Throwable) {
        payFragment.onLoadError(throwable)
    }
}
