/*
 * Handles a finished manual cutout as one coroutine step. create makes a copy bound to the same
 * host and stores the ManualCutoutInfo argument, and invoke runs that copy at once. invokeSuspend
 * then dismisses the loading dialog, passes the cutout's bitmap, paths and position to the host's
 * confirm callback, and closes the host. No call here suspends, so a single pass ends with Unit.
 */
package app.cutout.support;

import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function2;
import hm.s_2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.NewManualCutoutLayout$processManualCutout$4", f = "NewManualCutoutLayout.kt", l = {}, m = "invokeSuspend")
public final class ManualCutoutResultHandler extends SuspendLambda implements Function2 {

    public Object value;
    public final ManualCutoutHolder host;

    public ManualCutoutResultHandler(ManualCutoutHolder host, Continuation<? super ManualCutoutResultHandler> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override // hm.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The value handed to invokeSuspend is just Unit, because the real input reaches the copy
        // through create, which keeps it in value.
        return ((ManualCutoutResultHandler) (Object) create((ManualCutoutInfo) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call keeps each invocation's cutout info apart from the others.
        ManualCutoutResultHandler manualCutoutResultHandler = new ManualCutoutResultHandler(host, (Continuation) continuation);
        manualCutoutResultHandler.value = obj;
        return (Continuation<Unit>) (Continuation) manualCutoutResultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ManualCutoutInfo manualCutoutInfo = (ManualCutoutInfo) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before the dialog or the callback is touched.
        ResultKt.throwOnFailure(obj);
        DialogFragment dialogFragment = host.loadingDialog;
        // The dialog may never have been set, and dismissAllowingStateLoss still works after the
        // host's state has been saved.
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        ManualCutoutHolder managerHolder = host;
        s_2<Bitmap, String, Integer, Integer, String, Unit> onConfirm = managerHolder.onConfirm;
        // The argument order is bitmap, mask path, x, y, cutout path. x and y are boxed to
        // match the callback's Integer parameters.
        onConfirm.u0(manualCutoutInfo.getCutoutBitmap(), manualCutoutInfo.getMaskCachePath(), Integer.valueOf(manualCutoutInfo.getX()), Integer.valueOf(manualCutoutInfo.getY()), manualCutoutInfo.getCutoutCachePath());
        // The host closes only after onConfirm returns, so an exception from the callback leaves
        // it open.
        managerHolder.dismiss();
        return Unit.INSTANCE;
    }
}
