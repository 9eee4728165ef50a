/*
 * Runnable that applies a captured peek height to the cutout activity's function sheet behavior.
 * It leaves the sheet's state alone, whereas DelayedMenuTask also collapses the sheet.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class MenuPeekHeightTask implements Runnable {
    public final CutoutActivity activity;
    public final int peekHeight;

    public MenuPeekHeightTask(int peekHeight, CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
        this.peekHeight = peekHeight;
    }

    @Override
    public final void run() {
        this.activity.getFunctionBehavior().setPeekHeight(this.peekHeight);
    }
}
