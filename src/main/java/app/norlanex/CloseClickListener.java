/*
 * Any click dismisses the tips dialog allowing state loss, so it still works after state is saved.
 */
package app.norlanex;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final NorlaNexTipsDialog dialog;

    public CloseClickListener(NorlaNexTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
