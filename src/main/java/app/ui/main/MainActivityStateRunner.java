/*
 * Turns a failed ResultEvent into a call to MainActivity.handleResultCode, passing the raw code
 * together with a second state value derived from it. Because PendingStateObserver posts this
 * runner with a delay, the activity may be gone by the time it runs.
 */
package app.ui.main;

import app.event.ResultEvent;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class MainActivityStateRunner implements Runnable {

    public final ResultEvent event;

    public final MainActivity activity;

    public MainActivityStateRunner(ResultEvent resultEvent, MainActivity mainActivity) {
        this.event = resultEvent;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int apparentState;
        int code = this.event.code;
        MainActivity act = this.activity;
        // The activity can be destroyed during the posted delay, so return before reading or
        // changing it.
        if (act.isDestroyed()) {
            return;
        }
        // Map the result code to the value the activity expects
        if (code != 301) {
            if (code != 305) {
                if (code != 400) {
                    // Codes 12, 15 and 17 share the value 2. Any code not listed, for example 7,
                    // falls to 0.
                    switch (code) {
                        case 1:
                            apparentState = 6;
                            break;
                        case 12:
                        case 15:
                        case 17:
                            apparentState = 2;
                            break;
                        case 18:
                            apparentState = 11;
                            break;
                        case 19:
                            apparentState = 12;
                            break;
                        default:
                            apparentState = 0;
                            break;
                    }
                } else {
                    apparentState = 15;
                }
            } else {
                apparentState = 14;
            }
        } else {
            apparentState = 3;
        }
        // Both the original code and the derived value are passed along with the constant 4.
        MainActivity.handleResultCode(act, code, apparentState, 4);
    }
}
