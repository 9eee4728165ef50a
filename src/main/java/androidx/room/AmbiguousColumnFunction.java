/*
 * Adapts a fixed column index and column list into a one-argument function. Each call passes both,
 * plus the incoming list, to AmbiguousColumnResolver.a and returns its result unchanged.
 */
package androidx.room;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class AmbiguousColumnFunction implements Function1 {
    public final ArrayList columns;
    public final int columnIndex;

    public AmbiguousColumnFunction(int i, ArrayList arrayList) {
        this.columns = arrayList;
        this.columnIndex = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.columnIndex;
        // The argument is cast without a check, so anything other than a List throws
        // ClassCastException.
        List list = (List) obj;
        ArrayList arrayList = this.columns;
        return AmbiguousColumnResolver.a(arrayList, i, list);
    }
}
