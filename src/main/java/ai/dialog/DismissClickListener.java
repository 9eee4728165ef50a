/*
 * Closes a TorteTroGuideDialog on click, running its optional action callback first.
 */
package ai.dialog;

import android.view.View;

import app.callbacks2.RegisterDelegateInvoker;

public final class DismissClickListener implements View.OnClickListener {
    public final TorteTroGuideDialog dialog;

    public DismissClickListener(TorteTroGuideDialog torteTroGuideDialog) {
        this.dialog = torteTroGuideDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TorteTroGuideDialog dialog = this.dialog;
        RegisterDelegateInvoker actionCallback = dialog.actionCallback;
        if (actionCallback != null) {
            // The callback runs before dismissal, while the dialog is still showing; a null
            // callback skips straight to dismissing.
            actionCallback.invoke();
        }
        dialog.dismissAllowingStateLoss();
    }
}
