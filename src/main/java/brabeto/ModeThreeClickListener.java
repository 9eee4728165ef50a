/*
 * Click handler that passes mode 3 to the designer dialog's listener if present, then closes the
 * dialog even when its state is already saved.
 */
package brabeto;

import android.view.View;

import app.cutout.ui.ActionHandler;

public final class ModeThreeClickListener implements View.OnClickListener {
    public final DesignerMoreDialog dialog;

    public ModeThreeClickListener(DesignerMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActionHandler designerListener = this.dialog.designerListener;
        if (designerListener != null) {
            designerListener.invoke(3);
        }
        this.dialog.dismissAllowingStateLoss();
    }
}
