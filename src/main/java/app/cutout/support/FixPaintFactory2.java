/*
 * Serves two kinds. Kind 0 builds a round-capped, round-joined stroke paint from a FixImageView's
 * brush colour and width. Any other kind builds a CategoryAdapter that wraps a
 * ScrollToTemplateAction for a NewTemplateListActivity. The target is held as KeyEvent.Callback, a
 * type both a view and an activity share, and is cast to the class the kind needs.
 */
package app.cutout.support;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.melvovan.drararix.module.cutout.view.FixImageView;
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import app.cutout.cache.PaintFactory;
import app.home.adapter.CategoryAdapter;
import app.templates.handlers.ScrollToTemplateAction;
import kotlin.jvm.functions.Function0;

public final class FixPaintFactory2 implements Function0 {
   public final int kind;
   public final KeyEvent.Callback target;

   public FixPaintFactory2(KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      switch (kind) {
         case 0:
            Paint paint = PaintFactory.newPaint(1, true);
            paint.setStyle(Paint.Style.STROKE);
            FixImageView view = (FixImageView)target;
            // Colour and width are copied at invoke time, so later brush changes on the view only
            // affect paints built afterwards.
            paint.setColor(view.brushColor);
            paint.setStrokeWidth(view.brushWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            return paint;
         default:
            Object templateCompanion = NewTemplateListActivity.Companion;
            return new CategoryAdapter(new ScrollToTemplateAction((NewTemplateListActivity)target));
      }
   }
}
