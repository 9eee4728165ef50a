package cutout.vm;

import com.pelnemex.common.logger.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Failure handler for caching the batch background bitmap; it only logs the message under the view
 * model's tag, with no retry or state change.
 */
public final class CacheBgBitmapErrorLogger implements Function1 {
    public final LorroVexViewModel viewModel;

    public CacheBgBitmapErrorLogger(LorroVexViewModel lorroVexViewModel) {
        this.viewModel = lorroVexViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LorroVexViewModel lorroVexViewModel = this.viewModel;
        Logger.e(lorroVexViewModel.tag, "cacheBgBitmap error: " + str);
        return Unit.INSTANCE;
    }
}
