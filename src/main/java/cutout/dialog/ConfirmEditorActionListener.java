/*
 * Editor-action listener for a CustomSizeDialog that reacts only to the keyboard's Done action by
 * calling submitInput.
 */
package cutout.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

// 键盘“完成”动作时提交输入。
public final class ConfirmEditorActionListener implements TextView.OnEditorActionListener {
    public final CustomSizeDialog owner;

    public ConfirmEditorActionListener(CustomSizeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            owner.submitInput();
            // True consumes the Done action; any other action returns false so the editor's
            // default handling still runs.
            return true;
        }
        return false;
    }
}
