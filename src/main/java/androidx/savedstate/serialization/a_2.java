/*
 * Adapts SavedStateConfig_androidKt.a to Function1, casting the single argument to List first;
 * non-List arguments throw.
 */
package androidx.savedstate.serialization;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class a_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SavedStateConfig_androidKt.a((List) obj);
    }
}
