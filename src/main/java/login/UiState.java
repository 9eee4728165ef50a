package login;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/** Bus event with the login, loading and ready flags its observers read. */
public final class UiState implements LiveEvent {
    public final boolean loggedIn;
    public final boolean loading;
    public final boolean ready;

    public UiState(boolean loggedIn, boolean loading, boolean ready) {
        this.loggedIn = loggedIn;
        this.loading = loading;
        this.ready = ready;
    }
}
