package app.enhance;

import app.cutout.callbacks.ActionRunner;

import hm.p_2;

import sl.j_2;
import sl.x_2;

import flow.g;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$enhancePhoto$1",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EnhancePhotoTask extends i implements p_2 {
   public final ActionRunner callback;
   public final PhotoEnhanceViewModel viewModel;

   public EnhancePhotoTask(ActionRunner callback, PhotoEnhanceViewModel viewModel, f_2 completion) {
      super(2, completion);
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public final f_2<x_2> create(Object value, f_2<?> completion) {
      return (f_2<x_2>)(f_2)(new EnhancePhotoTask(this.callback, this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument must be a g, or the cast throws. It is not kept.
      return ((EnhancePhotoTask)(Object)this.create((g)p1, (f_2)p2)).invokeSuspend(x_2.a);
   }

   // Runs the callback before stamping sessionId with the current time in milliseconds, so the
   // callback still sees the previous session. This body never suspends.
   @Override
   public final Object invokeSuspend(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      j_2.b(result);
      this.callback.invoke();
      this.viewModel.sessionId = System.currentTimeMillis();
      return x_2.a;
   }
}
