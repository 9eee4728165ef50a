/*
 * One-argument function returning a boxed Boolean that is true exactly when the argument is null.
 */
package app.predicates;

import kotlin.jvm.functions.Function1;

// 判断参数是否为 null 的 Function1。
public final class IsNullFunction implements Function1 {
    @Override
    public final Object invoke(Object candidate) {
        return candidate == null;
    }
}
