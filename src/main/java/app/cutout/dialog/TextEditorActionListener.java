/*
 * Keyboard action listener that calls confirmInput on a ConfirmClickListener2 when the IME reports
 * Done.
 */
package app.cutout.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TextEditorActionListener implements TextView.OnEditorActionListener {

    public final ConfirmClickListener2 host;

    public TextEditorActionListener(ConfirmClickListener2 host) {
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false for other actions leaves them to the
        // TextView.
        if (actionId == 6) {
            host.confirmInput();
            return true;
        }
        return false;
    }
}
