/*
 * Platform dialog that acts as a loading controller, mapping each controller call onto the
 * Dialog's own show, isShowing, dismiss and setCancelable.
 */
package account.ui;

import android.app.Dialog;
import android.content.Context;

import loading.LoadingController;

public final class LoadingDialog extends Dialog implements LoadingController {
    @Override
    public final void showDialog() {
        this.show();
    }

    @Override
    public final boolean isDialogShowing() {
        return this.isShowing();
    }

    @Override
    public final void dismissDialog() {
        this.dismiss();
    }

    /**
     * The message is discarded; calling this has no effect.
     */
    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setDismissible(boolean dismissible) {
        // When false, the back key can't cancel the dialog.
        this.setCancelable(dismissible);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
