/*
 * Event-bus message with an int status and a boolean enabled. Since equals is not overridden, two
 * events compare equal only when they are the same instance.
 */
package login;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class QuestionnaireResultEvent implements LiveEvent {
    public final int status;
    public final boolean enabled;

    public QuestionnaireResultEvent(int status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }
}
