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
         // 0 and 8 are View.VISIBLE and View.GONE. A GONE view also gives up its layout space.
         visibility = 0;
      } else {
         visibility = 8;
      }

      this.view.setVisibility(visibility);
   }
}
