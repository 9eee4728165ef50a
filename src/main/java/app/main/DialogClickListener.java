/*
 * Handles a view click according to the type code fixed at construction. Type 0 runs the retry
 * callback of a home error holder, and any other type hands the click to a new unregister-confirm
 * listener built around the dialog.
 */
package app.main;

import android.view.View;


import login.dialog.ConfirmUnregisterClickListener;
import login.dialog.ConfirmUnregisterDialog;

// Shared click listener; the type selects how the target is handled.
public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target's cast depends on the type, so a mismatched pair fails with
        // ClassCastException only when clicked.
        switch (this.type) {
            case 0:
                ((HomeErrorHolder) this.target).retryCallback.invoke();
                return;
            default:
                new ConfirmUnregisterClickListener((ConfirmUnregisterDialog) this.target).onClick(view);
                return;
        }
    }
}
