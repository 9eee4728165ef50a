/*
 * Supplies a DebouncedClickListener bound to the given CutoutActivity; each invoke builds a new
 * listener instead of reusing an earlier one.
 */
package app.cutout.callbacks;

import kotlin.jvm.functions.Function0;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import listener.DebouncedClickListener;

public final class CutoutEnhanceFactory implements Function0<DebouncedClickListener> {

    public final CutoutActivity activity;

    public CutoutEnhanceFactory(final CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final DebouncedClickListener invoke() {
        return new DebouncedClickListener(this.activity);
    }
}
