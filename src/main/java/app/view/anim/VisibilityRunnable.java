/*
 * Runnable that makes its view VISIBLE when visible is true and GONE otherwise, so the change can
 * be posted to run later, for example from a Handler or View.post.
 */
package app.view.anim;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
   public final View view;
   public final boolean visible;

   public VisibilityRunnable(View view, boolean visible) {
      this.view = view;
      this.visible = visible;
   }

   @Override
   public final void run() {
      int visibility;
      if (this.visible) {
         // A GONE view also gives up its layout space.
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.view.setVisibility(visibility);
   }
}
