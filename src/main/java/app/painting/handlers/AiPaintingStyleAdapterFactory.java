/*
 * Builds a new AiPaintingStyleAdapter each time it is invoked. It passes the adapter an
 * AiPaintingStyleSelectHandler bound to the activity.
 */
package app.painting.handlers;

import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity;

import ai.painting.AiPaintingStyleAdapter;
import kotlin.jvm.functions.Function0;

public final class AiPaintingStyleAdapterFactory implements Function0 {
    public final AiPaintingActivity activity;

    public AiPaintingStyleAdapterFactory(final AiPaintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return new AiPaintingStyleAdapter(new AiPaintingStyleSelectHandler(this.activity));
    }
}
