package app.translation;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBinding;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

import hm.p_2;

import sl.j_2;
import sl.x_2;

import flow.g;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity$loadSourceBitmap$2",
   f = "ImageTranslationActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShowLoadingTask extends i implements p_2 {
   public final ImageTranslationActivity activity;

   public ShowLoadingTask(ImageTranslationActivity activity, f_2<? super ShowLoadingTask> completion) {
      super(2, (f_2)completion);
      this.activity = activity;
   }

   // A new task is created for each run, and the incoming value is not stored.
   @Override
   public final f_2<x_2> create(Object value, f_2<?> completion) {
      return (f_2<x_2>)(f_2)(new ShowLoadingTask(this.activity, (f_2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShowLoadingTask)(Object)this.create((g)p1, (f_2)p2)).invokeSuspend(x_2.a);
   }

   // Turns the view's loading indicator on. HideLoadingTask turns it off. This must run on the
   // main thread because it changes a view.
   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      j_2.b(result);
      int defaultValue = ImageTranslationActivity.DEFAULT_VALUE;
      ((CutoutImageTranslationActivityBinding)this.activity.getBinding()).imageTranslationView.setLoading(true);
      return x_2.a;
   }
}
