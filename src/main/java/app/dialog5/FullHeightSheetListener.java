/*
 * Resizes the dialog's Material bottom-sheet container to wrap its content when the dialog is
 * shown, then posts a ConfirmListener built from that view.
 */
package app.dialog5;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;

import permission.ConfirmListener;

public final class FullHeightSheetListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public FullHeightSheetListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.dialog.findViewById(R.id.design_bottom_sheet);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the dialog must contain a view with this id.
        view.getLayoutParams().height = -2;
        view.post(new ConfirmListener(view));
    }
}
