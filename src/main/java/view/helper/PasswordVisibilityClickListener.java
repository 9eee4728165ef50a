/*
 * Toggles whether the password field shows its characters. It flips the textVisibilityIv check
 * state, sets the input type to match, and puts the cursor back at the end of the text.
 */
package view.helper;

import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.melvovan.drararix.lib.base.databinding.LayoutLoginEditTextBinding;
import com.melvovan.drararix.lib.base.view.LoginEditTextView;
import com.melvovan.drararix.lib.common.view.CheckableImageView;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final LoginEditTextView view;

    public PasswordVisibilityClickListener(LoginEditTextView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        LoginEditTextView editTextView = this.view;
        // The field loses focus before its input type changes.
        editTextView.binding.inputEdit.clearFocus();

        LayoutLoginEditTextBinding binding = editTextView.binding;
        
        CheckableImageView checkableImageView = binding.textVisibilityIv;
        // After this flip, the icon's checked state alone decides which input type is applied
        // next.
        checkableImageView.setChecked(!checkableImageView.isChecked());

        if (binding.textVisibilityIv.isChecked()) {
            // Checked means visible: VISIBLE_PASSWORD shows the characters, and the PASSWORD
            // variation below masks them.
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        AppCompatEditText inputEdit = binding.inputEdit;
        CharSequence text = inputEdit.getText();
        // The cursor is placed after the last character, or at 0 when getText returns null.
        inputEdit.setSelection(text != null ? text.length() : 0);
    }
}
