/*
 * Relays clicks to the MaterialProgressButton's own clickListener, reading isProcessing at the
 * moment of each click.
 */
package view.helper;

import android.view.View;

import com.melvovan.drararix.lib.base.view.MaterialProgressButton;

public final class ProgressButtonClickListener implements View.OnClickListener {
    public final MaterialProgressButton button;

    public ProgressButtonClickListener(MaterialProgressButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // A click while processing is ignored; otherwise it goes to the button's listener.
        MaterialProgressButton progressButton = this.button;
        boolean processing = progressButton.isProcessing;
        // A null clickListener also drops the click silently.
        if (!processing && progressButton.clickListener != null) progressButton.clickListener.onAction();
    }
}
