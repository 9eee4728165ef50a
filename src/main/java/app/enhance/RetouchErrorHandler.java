/*
 * Acts as the failure path for an AI retouch. It maps the Throwable passed as the second argument
 * through ExceptionMapper.toException and gives the result to the CallbackDispatcher. The first
 * argument is ignored and the third supplies the continuation. Each invoke builds and runs a
 * separate instance without suspending.
 */
package app.enhance;

import app.repair.CallbackDispatcher;

import app.util.ExceptionMapper;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiRetouchImage$2",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetouchErrorHandler extends SuspendLambda implements Function3 {
   // This is copied in by invoke before invokeSuspend runs, so it belongs to that single run only.
   public Throwable throwable;
   public final CallbackDispatcher onError;

   public RetouchErrorHandler(CallbackDispatcher onError, Continuation completion) {
      super(3, completion);
      this.onError = onError;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      RetouchErrorHandler task = new RetouchErrorHandler(this.onError, (Continuation)p3);
      task.throwable = (Throwable)p2;
      return task.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Throwable error = this.throwable;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // A failure carried by the resume value is thrown first, so onError receives only the mapped
      // exception.
      this.onError.invoke(ExceptionMapper.toException(error));
      return Unit.INSTANCE;
   }
}
