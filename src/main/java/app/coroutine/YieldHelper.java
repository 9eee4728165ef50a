/*
 * Yields the running coroutine and returns COROUTINE_SUSPENDED, or Unit.INSTANCE when no
 * suspension happens. If the intercepted continuation's dispatcher needs dispatching, the
 * continuation is re-dispatched and the caller suspends. Otherwise it is dispatched with an r2_2
 * element added to the context. That element's flag and the state of k2_2's event loop then decide
 * whether to suspend, run the continuation inline or return at once.
 */
package app.coroutine;

import app.util.q2_2;

import kotlin.Unit;

import tm.k2_2;
import tm.r2_2;
import kotlinx.coroutines.JobKt;
import tm.z0_2;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class YieldHelper {
    public static YieldHelper instance;

    public static final Object yieldToDispatcher(ContinuationImpl continuation) {
        CoroutineContext context = continuation.getContext();
        JobKt.ensureActive(context);
        Continuation intercepted = q2_2.c(continuation);
        ym.i dispatched = intercepted instanceof ym.i ? (ym.i) intercepted : null;
        if (dispatched == null) {
            return Unit.INSTANCE;
        }
        CoroutineDispatcher dispatcher = dispatched.d;
        if (dispatcher.isDispatchNeeded(context)) {
            dispatched.f = Unit.INSTANCE;
            dispatched.c = 1;
            dispatcher.dispatchYield(context, dispatched);
            return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        r2_2 yieldContext = new r2_2();
        CoroutineContext newContext = context.plus(yieldContext);
        dispatched.f = Unit.INSTANCE;
        dispatched.c = 1;
        dispatcher.dispatchYield(newContext, dispatched);
        // If dispatchYield left yieldContext.a false, the caller suspends and is resumed through
        // the dispatcher.
        if (!yieldContext.a) {
            return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        } else {
            z0_2 eventLoop = k2_2.a();
            tl.i queue = eventLoop.c;
            if ((queue != null ? !queue.isEmpty() : false)) {
                // When eventLoop.a is 4294967296 or more, the continuation goes to i0 instead of
                // running inline, and the caller suspends.
                if ((eventLoop.a >= 4294967296L ? 1 : 0) != 0) {
                    dispatched.f = Unit.INSTANCE;
                    dispatched.c = 1;
                    eventLoop.i0(dispatched);
                    return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                }

                // j0(true) and h0(true) bracket the inline run. h0 runs on normal exit, after g
                // handles a failure, and before rethrowing if g itself throws.
                eventLoop.j0(true);
                try {
                    dispatched.run();
                    while (eventLoop.l0()) { }
                } catch (Throwable e) {
                    try {
                        dispatched.g(e, null);
                    } catch (Throwable e1) {
                        eventLoop.h0(true);
                        throw e1;
                    }
                }
                eventLoop.h0(true);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;

        }
    }
}
