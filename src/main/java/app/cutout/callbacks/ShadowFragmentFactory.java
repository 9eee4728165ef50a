/*
 * Stateless Function0 that returns a new ShadowConfigFragment on every invoke, so each caller gets
 * its own instance.
 */
package app.cutout.callbacks;

import app.cutout.ui.ShadowConfigFragment;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

public final class ShadowFragmentFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        return new ShadowConfigFragment();
    }
}
