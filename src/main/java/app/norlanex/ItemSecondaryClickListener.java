/*
 * Sends onAgree with the position fixed at construction to the dialog's listener if there is one.
 * With no listener, the click does nothing.
 */
package app.norlanex;

import android.view.View;

public final class ItemSecondaryClickListener implements View.OnClickListener {

    public final ConfirmDialog owner;
    public final int position;

    public ItemSecondaryClickListener(ConfirmDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dlg = owner;
        if (dlg.getListener() != null) {
            dlg.getListener().onAgree(dlg, position);
        }
    }
}
