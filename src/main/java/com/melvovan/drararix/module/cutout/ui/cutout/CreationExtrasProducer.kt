/*
 * Supplies the activity's default view model creation extras, reading the property again on every
 * invocation.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
