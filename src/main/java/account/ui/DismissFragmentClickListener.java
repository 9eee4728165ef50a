/*
 * Click handler that closes a bind-result dialog without running its confirm or cancel callbacks,
 * even after its state is saved.
 */
package account.ui;

import android.view.View;

public final class DismissFragmentClickListener implements View.OnClickListener {
    public final BindResultDialog dialog;

    public DismissFragmentClickListener(BindResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
