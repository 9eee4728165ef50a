package app.translation;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBinding;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

import app.cutout.model.EditedImage;

import hm.p_2;

import sl.j_2;
import sl.x_2;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity$loadSourceBitmap$5",
   f = "ImageTranslationActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetBitmapTask extends i implements p_2 {
   public Object image;
   public final ImageTranslationActivity activity;

   public SetBitmapTask(ImageTranslationActivity activity, f_2<? super SetBitmapTask> completion) {
      super(2, (f_2)completion);
      this.activity = activity;
   }

   // The incoming value is kept on a new task instance, so each emitted image is handled
   // separately.
   @Override
   public final f_2<x_2> create(Object value, f_2<?> completion) {
      SetBitmapTask task = new SetBitmapTask(this.activity, (f_2)completion);
      task.image = value;
      return (f_2<x_2>)(f_2)task;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetBitmapTask)(Object)this.create((EditedImage)p1, (f_2)p2)).invokeSuspend(x_2.a);
   }

   // The EditedImage is passed straight to setImageBitmap without checks. A null value reaches the
   // view as it is.
   @Override
   public final Object invokeSuspend(Object result) {
      EditedImage bitmap = (EditedImage)this.image;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      j_2.b(result);
      int defaultValue = ImageTranslationActivity.DEFAULT_VALUE;
      ((CutoutImageTranslationActivityBinding)this.activity.getBinding()).imageTranslationView.setImageBitmap(bitmap);
      return x_2.a;
   }
}
