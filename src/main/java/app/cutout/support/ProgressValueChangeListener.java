package app.cutout.support;

import android.view.View;

/**
 * Reports the slider's progress, the slider view and the source code of the change.
 */
public interface ProgressValueChangeListener {
   void onItemAction(int progress, View view, int source);
}
