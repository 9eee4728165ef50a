/*
 * Holds one process-wide ReflectionFactory chosen once in the static initializer, plus a shared
 * empty KClass array.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class Reflection {
    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_K_CLASS_ARRAY;

    static {
        ReflectionFactory ref = null;
        try {
            // Loads the full reflection implementation by name; any of the caught failures leaves
            // ref null.
            ref = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }

        // Reflection library is not available
        if (ref == null) {
            // The plain default factory keeps factory non-null.
            ref = new ReflectionFactory();
        }
        factory = ref;

        EMPTY_K_CLASS_ARRAY = new KClass[0];
    }

    public static ClassReference getOrCreateKotlinClass(Class jclass) {
        // Each call wraps the class in a new ClassReference; nothing is cached.
        return new ClassReference(jclass);
    }

}
