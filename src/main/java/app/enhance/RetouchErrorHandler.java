package app.enhance;

import app.repair.CallbackDispatcher;

import app.util.ExceptionMapper;

import hm.q_2;

import sl.j_2;
import sl.x_2;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiRetouchImage$2",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetouchErrorHandler extends i implements q_2 {
   public Throwable throwable;
   public final CallbackDispatcher onError;

   public RetouchErrorHandler(CallbackDispatcher onError, f_2 completion) {
      super(3, completion);
      this.onError = onError;
   }

   // Creates a new handler for each call so the throwable field is never shared. The first
   // argument is ignored.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      RetouchErrorHandler task = new RetouchErrorHandler(this.onError, (f_2)p3);
      task.throwable = (Throwable)p2;
      return task.invokeSuspend(x_2.a);
   }

   // The error is converted by ExceptionMapper.toException before onError receives it.
   @Override
   public final Object invokeSuspend(Object result) {
      Throwable error = this.throwable;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      j_2.b(result);
      this.onError.invoke(ExceptionMapper.toException(error));
      return x_2.a;
   }
}
