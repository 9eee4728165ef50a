/*
 * Base for references to one-argument mutable properties: getter, setter and delegate queries go
 * to the object from getReflected, cast to KMutableProperty1, while computeReflected returns this
 * reference itself.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutablePropertyReference1 extends MutablePropertyReference implements KMutableProperty1 {
    public MutablePropertyReference1() {
    }

    public MutablePropertyReference1(Object receiver) {
        super(receiver);
    }

    public MutablePropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }

    // 返回反射对象的 getter
    @Override
    public KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    @Override
    public Object getDelegate(Object p0) {
        // Delegate lookup for the given receiver also goes through the reflected object rather
        // than this reference.
        return ((KMutableProperty1) getReflected()).getDelegate(p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Calling the reference as a function reads the property through the subclass's get for
        // that receiver.
        return this.get(p0);
    }

    // 返回反射对象的 setter
    @Override
    public KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }

}
