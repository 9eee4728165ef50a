/*
 * Error callback for LorroVexViewModel.cacheBgBitmap. It logs the message at error level, tagged
 * with the view model's class name and prefixed by "cacheBgBitmap error: ".
 */
package cutout.vm;

import app.cutout.coroutine.LorroVexViewModel;
import com.pelnemex.common.logger.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CacheBgBitmapErrorLogger implements Function1<String, Unit> {
    public final LorroVexViewModel viewModel;

    public CacheBgBitmapErrorLogger(LorroVexViewModel lorroVexViewModel) {
        this.viewModel = lorroVexViewModel;
    }

    @Override
    public final Unit invoke(String str) {
        LorroVexViewModel lorroVexViewModel = this.viewModel;
        // The tag is read when the error arrives, not when the logger is built.
        Logger.e(lorroVexViewModel.getClassName(), "cacheBgBitmap error: " + str);
        return Unit.INSTANCE;
    }
}
