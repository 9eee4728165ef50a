/*
 * Routes taps in the manual cutout menu by position. Position 0 runs the adapter's callback,
 * positions 1 and 2 are two exclusive modes tracked by selectedPosition, position 3 runs the
 * lifecycleOwner function, and other positions are ignored. Only the two mode positions change the
 * highlight.
 */
package app.cutout;

import android.view.View;

import app.taltalix.GeneratorClickHandler;

public final class SelectionClickListener implements View.OnClickListener {
    public final int position;
    public final ManualCutoutMenuAdapter adapter;

    public SelectionClickListener(int position, ManualCutoutMenuAdapter manualCutoutMenuAdapter) {
        this.position = position;
        this.adapter = manualCutoutMenuAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManualCutoutMenuAdapter manualCutoutMenuAdapter = this.adapter;
        GeneratorClickHandler generatorClickHandler = manualCutoutMenuAdapter.itemEventListener;
        int clickedPosition = this.position;
        if (clickedPosition != 0) {
            if (clickedPosition != 1) {
                if (clickedPosition != 2) {
                    if (clickedPosition != 3) {
                        return;
                    }
                    // Position 3 never changes selectedPosition.
                    manualCutoutMenuAdapter.lifecycleOwner.invoke();
                    return;
                }
                int previousPosition = manualCutoutMenuAdapter.selectedPosition;
                // Tapping the active mode again does nothing.
                if (previousPosition == clickedPosition) {
                    return;
                }
                manualCutoutMenuAdapter.selectedPosition = clickedPosition;
                manualCutoutMenuAdapter.notifyItemChanged(previousPosition);
                manualCutoutMenuAdapter.notifyItemChanged(manualCutoutMenuAdapter.selectedPosition);
                // FALSE reports mode 2 and mode 1 below reports TRUE, so the handler tells the two
                // modes apart by this flag.
                generatorClickHandler.invoke(Boolean.FALSE);
                return;
            }
            // For example, with mode 2 active, tapping 1 rebinds rows 2 and 1 and sends TRUE to
            // the handler.
            int lastPosition = manualCutoutMenuAdapter.selectedPosition;
            if (lastPosition == clickedPosition) {
                return;
            }
            manualCutoutMenuAdapter.selectedPosition = clickedPosition;
            manualCutoutMenuAdapter.notifyItemChanged(lastPosition);
            manualCutoutMenuAdapter.notifyItemChanged(manualCutoutMenuAdapter.selectedPosition);
            generatorClickHandler.invoke(Boolean.TRUE);
            return;
        }
        // Reached only for position 0.
        manualCutoutMenuAdapter.callback.invoke();
    }
}
