/*
 * Concrete read-only property reference whose get asks the reflected getter to call with the
 * receiver.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl extends PropertyReference1 {

    /**
     * Class form with explicit flags, leaving the reference unbound.
     */
    public PropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(NO_RECEIVER, owner, name, signature, flags);
    }
    public PropertyReference1Impl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public PropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
        // Container form: flags are 0 when the owner is a KClass and 1 for other containers, with
        // no bound receiver.
        super(NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, owner instanceof KClass ? 0 : 1);
    }

    @Override
    public Object get(Object p0) {
        return getGetter().call(p0);
    }

}
