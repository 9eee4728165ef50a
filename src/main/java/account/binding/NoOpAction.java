/*
 * A no-argument Kotlin function that does nothing and returns Unit.
 */
package account.binding;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
