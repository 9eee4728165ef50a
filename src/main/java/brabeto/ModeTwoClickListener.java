/*
 * Click handler that passes mode 2 to the designer dialog's listener if present, then closes the
 * dialog even if its state is already saved.
 */
package brabeto;

import android.view.View;

import app.cutout.ui.ActionHandler;

public final class ModeTwoClickListener implements View.OnClickListener {
    public final DesignerMoreDialog dialog;

    public ModeTwoClickListener(DesignerMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActionHandler listener = this.dialog.designerListener;
        if (listener != null) {
            listener.invoke(2);
        }
        this.dialog.dismissAllowingStateLoss();
    }
}
