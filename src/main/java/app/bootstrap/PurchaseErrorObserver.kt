package app.bootstrap

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** FragmentObserver's other kinds: a purchase dialog shows the product error. */
class PurchaseErrorObserver(private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val dialog = fragment as BasePurchaseDialog<*>
        dialog.showError(value as Throwable)
    }
}
