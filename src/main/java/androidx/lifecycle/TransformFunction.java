/*
 * Function1 that passes each value to Transformations.b together with the stored MediatorLiveData
 * and mapper, returning what that call gives back.
 */
package androidx.lifecycle;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class TransformFunction implements Function1 {
    public final Function mapper;
    public final MediatorLiveData source;

    public TransformFunction(Function function, MediatorLiveData mediatorLiveData) {
        this.source = mediatorLiveData;
        this.mapper = function;
    }

    @Override
    public final Object invoke(Object obj) {
        // Source and mapper are final, so every invoke uses the same pair.
        return Transformations.b(this.source, this.mapper, obj);
    }
}
