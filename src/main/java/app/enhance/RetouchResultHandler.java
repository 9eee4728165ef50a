/*
 * Delivers a successful AI retouch result. The RetouchResult goes to the DescriptorFunction, and
 * afterwards VipManager is asked to request fresh VIP info. Each value is wrapped in a new
 * instance through create and run immediately by invoke, and nothing in the block suspends.
 */
package app.enhance;

import app.vip.VipManager;

import bitmapcache.RetouchResult;

import descriptor.DescriptorFunction;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiRetouchImage$3",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetouchResultHandler extends SuspendLambda implements Function2 {
   // This holds the incoming RetouchResult, untyped until invokeSuspend casts it. A value of
   // another type would fail at the cast in invoke.
   public Object value;
   public final DescriptorFunction onSuccess;

   public RetouchResultHandler(DescriptorFunction onSuccess, Continuation completion) {
      super(2, completion);
      this.onSuccess = onSuccess;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      RetouchResultHandler task = new RetouchResultHandler(this.onSuccess, completion);
      task.value = value;
      return (Continuation<Unit>)(Continuation)task;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RetouchResultHandler)(Object)this.create((RetouchResult)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      RetouchResult it = (RetouchResult)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      this.onSuccess.invoke(it);
      // This comes after onSuccess, so the VIP request is skipped if the callback throws.
      VipManager.Companion.getInstance().requestVipInfo();
      return Unit.INSTANCE;
   }
}
