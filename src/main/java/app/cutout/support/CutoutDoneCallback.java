/*
 * Single-method callback that is called to signal that a cutout has finished.
 */
package app.cutout.support;

public interface CutoutDoneCallback {
    void onCutoutFinished();
}
