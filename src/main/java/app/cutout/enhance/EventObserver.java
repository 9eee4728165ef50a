/*
 * Reacts to a questionnaire close event for a save sheet by posting a SimpleEvent, then a
 * ResultEvent carrying the sheet's save type with false, and then dismissing the sheet.
 */
package app.cutout.enhance;

import androidx.lifecycle.Observer;

import app.event.QuestionnaireCloseEvent;
import app.event.ResultEvent;
import app.event.SimpleEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class EventObserver implements Observer
{
    public EventObserver(SaveImageSheet saveImageSheet)
    {
        sheet = saveImageSheet;
    }

    @Override
    public final void onChanged(Object event)
    {
        // The cast throws ClassCastException if anything other than a QuestionnaireCloseEvent
        // arrives.
        QuestionnaireCloseEvent closeEvent = (QuestionnaireCloseEvent)event;
        LiveEventBus.get(SimpleEvent.class).post(new SimpleEvent());
        LiveEventBus.get(ResultEvent.class).post(new ResultEvent(sheet.saveType, false));
        sheet.dismissAllowingStateLoss();
    }

    public final SaveImageSheet sheet;
}
