/*
 * Click handler that sends mode 4 to the designer dialog's listener, when one is set, and then
 * dismisses the dialog.
 */
package brabeto;

import android.view.View;

import app.cutout.ui.ActionHandler;

/**
 * Click listener for mode four in the designer more dialog.
 */
public final class ModeFourClickListener implements View.OnClickListener {
    public final DesignerMoreDialog dialog;

    public ModeFourClickListener(DesignerMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActionHandler designerListener = dialog.designerListener;
        if (designerListener != null) {
            designerListener.invoke(4);
        }
        // Dismisses even with no listener, allowing state loss.
        dialog.dismissAllowingStateLoss();
    }
}
