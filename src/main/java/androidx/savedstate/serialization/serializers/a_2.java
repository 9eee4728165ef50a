/*
 * Wraps the static SparseArraySurrogate.a() as a Function0 and returns its result as is.
 */
package androidx.savedstate.serialization.serializers;

public final class a_2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return SparseArraySerializer.SparseArraySurrogate.a();
    }
}
