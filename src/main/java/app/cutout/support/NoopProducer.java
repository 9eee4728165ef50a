package app.cutout.support;

public final class NoopProducer implements kotlin.jvm.functions.Function0 {

    public NoopProducer() {
    }

    @Override
    public Object invoke() {
        // Does no work and always returns the same static field, Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
