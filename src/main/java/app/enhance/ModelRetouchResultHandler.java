/*
 * Handles each RetouchResult by passing it to the ResultDispatcher and then asking VipManager to
 * refresh the VIP info. create copies the value into a new instance and invoke runs that instance
 * at once, so each result is handled by its own object and the block never suspends.
 */
package app.enhance;

import app.repair.ResultDispatcher;
import app.vip.VipManager;

import bitmapcache.RetouchResult;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiModelRetouchImage$3",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ModelRetouchResultHandler extends SuspendLambda implements Function2 {
   // This is the RetouchResult for this run. create stores it as an Object, and invokeSuspend
   // casts it back.
   public Object value;
   public final ResultDispatcher onSuccess;

   public ModelRetouchResultHandler(ResultDispatcher onSuccess, Continuation completion) {
      super(2, completion);
      this.onSuccess = onSuccess;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ModelRetouchResultHandler task = new ModelRetouchResultHandler(this.onSuccess, completion);
      task.value = value;
      return (Continuation<Unit>)(Continuation)task;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ModelRetouchResultHandler)(Object)this.create((RetouchResult)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      RetouchResult it = (RetouchResult)this.value;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      this.onSuccess.invoke(it);
      // The refresh runs only after onSuccess returns normally. If the dispatcher throws, the VIP
      // info is not requested.
      VipManager.Companion.getInstance().requestVipInfo();
      return Unit.INSTANCE;
   }
}
