/*
 * Runnable whose kind picks the work: kind 0 hands target to ProcessLifecycleOwner.a, and any
 * other kind treats target as a SideSheetBehavior.StateSettlingTracker and runs one settling step.
 */
package androidx.lifecycle;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            default:
                SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker) this.target;
                // Cleared before any other step, so the tracker records that this runnable is no
                // longer pending.
                tracker.isContinueSettlingRunnablePosted = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                ViewDragHelper viewDragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper is still moving the view, the tracker is asked to continue
                // toward the same target state; a null helper goes straight to the state check.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(tracker.targetState);
                    return;
                } else {
                    return;
                }
        }
    }
}
