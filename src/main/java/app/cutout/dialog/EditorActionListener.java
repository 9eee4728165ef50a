/*
 * Keyboard action listener that confirms a ColorValueInputDialog's input when the IME reports the
 * Done action.
 */
package app.cutout.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final ColorValueInputDialog host;

    public EditorActionListener(ColorValueInputDialog host) {
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false so the TextView keeps its
        // default handling.
        if (actionId != 6) {
            return false;
        }
        ColorValueInputDialog colorValueInputDialog = host;
        colorValueInputDialog.confirmInput();
        // Returning true marks the Done action consumed.
        return true;
    }
}
