/*
 * Acts as a three-argument suspend block that turns a caught Throwable into an exception with
 * ExceptionMapper.toException and hands it to the stored EnhanceErrorOrDeleteHandler. invoke
 * ignores its first argument, takes the Throwable from the second and the continuation from the
 * third. It runs a new instance at once, so the block never suspends and separate failures never
 * share the throwable field.
 */
package app.enhance;

import app.cutout.enhance.EnhanceErrorOrDeleteHandler;

import app.util.ExceptionMapper;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiModelRetouchImage$2",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ModelRetouchErrorHandler extends SuspendLambda implements Function3 {
   // invoke sets this on a new instance just before invokeSuspend reads it. It stays null on the
   // instance that only serves as a factory.
   public Throwable throwable;
   public final EnhanceErrorOrDeleteHandler handler;

   public ModelRetouchErrorHandler(EnhanceErrorOrDeleteHandler handler, Continuation completion) {
      super(3, completion);
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      ModelRetouchErrorHandler task = new ModelRetouchErrorHandler(this.handler, (Continuation)p3);
      task.throwable = (Throwable)p2;
      return task.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Throwable throwable = this.throwable;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resume value is a failure, this rethrows it before the handler is reached.
      ResultKt.throwOnFailure(result);
      this.handler.invoke(ExceptionMapper.toException(throwable));
      return Unit.INSTANCE;
   }
}
