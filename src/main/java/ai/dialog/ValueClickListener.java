/*
 * Reports onCancelled from an AiMaterialConfirmDialog, with the int taken from the dialog's
 * extra$delegate.
 */
package ai.dialog;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener {
    public final AiMaterialConfirmDialog dialog;

    public ValueClickListener(AiMaterialConfirmDialog aiMaterialConfirmDialog) {
        this.dialog = aiMaterialConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AiMaterialConfirmDialog dialog = this.dialog;
        DialogCallback callback = dialog.callback;
        if (callback != null) {
            // The delegate value is read as a Number and narrowed with intValue(), and only after
            // a callback is known to exist.
            callback.onCancelled(dialog, ((Number) dialog.extra$delegate.getValue()).intValue());
        }
    }
}
