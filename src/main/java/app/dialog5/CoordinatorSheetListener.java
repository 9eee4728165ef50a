/*
 * Resizes the dialog's Material bottom-sheet container to wrap its content when the dialog is
 * shown, then queues follow-up work on that view.
 */
package app.dialog5;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.g;

public final class CoordinatorSheetListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public CoordinatorSheetListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The dialog must already hold a view with this id, or the next line dereferences null.
        View view = this.dialog.findViewById(R.id.design_bottom_sheet);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        view.getLayoutParams().height = -2;
        view.post(new g(view, 1));
    }
}
