/*
 * Changes the field's content background on focus changes. Error, focused and normal states each
 * map to their own resource on the view.
 */
package view.helper;

import android.view.View;

import com.melvovan.drararix.lib.base.databinding.LayoutLoginEditTextBinding;
import com.melvovan.drararix.lib.base.view.LoginEditTextView;

public final class LoginEditFocusListener implements View.OnFocusChangeListener {
    public final LoginEditTextView view;

    public LoginEditFocusListener(LoginEditTextView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        LoginEditTextView editTextView = this.view;
        LayoutLoginEditTextBinding binding = editTextView.binding;
        // The error background takes priority, so gaining or losing focus never replaces the error
        // highlight while isError is set.
        if (editTextView.isError) {
            binding.contentLayout.setBackgroundResource(editTextView.errorBackgroundRes);
            return;
        }
        
        // Without an error, focus picks focusBackgroundRes and losing focus goes back to
        // normalBackgroundRes.
        int bgResId = hasFocus ? editTextView.focusBackgroundRes : editTextView.normalBackgroundRes;
        binding.contentLayout.setBackgroundResource(bgResId);
    }
}
