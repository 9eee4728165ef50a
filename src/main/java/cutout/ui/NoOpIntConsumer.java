/*
 * Integer callback that unboxes its argument and returns Unit, doing nothing else.
 */
package cutout.ui;

public final class NoOpIntConsumer implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        return kotlin.Unit.INSTANCE;
    }
}
