/*
 * On click, reports agreement for the stored position to the dialog's listener if one is set. The
 * dialog stays open, since nothing here dismisses it.
 */
package app.norlanex;

import android.view.View;

public final class ItemActionListener implements View.OnClickListener {

    public final ConfirmDialog owner;
    public final int position;

    public ItemActionListener(ConfirmDialog owner, int position) {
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
