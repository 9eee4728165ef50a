/*
 * Base class whose equality, hash and string form use no instance state, so all instances of its
 * subclasses compare, hash and print alike.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c6.v0_2;

import com.google.android.gms.common.internal.l_2;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class RemoteModelBase {

    static {
        new EnumMap(mb.a_2.class);
        new EnumMap(mb.a_2.class);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteModelBase)) {
            return false;
        }
        // Past the identity and type checks, the result comes only from three l_2.a calls on
        // nulls, so neither object's fields are read.
        return l_2.a(null, null) && l_2.a(null, null) && l_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // Each null adds 0, giving ((31 + 0) * 31 + 0) * 31 + 0 = 29791 for every instance.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @Override
    @NonNull
    public final String toString() {
        v0_2 head = new v0_2();
        v0_2 modelNameHolder = new v0_2();
        head.b = modelNameHolder;
        modelNameHolder.a = "modelName";
        v0_2 baseModelHolder = new v0_2();
        modelNameHolder.b = baseModelHolder;
        baseModelHolder.a = "baseModel";
        v0_2 modelTypeHolder = new v0_2();
        baseModelHolder.b = modelTypeHolder;
        modelTypeHolder.a = "modelType";
        StringBuilder builder = new StringBuilder(32);
        builder.append("RemoteModel");
        builder.append('{');
        String separator = "";
        // The loop starts after the head and follows the chain of three holders, so the output is
        // RemoteModel{modelName=null, baseModel=null, modelType=null}.
        for (v0_2 holder = (v0_2) head.b; holder != null; holder = (v0_2) holder.b) {
            builder.append(separator);
            String name = (String) holder.a;
            if (name != null) {
                builder.append(name);
                builder.append('=');
            }
            builder.append((Object) null);
            // Setting the separator after the first append puts no comma before the first name.
            separator = ", ";
        }
        builder.append('}');
        return builder.toString();
    }
}
