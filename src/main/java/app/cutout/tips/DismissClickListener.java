/*
 * Click listener that closes a ViolationTipsDialog, allowing state loss, for any clicked view.
 */
package app.cutout.tips;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final ViolationTipsDialog dialog;

    public DismissClickListener(ViolationTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
