package account.binding;

/**
 * Does nothing and returns the same static value on every call.
 */
public final class NoOpAction implements cm.a_2 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
