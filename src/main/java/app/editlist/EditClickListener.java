package app.editlist;

import android.view.View;


public final class EditClickListener implements View.OnClickListener {
    public final int variant;
    public final Object view;

    public EditClickListener(Object target, int variant) {
        this.variant = variant;
        this.view = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AdapterCallback callback = ((FeedbackImageAdapter) this.view).listener;
                // listener is null when no callback is registered; the click is then ignored.
                if (callback != null) {
                    callback.onEditClicked();
                }
                return;
            default:
                ((androidx.fragment.app.DialogFragment) this.view).dismissAllowingStateLoss();
                return;
        }
    }
}
