/*
 * Error callback for the cutout bitmap caching job. It logs the received message at error level
 * under the CutoutViewModel's class name, prefixed by "cacheBgBitmap error: ".
 */
package cutout.vm;

import app.cutout.coroutine.CutoutViewModel;
import com.pelnemex.common.logger.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CutoutCacheBgBitmapErrorLogger implements Function1<String, Unit> {
    public final CutoutViewModel viewModel;

    public CutoutCacheBgBitmapErrorLogger(CutoutViewModel cutoutViewModel) {
        this.viewModel = cutoutViewModel;
    }

    @Override
    public final Unit invoke(String str) {
        CutoutViewModel cutoutViewModel = this.viewModel;
        // The class name is fetched on each call rather than stored when the logger is built.
        Logger.e(cutoutViewModel.getClassName(), "cacheBgBitmap error: " + str);
        return Unit.INSTANCE;
    }
}
