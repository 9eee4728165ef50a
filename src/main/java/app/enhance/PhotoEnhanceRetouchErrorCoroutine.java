package app.enhance;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import app.layout.ErrorHandler;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startRetouchImage$3", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceRetouchErrorCoroutine extends zl.i implements hm.q_2 {
    public final ErrorHandler errorHandler;

    public PhotoEnhanceRetouchErrorCoroutine(ErrorHandler errorHandler, xl.f_2 continuation) {
        super(3, continuation);
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // Each call builds a new instance sharing the same ErrorHandler.
        return new PhotoEnhanceRetouchErrorCoroutine(this.errorHandler, (xl.f_2) continuation).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 suspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // Reading the static field makes sure the activity class is initialised.
        int i = PhotoEnhanceActivity.initialValue;
        return sl.x_2.a;
    }
}
