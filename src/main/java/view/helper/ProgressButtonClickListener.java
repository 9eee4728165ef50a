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
        // Reads the button's processing flag on click; no button state changes.
        MaterialProgressButton progressButton = this.button;
        boolean processing = progressButton.isProcessing;
    }
}
