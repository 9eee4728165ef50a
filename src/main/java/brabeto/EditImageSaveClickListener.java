/*
 * Click handler that passes action 0 and the dialog's image URL to the edited callback when one is
 * set, then dismisses the dialog.
 */
package brabeto;

import android.view.View;

/**
 * Click listener for the first option button
 */
public final class EditImageSaveClickListener implements View.OnClickListener {

    public final EditImageDialog dialog;

    public EditImageSaveClickListener(EditImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditImageAction action = dialog.onEditedCallback;
        if (action != null) {
            String imageUrl = dialog.imageUrl;
            action.invoke(0, imageUrl);
        }
        // Dismissal happens even without a callback, so the dialog never stays open after the
        // click.
        dialog.dismissAllowingStateLoss();
    }
}
