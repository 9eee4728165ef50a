/*
 * Relays a click to a stored delegate listener, passing the stored button as the clicked view.
 */
package app.account.view;

import android.view.View;

import com.melvovan.drararix.lib.base.view.AIProcessButton;

/**
 * Forwards clicks to the given listener, passing the button as the clicked view.
 */
public final class ChainedClickListener implements View.OnClickListener {

    public final View.OnClickListener delegate;
    public final AIProcessButton button;

    public ChainedClickListener(View.OnClickListener delegate, AIProcessButton button) {
        this.delegate = delegate;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        final int DEFAULT_VALUE = AIProcessButton.DEFAULT_VALUE;
        if (delegate != null) {
            // With a null delegate the click does nothing; otherwise the delegate always sees the
            // button as the source, whatever view v was clicked.
            delegate.onClick(button);
        }
    }
}
