package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

public final class BatchFragmentTask implements Runnable {

    public final LorroVexActivity activity;
    public final String color;

    public BatchFragmentTask(final LorroVexActivity activity, final String color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public final void run() {
        LorroVexActivity lorroVexActivity = this.activity;
        // If the color fragment is not added, the color is dropped without being applied.
        if (lorroVexActivity.getColorFragment().isAdded()) {
            lorroVexActivity.getColorFragment().applyColor(this.color);
        }
    }
}
