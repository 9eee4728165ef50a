package app.translation;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBinding;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

import hm.q_2;

import sl.j_2;
import sl.x_2;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity$loadSourceBitmap$3",
   f = "ImageTranslationActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HideLoadingTask extends i implements q_2 {
   public final ImageTranslationActivity activity;

   public HideLoadingTask(ImageTranslationActivity activity, f_2<? super HideLoadingTask> completion) {
      super(3, (f_2)completion);
      this.activity = activity;
   }

   // Only the continuation argument is used, so loading is cleared the same way whatever the first
   // two arguments hold.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      return (new HideLoadingTask(this.activity, (f_2)p3)).invokeSuspend(x_2.a);
   }

   // Turns the loading indicator off on the view.
   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      j_2.b(result);
      int defaultValue = ImageTranslationActivity.DEFAULT_VALUE;
      ((CutoutImageTranslationActivityBinding)this.activity.getBinding()).imageTranslationView.setLoading(false);
      return x_2.a;
   }
}
