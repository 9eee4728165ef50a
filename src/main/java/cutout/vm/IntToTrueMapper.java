/*
 * Returns true for every Integer, null included, so it never rejects anything.
 */
package cutout.vm;

import kotlin.jvm.functions.Function1;

public final class IntToTrueMapper implements Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer color) {
        return Boolean.TRUE;
    }
}
