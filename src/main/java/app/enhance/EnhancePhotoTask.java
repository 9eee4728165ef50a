/*
 * Runs as a two-argument suspend block that calls the stored callback and then stamps the view
 * model's sessionId with the current time in milliseconds. It never suspends, so each run finishes
 * inside one invokeSuspend call. Every invoke builds a fresh copy through create before running
 * it.
 */
package app.enhance;

import app.cutout.callbacks.ActionRunner;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import flow.g;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$enhancePhoto$1",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EnhancePhotoTask extends SuspendLambda implements Function2 {
   public final ActionRunner callback;
   public final PhotoEnhanceViewModel viewModel;

   public EnhancePhotoTask(ActionRunner callback, PhotoEnhanceViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new EnhancePhotoTask(this.callback, this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument is cast to g but not stored, so only the continuation carries into the
      // new instance.
      return ((EnhancePhotoTask)(Object)this.create((g)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      this.callback.invoke();
      // The sessionId is set after the callback returns, so the callback still sees the previous
      // value, and a callback that throws leaves sessionId unchanged.
      this.viewModel.sessionId = System.currentTimeMillis();
      return Unit.INSTANCE;
   }
}
