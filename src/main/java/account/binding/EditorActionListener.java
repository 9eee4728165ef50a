package account.binding;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final kotlin.jvm.functions.Function0 action;

    public EditorActionListener(kotlin.jvm.functions.Function0 function0) {
        this.action = function0;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // Runs the action on the "done" or "next" IME action, or on the Enter key; of a key's down
        // (action 0) and up events only the down one counts
        if ((keyEvent != null && keyEvent.getAction() != 0)
                || (i != 6 && i != 5 && (keyEvent == null || 66 != keyEvent.getKeyCode()))) {
            return false;
        }
        this.action.invoke();
        // Returns false even after running the action, so the event still counts as unhandled.
        return false;
    }
}
