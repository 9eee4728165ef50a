/*
 * Restyles a login text field's content layout on focus change: the error background wins over
 * focus, and otherwise focused and unfocused fields get their own backgrounds.
 */
package app.account.view;

import android.view.View;

import com.melvovan.drararix.lib.base.databinding.LayoutLoginEditTextBinding;
import com.melvovan.drararix.lib.base.view.LoginEditTextView;

public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final LoginEditTextView editText;

    public EditTextFocusListener(LoginEditTextView editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LoginEditTextView et = editText;
        // While isError is true, gaining or losing focus keeps the error background, so the focus
        // style only returns once isError is false.
        if (et.isError) {
            et.binding.contentLayout.setBackgroundResource(et.errorBackground);
        } else {
            LayoutLoginEditTextBinding binding = et.binding;
            int bg = hasFocus ? et.focusBackground : et.normalBackground;
            binding.contentLayout.setBackgroundResource(bg);
        }
    }
}
