/*
 * Click listener that dismisses its TextBackgroundSheet with dismissAllowingStateLoss, which does
 * not fail once the host state is saved.
 */
package cutout.dialog;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final TextBackgroundSheet dialog;

    public DismissDialogClickListener(TextBackgroundSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
