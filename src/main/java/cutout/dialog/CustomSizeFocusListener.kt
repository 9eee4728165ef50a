/*
 * When its view gains focus, marks the owning dialog's height field as focused; on any focus
 * change it refreshes the dialog's focus state.
 */
package cutout.dialog

import android.view.View

class CustomSizeFocusListener(private val owner: CustomSizeDialog) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            owner.focusedEdit = owner.binding!!.heightEdit
        }
        owner.refreshFocusState()
    }
}
