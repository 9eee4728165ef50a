/*
 * Switches the activity's ImageTranslationView into its loading state when the two-argument block
 * runs, and HideLoadingTask switches it off. The first argument is cast to g but discarded, so
 * only the continuation reaches the new instance that create builds and invoke runs at once.
 * Nothing here suspends, so the state changes before invoke returns.
 */
package app.translation;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBinding;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import flow.g;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity$loadSourceBitmap$2",
   f = "ImageTranslationActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShowLoadingTask extends SuspendLambda implements Function2 {
   public final ImageTranslationActivity activity;

   public ShowLoadingTask(ImageTranslationActivity activity, Continuation<? super ShowLoadingTask> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value is ignored and only the completion is passed on, since this task carries no
      // per-call data.
      return (Continuation<Unit>)(Continuation)(new ShowLoadingTask(this.activity, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // A first argument that is not a g fails here with a cast error, before loading is shown.
      return ((ShowLoadingTask)(Object)this.create((g)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The loading flag is set only after a successful resume value; a failure is rethrown first
      // and leaves the view unchanged.
      int defaultValue = ImageTranslationActivity.DEFAULT_VALUE;
      ((CutoutImageTranslationActivityBinding)this.activity.getBinding()).imageTranslationView.setLoading(true);
      return Unit.INSTANCE;
   }
}
