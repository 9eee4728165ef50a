/*
 * Focus listener for the width field of the custom size dialog. When the field gains focus, it
 * records the field as the owner's focused edit. It runs the owner's confirmInput on every focus
 * change.
 */
package app.cutout.dialog

import android.view.View
import com.melvovan.drararix.module.cutout.databinding.CutoutInputCustomSizeBinding

class CustomWidthFocusListener(private val owner: ConfirmClickListener2) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            owner.focusedEdit =
                (owner.binding as CutoutInputCustomSizeBinding).widthEdit
        }
        owner.confirmInput()
    }
}
