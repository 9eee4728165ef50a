/*
 * Receives the loaded preview bitmap for the filter layout and starts loading the LUT preview
 * thumbnails from it. Loading runs LoadPreviewLutCoroutine on the IO dispatcher. A failure goes to
 * LoadPreviewLutErrorHandler, and LutPreviewCollector adds each produced item to the adapter. The
 * thumbnail pipeline is tied to the layout's scope, and the bitmap is then shown in the GL view.
 * invoke creates a new instance holding the bitmap and runs it directly.
 */
package app.cutout.enhance2;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import flow.Flow;
import flow.b1_2;
import flow.h;
import flow.r0_2;
import flow.s_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.layout.EnhanceImageFilterLayout$loadPreviewBitmap$3", f = "EnhanceImageFilterLayout.kt", l = {}, m = "invokeSuspend")
public final class FilterPreviewBitmapCollector extends SuspendLambda implements Function2 {
    public final EnhanceImageFilterLayout layout;
    // Set by create; invokeSuspend reads it back as the Bitmap that both the LUT loader and the GL
    // view use.
    public Object bitmap;

    public FilterPreviewBitmapCollector(EnhanceImageFilterLayout layout, Continuation<? super FilterPreviewBitmapCollector> continuation) {
        super(2, continuation);
        this.layout = layout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FilterPreviewBitmapCollector filterPreviewBitmapCollector = new FilterPreviewBitmapCollector(layout, continuation);
        filterPreviewBitmapCollector.bitmap = obj;
        return filterPreviewBitmapCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterPreviewBitmapCollector) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = (Bitmap) this.bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loader, the error handler and the collector all receive this same layout, so results
        // and failures act on this panel.
        EnhanceImageFilterLayout enhanceFilterLayout = this.layout;
        // Load the LUT previews off the main thread, log failures and add each result to the adapter
        Flow lutFlow = h.m(new b1_2<>(new LoadPreviewLutCoroutine(bitmap, enhanceFilterLayout, null)), Dispatchers.getIO());
        // If loading fails, LoadPreviewLutErrorHandler logs the error and removes the layout, so
        // no further thumbnails are added.
        s_2 catchingFlow = new s_2(lutFlow, new LoadPreviewLutErrorHandler(enhanceFilterLayout, null));
        h.n(new r0_2(catchingFlow, new LutPreviewCollector(enhanceFilterLayout, null)), enhanceFilterLayout.getScope());
        ((CutoutEnhanceFilterBinding) enhanceFilterLayout.getBinding()).glSurfaceView.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
