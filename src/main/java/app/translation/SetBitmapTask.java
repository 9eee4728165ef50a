/*
 * Puts each EditedImage it receives into the activity's ImageTranslationView. create stores the
 * value in a new instance and invoke runs that instance right away, so every image gets its own
 * task object and the call never suspends. A value that is not an EditedImage fails at the cast in
 * invoke, before any view is touched.
 */
package app.translation;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBinding;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

import app.cutout.model.EditedImage;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity$loadSourceBitmap$5",
   f = "ImageTranslationActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetBitmapTask extends SuspendLambda implements Function2 {
   // This is the EditedImage for this run, set only by create and read once in invokeSuspend.
   public Object image;
   public final ImageTranslationActivity activity;

   public SetBitmapTask(ImageTranslationActivity activity, Continuation<? super SetBitmapTask> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SetBitmapTask task = new SetBitmapTask(this.activity, (Continuation)completion);
      task.image = value;
      return (Continuation<Unit>)(Continuation)task;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The cast here checks the type before the task is built, so invokeSuspend can cast again
      // without a further check.
      return ((SetBitmapTask)(Object)this.create((EditedImage)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      EditedImage bitmap = (EditedImage)this.image;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure carried by the resume value is rethrown here, and then the view keeps its
      // previous bitmap.
      ResultKt.throwOnFailure(result);
      int defaultValue = ImageTranslationActivity.DEFAULT_VALUE;
      ((CutoutImageTranslationActivityBinding)this.activity.getBinding()).imageTranslationView.setImageBitmap(bitmap);
      return Unit.INSTANCE;
   }
}
