/*
 * Returns the activity's ViewModelStore on each call, for use as a ViewModelLazy store producer.
 */
package account.binding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: FragmentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
