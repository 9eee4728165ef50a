/*
 * Click handler that closes a loading dialog, running no callback before it.
 */
package account.ui;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final LoadingDialog dialog;

    public DismissDialogClickListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
