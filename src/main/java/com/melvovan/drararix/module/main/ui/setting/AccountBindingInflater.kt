/*
 * Exposes BottomSheetDialogAccountBinding.inflate as a function-typed field, in the same form
 * AboutBindingInflater uses for the About binding.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.view.LayoutInflater
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogAccountBinding

object AccountBindingInflater {
    @JvmField
    val INFLATER: (
        LayoutInflater
    ) -> BottomSheetDialogAccountBinding = BottomSheetDialogAccountBinding::inflate
}
