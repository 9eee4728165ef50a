package app.enhance;

import app.vip2.VipManager;

import bitmapcache.RetouchResult;

import descriptor.DescriptorFunction;

import hm.p_2;

import sl.j_2;
import sl.x_2;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiRetouchImage$3",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetouchResultHandler extends i implements p_2 {
   public Object value;
   public final DescriptorFunction onSuccess;

   public RetouchResultHandler(DescriptorFunction onSuccess, f_2 completion) {
      super(2, completion);
      this.onSuccess = onSuccess;
   }

   // Each emitted result gets its own instance that holds the value.
   @Override
   public final f_2<x_2> create(Object value, f_2<?> completion) {
      RetouchResultHandler task = new RetouchResultHandler(this.onSuccess, completion);
      task.value = value;
      return (f_2<x_2>)(f_2)task;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((RetouchResultHandler)(Object)this.create((RetouchResult)p1, (f_2)p2)).invokeSuspend(x_2.a);
   }

   // onSuccess runs first, and the VIP info refresh only runs if it returns normally.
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
