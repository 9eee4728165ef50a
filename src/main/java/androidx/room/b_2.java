/*
 * Adapts a one-argument call into a call to AmbiguousColumnResolver.a, which receives the column
 * list and index captured at construction together with the list argument.
 */
package androidx.room;

import app.functional.Function1;

import java.util.ArrayList;
import java.util.List;

public final class b_2 implements Function1 {
    @Override // app.functional.Function1
    public final Object invoke(Object obj) {
        int index = this.b;
        // A non-List argument fails here with ClassCastException before anything is forwarded.
        List list = (List) obj;
        return AmbiguousColumnResolver.a(this.a, index, list);
    }

    public b_2(int index, ArrayList columns) {
        this.a = columns;
        this.b = index;
    }

    public final ArrayList a;
    public final int b;
}
