/*
 * Posts the stored label as the custom colour at index 0 of the given fragment when run.
 */
package app.cutout.callbacks;

import androidx.fragment.app.Fragment;

import app.cutout.ui.ChangeBackgroundFragment;

public final class BatchFragmentUpdater implements Runnable {
    public final Fragment fragment;
    public final String label;

    public BatchFragmentUpdater(final Fragment fragment, final String label) {
        this.fragment = fragment;
        this.label = label;
    }

    /**
     * The fragment must be a ChangeBackgroundFragment; any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void run() {
        ((ChangeBackgroundFragment) this.fragment).postCustomColorAt(0, this.label);
    }
}
