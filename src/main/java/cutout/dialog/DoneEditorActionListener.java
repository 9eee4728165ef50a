/*
 * Editor-action listener for a ColorInputDialog that calls confirmColor when the keyboard's Done
 * action arrives.
 */
package cutout.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// Apply the typed color when the keyboard's Done action fires.
public final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    public final ColorInputDialog owner;

    public DoneEditorActionListener(ColorInputDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.confirmColor();
            // True marks the event consumed; other actions return false and fall through to the
            // editor's default handling.
            return true;
        }
        return false;
    }
}
