package app.cutout.enhance2;

import kotlin.jvm.functions.Function0;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import kotlin.Unit;

/**
 * Run when the enhance screen's colorize panel is removed: the screen no longer holds it.
 */
public final class ClearEnhanceTaskAction implements Function0<Unit> {
    public final PhotoEnhanceActivity activity;


    public ClearEnhanceTaskAction(PhotoEnhanceActivity photoEnhanceActivity) {
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.setColorizedLayout(null);
        return Unit.INSTANCE;
    }
}
