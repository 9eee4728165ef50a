/*
 * Event-bus message carrying one int, questionType. Equality and hashing depend only on that
 * value.
 */
package login;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public final class ShowQuestionnaireEvent implements LiveEvent {
    public final int questionType;

    public ShowQuestionnaireEvent(int questionType) {
        this.questionType = questionType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two separate instances are equal exactly when both are ShowQuestionnaireEvent with the
        // same questionType.
        if (this != obj) {
            return (obj instanceof ShowQuestionnaireEvent) && this.questionType == ((ShowQuestionnaireEvent) obj).questionType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the questionType itself, e.g. 2 hashes to 2, which keeps it consistent with
        // equals.
        return this.questionType;
    }

    @Override
    public final String toString() {
        return androidx.activity.a_2.c(new StringBuilder("ShowQuestionnaireEvent(questionType="), this.questionType, ')');
    }
}
