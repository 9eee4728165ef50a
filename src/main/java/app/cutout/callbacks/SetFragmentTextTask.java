/*
 * Runnable that scrolls a background fragment to page 0 and hands it a color string.
 * ShowBatchFragmentTask posts it with either a formatted color or null.
 */
package app.cutout.callbacks;

import androidx.fragment.app.Fragment;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.cutout.watermark.CutoutBackgroundFragment;

public final class SetFragmentTextTask implements Runnable {
    /**
     * Declared as Fragment but cast at run time; any other subclass throws ClassCastException.
     */
    public final Fragment fragment;
    public final String color;

    public SetFragmentTextTask(Fragment fragment, String str) {
        this.fragment = fragment;
        this.color = str;
    }

    @Override
    public final void run() {
        int i = LorroVexActivity.DEFAULT_STATE;
        ((CutoutBackgroundFragment) this.fragment).scrollToPage(0, this.color);
    }
}
