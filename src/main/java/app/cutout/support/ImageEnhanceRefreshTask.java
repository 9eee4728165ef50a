/*
 * Runnable that, unless the view is being touched, clears ImageEnhanceView's showingOriginal flag
 * and redraws.
 */
package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

public final class ImageEnhanceRefreshTask implements Runnable {
    public final ImageEnhanceView view;

    public ImageEnhanceRefreshTask(ImageEnhanceView imageEnhanceView) {
        this.view = imageEnhanceView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageEnhanceView view = this.view;
        // While touching is true, the run does nothing and leaves the current display as it is.
        if (view.touching) {
            return;
        }
        view.showingOriginal = false;
        view.invalidate();
    }
}
