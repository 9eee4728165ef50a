/*
 * Lazily yields the runtime simple class name of the held fragment, so subclasses report their own
 * name.
 */
package app.base.ui;

public final class ClassNameProvider implements kotlin.jvm.functions.Function0 {
    public final BaseFragment target;

    public ClassNameProvider(BaseFragment target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return this.target.getClass().getSimpleName();
    }
}
