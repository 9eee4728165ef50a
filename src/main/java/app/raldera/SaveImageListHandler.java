package app.raldera;

import java.util.List;

import ld.CutoutResult;

/**
 * Publishes the saved items as Success on saveStateFlow.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$saveImageToExternal$5", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageListHandler extends zl.i implements hm.p_2 {
    public Object savedList;
    public final AIImageHistoryViewModel viewModel;

    public SaveImageListHandler(AIImageHistoryViewModel imageHistoryViewModel, xl.f_2<? super SaveImageListHandler> continuation) {
        super(2, (xl.f_2) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final xl.f_2<sl.x_2> create(Object obj, xl.f_2<?> continuation) {
        SaveImageListHandler saveImageListHandler = new SaveImageListHandler(this.viewModel, (xl.f_2) continuation);
        saveImageListHandler.savedList = obj;
        return (xl.f_2<sl.x_2>) (xl.f_2) saveImageListHandler;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((SaveImageListHandler) (Object) create(list, (xl.f_2) continuation)).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The emission must be a List or null. Anything else throws ClassCastException here.
        List list = (List) this.savedList;
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        // An empty list is still Success, so observers must check its size to learn whether
        // anything was saved.
        this.viewModel.saveStateFlow.j(null, new CutoutResult.Success<>(list));
        return sl.x_2.a;
    }
}
