/*
 * Picks the job by variant: variant 0 forwards to the FeedbackImageAdapter listener's
 * onEditClicked, and any other variant dismisses a DialogFragment target with state loss allowed.
 */
package app.editlist;

import android.view.View;


public final class EditClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public EditClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AdapterCallback callback = ((FeedbackImageAdapter) this.target).listener;
                // The adapter's listener is optional; with none set the click does nothing.
                if (callback != null) {
                    callback.onEditClicked();
                }
                return;
            default:
                ((androidx.fragment.app.DialogFragment) this.target).dismissAllowingStateLoss();
                return;
        }
    }
}
