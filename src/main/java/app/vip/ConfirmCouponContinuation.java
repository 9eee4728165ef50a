/*
 * Coroutine body run after a coupon code is confirmed. It logs success, hides the loading
 * indicator and navigates onward from the coupon activity. Its first argument is ignored. invoke
 * builds a fresh copy bound to the same activity through create and at once runs invokeSuspend
 * with Unit. With no suspension points, that call finishes in one step and returns Unit.
 */
package app.vip;

import com.pelnemex.common.logger.Logger;
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity;

import app.providers.ActivityNavigator;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity$confirmCouponCode$3", f = "StudentBeanCouponActivity.kt", l = {}, m = "invokeSuspend")
public final class ConfirmCouponContinuation extends SuspendLambda implements Function2 {
    public final StudentBeanCouponActivity activity;

    public ConfirmCouponContinuation(StudentBeanCouponActivity studentBeanCouponActivity, Continuation<? super ConfirmCouponContinuation> continuation) {
        // The arity 2 passed up matches the two-argument Function2 this class implements.
        super(2, (Continuation) continuation);
        this.activity = studentBeanCouponActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity is carried over, so each run starts from an independent instance.
        ConfirmCouponContinuation confirmCouponContinuation = new ConfirmCouponContinuation(this.activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) confirmCouponContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConfirmCouponContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the result it resumes with is a failure, this rethrows before any UI work.
        ResultKt.throwOnFailure(obj);
        Logger.i("Coupon code confirmed successfully");
        this.activity.dismissLoading();
        ActivityNavigator.navigate(this.activity);
        return Unit.INSTANCE;
    }
}
