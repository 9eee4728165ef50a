/*
 * Starts the controller's done view animation, passing it a DoneRefreshAction built on the same
 * controller.
 */
package app.account.view;

public final class DoneAnimationCallback implements Runnable {

    public final DoneLoadingController controller;
    public DoneAnimationCallback(DoneLoadingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.getBinding().doneView.playAnimation(new DoneRefreshAction(controller));
    }
}
