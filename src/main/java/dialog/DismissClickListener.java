/*
 * Click listener that only dismisses the quit dialog, leaving the stored Quit flag and the
 * dialog's callback untouched.
 */
package dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final QuitAppDialog dialog;

    public DismissClickListener(QuitAppDialog quitAppDialog) {
        this.dialog = quitAppDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
