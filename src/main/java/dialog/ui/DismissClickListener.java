/*
 * Click listener that only dismisses the unregister confirmation dialog, without running the
 * completion callback that DismissCallbackClickListener calls.
 */
package dialog.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ConfirmUnregisterDialog dialog;

    public DismissClickListener(ConfirmUnregisterDialog confirmUnregisterDialog) {
        this.dialog = confirmUnregisterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
