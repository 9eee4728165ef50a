package androidx.savedstate.serialization;

import gm.l_2;

import java.util.List;

public final class a_2 implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // The cast checks only for List; element types are not verified here.
        return SavedStateConfig_androidKt.a((List) obj);
    }
}
