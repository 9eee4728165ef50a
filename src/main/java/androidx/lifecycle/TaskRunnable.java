package androidx.lifecycle;

import app.cutout.taltalix.TaltaLixConfigFragment;

/**
 * kind selects the action; any value other than 0 takes the default branch, so target must then be
 * an TaltaLixConfigFragment.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComputableLiveData.b((ComputableLiveData) this.target);
                return;
            default:
                ((TaltaLixConfigFragment) this.target).setArrowTipsVisible(false);
                return;
        }
    }
}
