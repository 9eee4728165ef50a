/*
 * Handles a failed decode for CutoutViewModel. The Throwable arrives as the second of three
 * arguments and is printed and logged on every run. The decode-fail callback fires only for a
 * FileValidationException. The finish callback then fires whenever the UserManager instance has
 * enabled set. invoke builds a new instance per error, so the error field is never shared between
 * calls.
 */
package cutout.vm;

import app.cutout.callbacks.InvalidImageToastAction;
import app.cutout.support.ActionResultProvider;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.cutout2.FileValidationException;
import kotlin.jvm.functions.Function3;
import logging.LogHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import app.user.UserManager;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.CutoutViewModel$decodeBitmapFromUri$3", f = "CutoutViewModel.kt", l = {}, m = "invokeSuspend")
public final class DecodeUriErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final InvalidImageToastAction decodeFailCallback;
    public final ActionResultProvider finishCallback;

    public DecodeUriErrorHandler(InvalidImageToastAction invalidImageToastAction, ActionResultProvider actionResultProvider, Continuation continuation) {
        super(3, continuation);
        this.decodeFailCallback = invalidImageToastAction;
        this.finishCallback = actionResultProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored, and the two callbacks are shared with the new instance.
        DecodeUriErrorHandler decodeUriErrorHandler = new DecodeUriErrorHandler(this.decodeFailCallback, this.finishCallback, (Continuation) obj3);
        decodeUriErrorHandler.error = (Throwable) obj2;
        return decodeUriErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        ResultKt.throwOnFailure(obj);
        // Printing and logging happen for every error type, before the type is checked.
        th.printStackTrace();
        LogHelper.logError(th, new StringBuilder("decodeBitmapFromUri error: "));
        // Any other Throwable is only logged and reaches no decode-fail callback.
        if (th instanceof FileValidationException) {
            this.decodeFailCallback.invoke();
        }
        UserManager userManager = UserManager.companion.getInstance();
        // This runs whether or not the error was a FileValidationException.
        if (userManager.enabled) {
            this.finishCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
