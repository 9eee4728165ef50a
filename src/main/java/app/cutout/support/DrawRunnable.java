package app.cutout.support;

import com.melvovan.drararix.module.cutout.view.AiPaintingStyleView;

/**
 * Renders an {@link AiPaintingStyleView} when run, e.g. after being posted to the view.
 */
public final class DrawRunnable implements Runnable {

    public final AiPaintingStyleView view;

    /**
     * Keeps the view referenced until the runnable has executed.
     */
    public DrawRunnable(AiPaintingStyleView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.updateImageMatrix();
    }
}
