/*
 * Sorts a validation failure into one of two callbacks: onInvalidText when the Throwable is a
 * FileValidationException, onValidationFailed for anything else. invoke ignores its first argument
 * and stores the second as the exception on a fresh instance bound to the third, the continuation.
 * It then runs invokeSuspend at once.
 */
package cutout.vm;

import app.cutout.dialog.InvokeCallback;
import app.cutout.dialog.OnInvalidTextCallback;
import app.cutout2.FileValidationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.cutout.vm.TextValidViewModel$validateText$2", f = "TextValidViewModel.kt", l = {}, m = "invokeSuspend")
public final class TextValidationErrorContinuation extends SuspendLambda implements Function3 {
    // Set by invoke before invokeSuspend reads it.
    public Throwable exception;
    public final OnInvalidTextCallback onInvalidText;
    public final InvokeCallback onValidationFailed;

    public TextValidationErrorContinuation(OnInvalidTextCallback onInvalidTextCallback, InvokeCallback invokeCallback, Continuation continuation) {
        super(3, continuation);
        this.onInvalidText = onInvalidTextCallback;
        this.onValidationFailed = invokeCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextValidationErrorContinuation textValidationErrorContinuation = new TextValidationErrorContinuation(this.onInvalidText, this.onValidationFailed, (Continuation) obj3);
        // A second argument that is not a Throwable fails this cast with ClassCastException.
        textValidationErrorContinuation.exception = (Throwable) obj2;
        return textValidationErrorContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.exception;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Exception error;
        // A Throwable that is not an Exception leaves error null. The check below then wraps it in
        // a new plain Exception, which is never a FileValidationException, so it goes to
        // onValidationFailed.
        if (th instanceof Exception) {
            error = (Exception) th;
        } else {
            error = null;
        }
        // Invalid text is reported separately from any other failure.
        if ((error == null ? new Exception(th) : error) instanceof FileValidationException) {
            // Neither callback receives the Throwable; only the choice of branch carries
            // information.
            this.onInvalidText.invoke();
        } else {
            // A null exception also lands here, because null is not an Exception and new
            // Exception(null) is a plain Exception.
            this.onValidationFailed.invoke();
        }
        return Unit.INSTANCE;
    }
}
