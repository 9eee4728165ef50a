/*
 * Handles each bitmap emitted by the shadow flow: it stores the bitmap on the drawer as its
 * shadow, calls updateShadow and invalidates the parent view so that a redraw follows. create
 * makes a copy bound to the new continuation and holding the bitmap, invoke runs that copy at
 * once, and invokeSuspend does the work without suspending.
 */
package app.cutout.internal;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.cutout.LayerView$prepareShadow$2", f = "LayerView.kt", l = {}, m = "invokeSuspend")
public final class ShadowStage extends SuspendLambda implements Function2<Bitmap, Continuation<? super Unit>, Object> {
    public final CutoutLayerDrawer drawer;
    // Held as Object because create receives an untyped argument; it is cast to Bitmap when used.
    public Object bitmap;

    public ShadowStage(CutoutLayerDrawer drawer, Continuation<? super ShadowStage> continuation) {
        super(2, (Continuation) continuation);
        this.drawer = drawer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShadowStage stage = new ShadowStage(this.drawer, (Continuation) continuation);
        stage.bitmap = obj;
        return (Continuation<Unit>) (Continuation) stage;
    }

    @Override
    public final Object invoke(Bitmap bitmap, Continuation<? super Unit> continuation) {
        return ((ShadowStage) (Object) create(bitmap, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap it = (Bitmap) this.bitmap;
        ResultKt.throwOnFailure(obj);
        // The shadow bitmap is set before updateShadow runs, and the view is invalidated last, so
        // the requested redraw follows both steps.
        this.drawer.shadowBitmap = it;
        this.drawer.updateShadow();
        this.drawer.parentView.invalidate();
        return Unit.INSTANCE;
    }
}
