package login.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The cancel button of the unregister dialogs, which only dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DismissClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
