/*
 * Applies a stored tag to the activity's action fragment when run, but only while that fragment is
 * added to its host.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

public final class BatchFragmentTagRunnable implements Runnable {
    public final LorroVexActivity activity;
    public final String tag;

    public BatchFragmentTagRunnable(final LorroVexActivity activity, final String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void run() {
        LorroVexActivity activity = this.activity;
        // A fragment that is not added is left untouched and the tag is dropped.
        if (activity.getActionFragment().isAdded()) {
            activity.getActionFragment().applyTag(this.tag);
        }
    }
}
