/*
 * Event-bus message carrying an int type. The no-argument constructor sets it to 0.
 */
package login;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class QuestionnaireTypeEvent implements LiveEvent {
    public final int type;

    public QuestionnaireTypeEvent() {
        this(0);
    }

    public QuestionnaireTypeEvent(int type) {
        this.type = type;
    }
}
