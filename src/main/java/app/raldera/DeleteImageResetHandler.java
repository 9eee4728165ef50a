package app.raldera;

import ld.CutoutResult;

/**
 * Sets deleteStateFlow back to Idle.
 */
@zl.e_2(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AIImageHistoryViewModel$deleteImage$4", f = "AIImageHistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageResetHandler extends zl.i implements hm.q_2 {
    public final AIImageHistoryViewModel viewModel;

    public DeleteImageResetHandler(AIImageHistoryViewModel imageHistoryViewModel, xl.f_2<? super DeleteImageResetHandler> continuation) {
        super(3, (xl.f_2) continuation);
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object error, Object continuation) {
        // The error argument is ignored, so Idle follows both success and failure alike.
        return new DeleteImageResetHandler(this.viewModel, (xl.f_2) continuation).invokeSuspend(sl.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 coroutineSuspended = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        this.viewModel.deleteStateFlow.j(null, new CutoutResult.Idle<>(null));
        return sl.x_2.a;
    }
}
