/*
 * Coroutine body that starts the purchase on the coupon activity. Its first argument is ignored.
 * invoke builds a fresh copy bound to the same activity through create and at once runs
 * invokeSuspend with Unit. With no suspension points, that call runs processPurchase and returns
 * Unit in one step. Failures are handled by StartPurchaseErrorHandler.
 */
package app.vip;

import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity$startProcessPurchase$2", f = "StudentBeanCouponActivity.kt", l = {}, m = "invokeSuspend")
public final class StartPurchaseContinuation extends SuspendLambda implements Function2 {
    public final StudentBeanCouponActivity activity;

    public StartPurchaseContinuation(StudentBeanCouponActivity studentBeanCouponActivity, Continuation<? super StartPurchaseContinuation> continuation) {
        // The arity 2 passed up matches the two-argument Function2 this class implements.
        super(2, (Continuation) continuation);
        this.activity = studentBeanCouponActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity is carried over, so each run starts from an independent instance.
        StartPurchaseContinuation startPurchaseContinuation = new StartPurchaseContinuation(this.activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) startPurchaseContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartPurchaseContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the result it resumes with is a failure, this rethrows before processPurchase runs.
        ResultKt.throwOnFailure(obj);
        this.activity.processPurchase();
        return Unit.INSTANCE;
    }
}
