/*
 * Event-bus message carrying one int, funType, with value equality and a hash based on that field.
 */
package login;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class QuestionnaireCloseEvent implements LiveEvent {
    public final int funType;

    public QuestionnaireCloseEvent(int funType) {
        this.funType = funType;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a
        // QuestionnaireCloseEvent with the same funType.
        if (this != obj) {
            return (obj instanceof QuestionnaireCloseEvent) && this.funType == ((QuestionnaireCloseEvent) obj).funType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, so equal events hash alike, e.g. funType 3 gives 3.
        return this.funType;
    }

    @Override
    public final String toString() {
        return "QuestionnaireCloseEvent(funType=" + this.funType + ')';
    }
}
