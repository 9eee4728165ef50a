package app.dialog2;

import android.view.View;

import brabeto.DesignerMoreDialog;

import app.base.BaseBindingSheet;
import app.photowall.PhotoWallSheet;

/**
 * Variant 0 needs a PhotoWallSheet and uses dismiss(), which can throw after the host state
 * is saved. Other variants need a DesignerMoreDialog and dismiss allowing state loss.
 */
public final /* synthetic */ class DialogDismissListener implements View.OnClickListener {
    public final /* synthetic */ int variant;
    public final /* synthetic */ BaseBindingSheet dialog;

    public /* synthetic */ DialogDismissListener(BaseBindingSheet baseBindingSheet, int i) {
        this.variant = i;
        this.dialog = baseBindingSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((PhotoWallSheet) this.dialog).dismiss();
                break;
            default:
                ((DesignerMoreDialog) this.dialog).dismissAllowingStateLoss();
                break;
        }
    }
}
