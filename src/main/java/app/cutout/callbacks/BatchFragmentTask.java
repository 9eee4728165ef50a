package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

public final class BatchFragmentTask implements Runnable {

    public final LorroVexActivity activity;
    public final String tag;

    public BatchFragmentTask(final LorroVexActivity activity, final String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void run() {
        LorroVexActivity lorroVexActivity = this.activity;
        String str = this.tag;
        // If the color fragment is not added, the tag is dropped without being applied.
        if (lorroVexActivity.getColorFragment().isAdded()) {
            lorroVexActivity.getColorFragment().applyColor(str);
        }
    }
}
