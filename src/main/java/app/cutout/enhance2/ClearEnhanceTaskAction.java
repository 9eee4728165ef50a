package app.cutout.enhance2;

import app.functional.Function0;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import kotlin.Unit;

/**
 * Only drops the activity's reference to its enhance task; the task itself is not cancelled here.
 */
public final class ClearEnhanceTaskAction implements Function0 {
    public final PhotoEnhanceActivity activity;


    public ClearEnhanceTaskAction(PhotoEnhanceActivity photoEnhanceActivity) {
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.enhanceTask = null;
        return Unit.INSTANCE;
    }
}
