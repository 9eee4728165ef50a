/*
 * On a click, closes the dialog first and then calls finish on the step it was built with, ending
 * that step of the permission flow.
 */
package app.permission;

import android.view.View;

import dialog.PermissionDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;
    public final BaseStep step;

    public DismissClickListener(PermissionDialog dialog, BaseStep step) {
        this.dialog = dialog;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        step.finish();
    }
}
