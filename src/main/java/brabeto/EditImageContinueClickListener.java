/*
 * Click handler that reports action 1 with the dialog's image URL to its edited callback, if set,
 * then dismisses the dialog.
 */
package brabeto;

import android.view.View;

/**
 * Click listener for the second option button
 */
public final class EditImageContinueClickListener implements View.OnClickListener {
	public final EditImageDialog dialog;

	public EditImageContinueClickListener(EditImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		EditImageAction action = dialog.onEditedCallback;
		if (action != null) {
			// Action 1 here; the save listener sends 0.
			action.invoke(1, dialog.imageUrl);
		}
		dialog.dismissAllowingStateLoss();
	}
}
