package app.cutout.taltalix;

import android.view.View;

/**
 * Click listener that dismisses the given dialog, allowing state loss.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final PointsConsumeDialog dialog;

    public DismissClickListener(PointsConsumeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Allowing state loss keeps dismissal from throwing when the host's state is already saved.
     */
    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
