/*
 * Observer switched by type: type 0 forwards each value to a tabs observer for the VIP screen;
 * other types pass it to the fragment's error handler as a Throwable.
 */
package app.vip

import androidx.lifecycle.Observer
import app.bootstrap.BasePurchaseFragment
import com.melvovan.drararix.module.vip.ui.NewVipActivity

class ProductObserver(private val type: Int, private val target: Any) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> VipTabsObserver(target as NewVipActivity).onChanged(value)
            else -> (target as BasePurchaseFragment).handleError(value as Throwable)
        }

    }
}
