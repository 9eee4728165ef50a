/*
 * Click listener bound to a progress button; onClick checks the button's processing flag and does
 * nothing in either branch.
 */
package app.account.view;

import android.view.View;

import com.melvovan.drararix.lib.base.view.MaterialProgressButton;

public final class ProgressButtonClickListener implements View.OnClickListener {

    public final MaterialProgressButton progressButton;

    public ProgressButtonClickListener(MaterialProgressButton progressButton) {
        this.progressButton = progressButton;
    }

    @Override
    public void onClick(View v) {
        if (progressButton.processing) {
            // no action
        }
    }
}
