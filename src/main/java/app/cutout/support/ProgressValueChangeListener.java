package app.cutout.support;

import android.view.View;

/**
 * Reports an action code for the item view at a position.
 */
public interface ProgressValueChangeListener {
   void onItemAction(int position, View view, int action);
}
