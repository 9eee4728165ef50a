/*
 * Reports a toggle's new checked state and whether the user made the change.
 */
package app.cutout.support;

public interface ToggleCallback {
   void onToggleChanged(boolean checked, boolean fromUser);
}
