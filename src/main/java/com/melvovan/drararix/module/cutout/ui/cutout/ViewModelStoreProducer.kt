/*
 * Returns the activity's view model store, read from the activity anew on each invocation.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
