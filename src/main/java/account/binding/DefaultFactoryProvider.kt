/*
 * Returns the activity's default ViewModelProvider factory on each call, matching the factory
 * producer that ViewModelLazy takes.
 */
package account.binding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: FragmentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
