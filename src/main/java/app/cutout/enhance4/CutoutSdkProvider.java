/*
 * Supplies the shared CutoutSdk from its companion's getInstance, looked up each time invoke runs.
 */
package app.cutout.enhance4;

import cutout.CutoutSdk;
import kotlin.jvm.functions.Function0;

public final class CutoutSdkProvider implements Function0<CutoutSdk> {
    @Override
    public CutoutSdk invoke() {
        return CutoutSdk.Companion.getInstance();
    }
}
