/*
 * Handles a successfully decoded Bitmap for CutoutViewModel. It first gives the bitmap to the
 * bitmap callback, then passes a CutoutCacheBgBitmapCoroutine for it to LaunchUtils.launch.
 * Finally it calls the finish callback, but only if the UserManager instance has enabled set.
 * invoke copies the three captured objects and the bitmap into a new instance through create and
 * runs it at once, returning Unit.
 */
package cutout.vm;

import android.graphics.Bitmap;

import app.billing.ActionInvoker;
import app.cutout.support.ActionResultProvider;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import launch.LaunchUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import app.user.UserManager;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$decodeBitmapFromUri$4", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class DecodeCutoutBitmapHandler extends SuspendLambda implements Function2 {
    // Assigned only in create, and holds the decoded Bitmap for one run.
    public Object bitmap;
    public final ActionInvoker bitmapCallback;
    public final ActionResultProvider finishCallback;
    public final CutoutViewModel viewModel;

    public DecodeCutoutBitmapHandler(ActionInvoker actionInvoker, CutoutViewModel cutoutViewModel, ActionResultProvider actionResultProvider, Continuation continuation) {
        super(2, continuation);
        this.bitmapCallback = actionInvoker;
        this.viewModel = cutoutViewModel;
        this.finishCallback = actionResultProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CutoutViewModel cutoutViewModel = this.viewModel;
        ActionResultProvider actionResultProvider = this.finishCallback;
        DecodeCutoutBitmapHandler decodeCutoutBitmapHandler = new DecodeCutoutBitmapHandler(this.bitmapCallback, cutoutViewModel, actionResultProvider, continuation);
        decodeCutoutBitmapHandler.bitmap = obj;
        return decodeCutoutBitmapHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Bitmap fails this cast before anything is called.
        DecodeCutoutBitmapHandler decodeCutoutBitmapHandler = (DecodeCutoutBitmapHandler) create((Bitmap) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        decodeCutoutBitmapHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = (Bitmap) this.bitmap;
        ResultKt.throwOnFailure(obj);
        // The callback runs before caching is started. If it throws, neither the cache launch nor
        // the finish callback happens.
        this.bitmapCallback.invoke(bitmap);
        CutoutCacheBgBitmapCoroutine cutoutCacheBgBitmapCoroutine = new CutoutCacheBgBitmapCoroutine(bitmap, null);
        IgnoreStringHandler ignoreStringHandler = new IgnoreStringHandler();
        CutoutViewModel cutoutViewModel = this.viewModel;
        // The result of caching goes to IgnoreStringHandler and is dropped. Failures go to a
        // logger tagged with this view model's class name.
        LaunchUtils.launch(cutoutViewModel, cutoutCacheBgBitmapCoroutine, ignoreStringHandler, new CutoutCacheBgBitmapErrorLogger(cutoutViewModel));
        UserManager userManager = UserManager.companion.getInstance();
        // DecodeUriErrorHandler and DecodeUriPostCheck apply the same enabled check before their
        // own callbacks.
        if (userManager.enabled) {
            this.finishCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
