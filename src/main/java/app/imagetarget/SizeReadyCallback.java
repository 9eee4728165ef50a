package app.imagetarget;

/**
 * Receives the size that a target has determined.
 */
public interface SizeReadyCallback {
    /**
     * @param width  The width in pixels.
     * @param height The height in pixels.
     */
    void onSizeReady(int width, int height);
}
