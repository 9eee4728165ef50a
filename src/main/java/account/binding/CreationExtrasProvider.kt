/*
 * Returns the activity's default view-model creation extras on each call, in the shape
 * ViewModelLazy takes as its extras producer.
 */
package account.binding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: FragmentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
