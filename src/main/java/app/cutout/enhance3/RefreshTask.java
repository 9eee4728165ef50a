/*
 * Runnable that re-applies the model view's current selection by calling refreshSelection with its
 * selectedPosition and false. The position is read when the task runs, not when it is created.
 */
package app.cutout.enhance3;

public final class RefreshTask implements Runnable {
    public final EnhanceModelView modelView;

    public RefreshTask(EnhanceModelView enhanceModelView) {
        this.modelView = enhanceModelView;
    }

    @Override
    public final void run() {
        EnhanceModelView modelView = this.modelView;
        modelView.refreshSelection(modelView.selectedPosition, false);
    }
}
