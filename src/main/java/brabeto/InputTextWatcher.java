/*
 * Text watcher for the input dialog that enables the generate action only while the text is
 * non-empty, as judged by StringUtils2.isEmpty.
 */
package brabeto;

import android.text.Editable;
import android.text.TextWatcher;

import text.StringUtils2;

public final class InputTextWatcher implements TextWatcher {
    public final BrabeToInputDialog fragment;

    public InputTextWatcher(BrabeToInputDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the final text matters, so the before and during hooks do nothing.
        String editable = (s != null) ? s.toString() : null;
        // A null Editable counts as empty and disables the action.
        boolean isEnabled = (editable != null && !StringUtils2.isEmpty(editable));
        fragment.setGenerateEnabled(isEnabled);
    }
}
