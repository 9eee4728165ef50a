/*
 * Click listener for the quit dialog's confirm button. It stores a true Quit flag through
 * UserManager, calls the dialog's callback if one is set, then dismisses the dialog.
 */
package dialog;

import android.view.View;

import app.user.UserManager;
import listener.DialogCallback;

public final class QuitClickListener implements View.OnClickListener {
    public final QuitAppDialog dialog;

    public QuitClickListener(QuitAppDialog quitAppDialog) {
        this.dialog = quitAppDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserManager.companion.getInstance().putBoolean("Quit", true);
        QuitAppDialog quitAppDialog = this.dialog;
        DialogCallback dialogCallback = quitAppDialog.listener;
        if (dialogCallback != null) {
            dialogCallback.onQuit();
        }
        // Dismissal comes last and still happens when no callback is set.
        quitAppDialog.dismiss();
    }
}
