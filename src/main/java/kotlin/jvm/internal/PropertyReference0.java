/*
 * Base for zero-argument property references usable as a Function0; invoke reads the value and
 * computeReflected returns this reference.
 */
package kotlin.jvm.internal;

import app.functional.Function0;
import kotlin.reflect.KCallable;
import tasks.DeferredCall;

public abstract class PropertyReference0 extends PropertyReference implements Function0 {
    public PropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    // 取值交给 DeferredCall 实现
    @Override
    public final Object invoke() {
        // The cast requires each concrete subclass to also be a DeferredCall, otherwise invoke
        // throws ClassCastException.
        return ((DeferredCall) this).get();
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

}
