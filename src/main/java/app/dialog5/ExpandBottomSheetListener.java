/*
 * Resizes the dialog's Material bottom-sheet container to wrap its content when the dialog is
 * shown, then queues follow-up work on that view.
 */
package app.dialog5;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;

public final class ExpandBottomSheetListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public ExpandBottomSheetListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.dialog.findViewById(R.id.design_bottom_sheet);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; a missing sheet view would make this
        // dereference fail.
        view.getLayoutParams().height = -2;
        // Posting defers the work until after onShow returns.
        view.post(new androidx.appcompat.app.a_2(view, 2));
    }
}
