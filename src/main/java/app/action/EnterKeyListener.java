/*
 * Runs the captured action on a Done, Next or Enter editor event.
 */
package app.action;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * 输入法“完成/下一项”操作或回车键时执行动作。
 */
public final class EnterKeyListener implements TextView.OnEditorActionListener {
    public final Function0 action;

    public EnterKeyListener(Function0 action) {
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event comes from the soft keyboard; a hardware Enter sends down and up, and only
        // down passes, so the action runs once per press.
        if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
            action.invoke();
        }
        // Returning false leaves the event unconsumed, so default editor handling still follows.
        return false;
    }
}
