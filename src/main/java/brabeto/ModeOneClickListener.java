/*
 * Click handler that passes mode 1 to the designer dialog's listener if present, then closes the
 * dialog even if its state is already saved.
 */
package brabeto;

import android.view.View;

import app.cutout.ui.ActionHandler;

public final class ModeOneClickListener implements View.OnClickListener {
    public final DesignerMoreDialog dialog;

    public ModeOneClickListener(DesignerMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActionHandler handler = this.dialog.designerListener;
        if (handler != null) {
            handler.invoke(1);
        }
        this.dialog.dismissAllowingStateLoss();
    }
}
