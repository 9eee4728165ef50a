/*
 * Click handler for a manual cutout menu row, with behavior picked by its action number.
 */
package cutout.ui;

import android.view.View;

import app.cutout.support.BrushModeCallback;

public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final ManualCutoutMenuAdapter owner;

    public OptionClickListener(int action, ManualCutoutMenuAdapter adapter) {
        this.action = action;
        this.owner = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int previousIndex;
        ManualCutoutMenuAdapter manualCutoutMenuAdapter = this.owner;
        // The erase callback is read before branching and is used only by actions 1 and 2.
        BrushModeCallback cutoutEventHandler = manualCutoutMenuAdapter.eraseCallback;
        int action = this.action;
        // Action 0 calls the reset callback, and action 3 calls the restore callback on every
        // click. Numbers outside 0 to 3 do nothing.
        if (action != 0) {
            // Actions 1 and 2 are selectable modes. Each moves the selection only if it is not
            // already current, redraws the old and new rows, and passes true for 1 or false for 2
            // to the erase callback. A repeat click on the current mode falls through and does
            // nothing.
            if (action == 1 && (previousIndex = manualCutoutMenuAdapter.selectedMenuIndex) != action) {
                manualCutoutMenuAdapter.selectedMenuIndex = action;
                manualCutoutMenuAdapter.notifyItemChanged(previousIndex);
                this.owner.notifyItemChanged(this.action);
                cutoutEventHandler.invoke(Boolean.TRUE);
                return;
            } else if (action == 2 && (previousIndex = manualCutoutMenuAdapter.selectedMenuIndex) != action) {
                manualCutoutMenuAdapter.selectedMenuIndex = action;
                manualCutoutMenuAdapter.notifyItemChanged(previousIndex);
                this.owner.notifyItemChanged(this.action);
                cutoutEventHandler.invoke(Boolean.FALSE);
                return;
            } else if (action == 3) {
                manualCutoutMenuAdapter.restoreCallback.invoke();
                return;
            } else {
                return;
            }
        }
        // Only action 0 reaches this line, and reset leaves selectedMenuIndex unchanged.
        this.owner.resetCallback.invoke();
    }
}
