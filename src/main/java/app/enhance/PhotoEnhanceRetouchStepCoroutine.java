package app.enhance;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import app.cutout.support.PhotoEnhanceSupplier;

@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel$startRetouchImage$2", f = "PhotoEnhanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoEnhanceRetouchStepCoroutine extends zl.i implements hm.p_2 {
    public final PhotoEnhanceSupplier scope;

    public PhotoEnhanceRetouchStepCoroutine(PhotoEnhanceSupplier photoEnhanceSupplier, xl.f_2 continuation) {
        super(2, continuation);
        this.scope = photoEnhanceSupplier;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        // The supplier passes unchanged to each new instance.
        return (xl.f_2<sl.x_2>) (xl.f_2) new PhotoEnhanceRetouchStepCoroutine(this.scope, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((PhotoEnhanceRetouchStepCoroutine) (Object) create(flowCollector, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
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
