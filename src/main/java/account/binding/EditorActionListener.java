package account.binding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final kotlin.jvm.functions.Function0 action;

    public EditorActionListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Runs the action on the "done" or "next" IME action, or on the Enter key; of a key's down
        // and up events only the down one counts
        if ((keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN)
                || (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_NEXT && (keyEvent == null || KeyEvent.KEYCODE_ENTER != keyEvent.getKeyCode()))) {
            return false;
        }
        this.action.invoke();
        // Returns false even after running the action, so the event still counts as unhandled.
        return false;
    }
}
