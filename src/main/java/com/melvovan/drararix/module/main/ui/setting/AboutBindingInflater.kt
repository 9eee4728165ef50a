/*
 * Holds the inflate function reference that AboutActivity passes to its base class to create the
 * About screen's binding.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.view.LayoutInflater
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogAboutBinding

object AboutBindingInflater {
    @JvmField
    val INFLATER: (
        LayoutInflater
    ) -> BottomSheetDialogAboutBinding = BottomSheetDialogAboutBinding::inflate
}
