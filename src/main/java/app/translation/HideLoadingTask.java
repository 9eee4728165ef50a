/*
 * Turns off the loading state of the activity's ImageTranslationView when the three-argument block
 * runs. It reads neither the collector nor the error, so it acts the same whether or not an error
 * arrived. ShowLoadingTask turns the state on. Each invoke runs a new instance at once without
 * suspending.
 */
package app.translation;

import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity$loadSourceBitmap$3",
   f = "ImageTranslationActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HideLoadingTask extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final ImageTranslationActivity activity;

   public HideLoadingTask(ImageTranslationActivity activity, Continuation<? super HideLoadingTask> completion) {
      super(3, (Continuation)completion);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object continuation) {
      // Only the continuation is carried into the new task; the collector and error arguments are
      // dropped.
      return (new HideLoadingTask(this.activity, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, and then loading is not cleared.
      ResultKt.throwOnFailure(result);
      int defaultValue = ImageTranslationActivity.DEFAULT_VALUE;
      this.activity.getBinding().imageTranslationView.setLoading(false);
      return Unit.INSTANCE;
   }
}
