/*
 * Handles each bitmap emitted by the text outline flow: it stores the bitmap on the drawer, resets
 * the text outline matrix and invalidates the parent view. create makes a copy bound to the new
 * continuation and holding the bitmap, invoke runs that copy immediately, and invokeSuspend does
 * the work without suspending.
 */
package app.cutout.internal;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.cutout.LayerView$prepareTextOutline$2", f = "LayerView.kt", l = {}, m = "invokeSuspend")
public final class TextOutlineStage extends SuspendLambda implements Function2<Bitmap, Continuation<? super Unit>, Object> {
    public final CutoutLayerDrawer drawer;
    // Held as Object because create receives an untyped argument; it is cast to Bitmap in
    // invokeSuspend.
    public Object bitmap;

    public TextOutlineStage(CutoutLayerDrawer drawer, Continuation<? super TextOutlineStage> continuation) {
        super(2, (Continuation) continuation);
        this.drawer = drawer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TextOutlineStage stage = new TextOutlineStage(this.drawer, (Continuation) continuation);
        stage.bitmap = obj;
        return (Continuation<Unit>) (Continuation) stage;
    }

    @Override
    public final Object invoke(Bitmap bitmap, Continuation<? super Unit> continuation) {
        return ((TextOutlineStage) (Object) create(bitmap, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap it = (Bitmap) this.bitmap;
        ResultKt.throwOnFailure(obj);
        // This writes the same outlineBitmap field that OutlineStage writes, so whichever of the
        // two runs last decides the bitmap; the matrix is reset here rather than updated.
        this.drawer.outlineBitmap = it;
        this.drawer.resetTextOutlineMatrix();
        this.drawer.parentView.invalidate();
        return Unit.INSTANCE;
    }
}
