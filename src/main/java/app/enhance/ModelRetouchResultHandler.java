package app.enhance;

import app.repair.ResultDispatcher;
import app.vip2.VipManager;

import bitmapcache.RetouchResult;

import hm.p_2;

import sl.j_2;
import sl.x_2;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiModelRetouchImage$3",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ModelRetouchResultHandler extends i implements p_2 {
   public Object value;
   public final ResultDispatcher onSuccess;

   public ModelRetouchResultHandler(ResultDispatcher onSuccess, f_2 completion) {
      super(2, completion);
      this.onSuccess = onSuccess;
   }

   // Each emitted value is stored on a new instance, so emissions never overwrite each other.
   @Override
   public final f_2<x_2> create(Object value, f_2<?> completion) {
      ModelRetouchResultHandler task = new ModelRetouchResultHandler(this.onSuccess, completion);
      task.value = value;
      return (f_2<x_2>)(f_2)task;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ModelRetouchResultHandler)(Object)this.create((RetouchResult)p1, (f_2)p2)).invokeSuspend(x_2.a);
   }

   // The result goes to onSuccess before VIP info is refreshed. If onSuccess throws, the refresh
   // does not run.
   @Override
   public final Object invokeSuspend(Object result) {
      RetouchResult it = (RetouchResult)this.value;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      j_2.b(result);
      this.onSuccess.invoke(it);
      VipManager.Companion.getInstance().requestVipInfo();
      return x_2.a;
   }
}
