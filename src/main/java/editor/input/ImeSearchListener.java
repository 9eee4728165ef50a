/*
 * Editor action listener that treats the keyboard's done action as finished input and tells its
 * owner.
 */
package editor.input;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeSearchListener implements TextView.OnEditorActionListener {
    public final TermsLinkClickListener owner;

    public ImeSearchListener(TermsLinkClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            this.owner.onInputDone();
            // Returning true consumes the done action; other actions return false so the default
            // handling applies.
            return true;
        } else {
            return false;
        }
    }
}
