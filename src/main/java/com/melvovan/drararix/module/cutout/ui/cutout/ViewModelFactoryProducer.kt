/*
 * Returns the activity's default view model provider factory, read from the activity anew on each
 * invocation.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
