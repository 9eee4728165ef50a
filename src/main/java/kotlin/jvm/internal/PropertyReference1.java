/*
 * Read-only counterpart for one-argument properties: getGetter and getDelegate forward to the
 * KProperty1 from getReflected, and invoke reads through get.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReference1 extends PropertyReference implements KProperty1 {
    public PropertyReference1() {
    }

    public PropertyReference1(Object receiver) {
        super(receiver);
    }

    public PropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        // The reference serves as its own reflected form.
        return this;
    }

    // 返回反射对象的 getter
    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object getDelegate(Object p0) {
        return ((KProperty1) getReflected()).getDelegate(p0);
    }

    @Override
    public Object invoke(Object p0) {
        // A function-style call with a receiver is the same as get on that receiver, which
        // subclasses supply.
        return this.get(p0);
    }

}
