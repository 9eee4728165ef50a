/*
 * Click listener that shows the arrow tips of its TaltaLixConfigDialog owner each time the view is
 * clicked.
 */
package app.alvarel;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
   public ClickHandler(TaltaLixConfigDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.setArrowTipsVisible(true);
   }

   public final TaltaLixConfigDialog owner;
}
