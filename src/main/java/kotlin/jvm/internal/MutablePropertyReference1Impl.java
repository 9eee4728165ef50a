/*
 * Concrete mutable property reference that reads and writes by calling the getter and setter taken
 * from the reflected property.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class MutablePropertyReference1Impl extends MutablePropertyReference1 {
    public MutablePropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
        // Container form: receiver is NO_RECEIVER, the Java class comes from the container, and
        // flags are 0 for a KClass owner, else 1.
        super(NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, owner instanceof KClass ? 0 : 1);
    }

    public MutablePropertyReference1Impl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public MutablePropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object p0) {
        return getGetter().call(p0);
    }

    @Override
    public void set(Object p0, Object p1) {
        // The setter is called with receiver first and new value second.
        getSetter().call(p0, p1);
    }

}
