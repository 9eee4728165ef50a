package app.enhance;

import app.cutout.enhance.EnhanceErrorOrDeleteHandler;

import app.util.ExceptionMapper;

import hm.q_2;

import sl.j_2;
import sl.x_2;

import xl.f_2;

import yl.a_2;

import zl.e_2;
import zl.i;

@e_2(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startAiModelRetouchImage$2",
   f = "PhotoEnhanceViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ModelRetouchErrorHandler extends i implements q_2 {
   public Throwable throwable;
   public final EnhanceErrorOrDeleteHandler handler;

   public ModelRetouchErrorHandler(EnhanceErrorOrDeleteHandler handler, f_2 completion) {
      super(3, completion);
      this.handler = handler;
   }

   // Builds a new handler per call rather than reusing this one, so calls do not share the
   // throwable field. The first argument is ignored.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      ModelRetouchErrorHandler task = new ModelRetouchErrorHandler(this.handler, (f_2)p3);
      task.throwable = (Throwable)p2;
      return task.invokeSuspend(x_2.a);
   }

   // The throwable is converted by ExceptionMapper.toException before the handler sees it.
   @Override
   public final Object invokeSuspend(Object result) {
      Throwable throwable = this.throwable;
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      j_2.b(result);
      this.handler.invoke(ExceptionMapper.toException(throwable));
      return x_2.a;
   }
}
