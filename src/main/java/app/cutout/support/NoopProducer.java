package app.cutout.support;

public final class NoopProducer implements kotlin.jvm.functions.Function0 {

    public NoopProducer() {
    }

    @Override
    public Object invoke() {
        // Does no work and always returns the same static field, nl.x_2.a.
        return kotlin.Unit.INSTANCE;
    }
}
