package app.cutout.support;

/**
 * What the manual cutout view reports to its panel: whether the polygon's last point can be taken back and the
 * polygon applied, and whether a mask edit can be undone and redone.
 */
public interface TouchStateListener {
    void setInteractionState(boolean canUndo, boolean canBoost);

    void setZoomState(boolean canUndo, boolean canBoost);
}
