/*
 * Click listener that clears the main activity's showingUpdateDialog flag and then dismisses the
 * update dialog.
 */
package dialog;

import android.view.View;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class MainDismissClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public MainDismissClickListener(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpdateDialog updateDialog = this.dialog;
        MainActivity mainActivity = updateDialog.activity;
        // The activity may be null, and the dialog is still dismissed in that case.
        if (mainActivity != null) {
            mainActivity.showingUpdateDialog = false;
        }
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // after the host has saved its state.
        updateDialog.dismissAllowingStateLoss();
    }
}
