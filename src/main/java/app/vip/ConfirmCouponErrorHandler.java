/*
 * Coroutine body run when confirming a coupon code fails. invoke takes the Throwable as its second
 * argument and the continuation as its third, and ignores the first. It stores the error on a
 * fresh instance and runs invokeSuspend at once. That logs the error with a message prefix and
 * hides the loading indicator, with no navigation.
 */
package app.vip;

import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity;

import app.logging.ErrorLogger;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity$confirmCouponCode$2", f = "StudentBeanCouponActivity.kt", l = {}, m = "invokeSuspend")
public final class ConfirmCouponErrorHandler extends SuspendLambda implements Function3 {
    // Set by invoke on the new instance before invokeSuspend reads it.
    public Throwable error;
    public final StudentBeanCouponActivity activity;

    public ConfirmCouponErrorHandler(StudentBeanCouponActivity studentBeanCouponActivity, Continuation<? super ConfirmCouponErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.activity = studentBeanCouponActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each failure's error apart from any other call's.
        ConfirmCouponErrorHandler confirmCouponErrorHandler = new ConfirmCouponErrorHandler(this.activity, continuation);
        confirmCouponErrorHandler.error = th;
        return confirmCouponErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The error is read before throwOnFailure, which rethrows if the resumed result is itself
        // a failure.
        Throwable th = this.error;
        ResultKt.throwOnFailure(obj);
        ErrorLogger.log(th, new StringBuilder("Error confirming coupon code: "));
        this.activity.dismissLoading();
        return Unit.INSTANCE;
    }
}
