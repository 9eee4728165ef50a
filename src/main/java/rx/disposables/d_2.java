/*
 * Disposable wrapping a Runnable that runs on first dispose; toString reports disposed as true
 * once the reference is null.
 */
package rx.disposables;

public final class d_2 extends c_2<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
        return sb.append(get() == null).append(", ").append(get()).append(")").toString();
    }

    public d_2(Runnable runnable) {
        super(runnable);
    }
}
