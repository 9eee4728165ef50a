/*
 * Forwards a click on the photo wall's empty state to the adapter listener's onConfirm.
 */
package photo.picker.listeners;

import android.view.View;

public final class EmptyStateClickListener implements View.OnClickListener {
    public final PhotoWallAdapter owner;

    public EmptyStateClickListener(PhotoWallAdapter photoWallAdapter) {
        this.owner = photoWallAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onConfirm();
    }
}
