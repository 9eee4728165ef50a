/*
 * Dismisses the captured TermsLinkClickListener with dismissAllowingStateLoss, so the click still
 * closes it after its host has saved state instead of throwing.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final TermsLinkClickListener dialog;

    public DismissClickListener(TermsLinkClickListener termsLinkClickListener) {
        this.dialog = termsLinkClickListener;
    }

    @Override
    public final void onClick(View view) {
        TermsLinkClickListener termsLinkClickListener = this.dialog;
        termsLinkClickListener.dismissAllowingStateLoss();
    }
}
