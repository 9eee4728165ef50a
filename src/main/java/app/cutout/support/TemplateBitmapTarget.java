/*
 * Takes a loaded resource and gives it to a TemplateLoadingView as its background, then redraws
 * the view. The width and height go to the superclass constructor. The placeholder override does
 * nothing.
 */
package app.cutout.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.melvovan.drararix.module.cutout.view.TemplateLoadingView;

public final class TemplateBitmapTarget extends u3.c_2 {
   public final TemplateLoadingView view;

   public TemplateBitmapTarget(TemplateLoadingView view, int width, int height) {
      super(width, height);
      this.view = view;
   }

   @Override
   public final void g(Object resource, com.bumptech.glide.request.transition.Transition transition) {
      // The resource is cast to Bitmap, so this target must only receive bitmaps.
      Bitmap bitmap = (Bitmap)resource;
      TemplateLoadingView view = this.view;
      view.backgroundBitmap = bitmap;
      view.invalidate();
   }

   @Override
   public final void j(Drawable placeholder) {
   }
}
