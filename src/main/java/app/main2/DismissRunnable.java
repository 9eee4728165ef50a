/*
 * Dismisses a PhotoWallSheet, allowing state loss, only while it is still added; otherwise running
 * it does nothing.
 */
package app.main2;

import app.photowall.PhotoWallSheet;

public final class DismissRunnable implements Runnable {

    public final PhotoWallSheet fragment;

    public DismissRunnable(PhotoWallSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
