/*
 * Callback that, on receiving points info, refreshes the fragment's points display; the value is
 * only cast, never read.
 */
package brabeto;

import app.cutout.points.CutoutPointsInfo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Callback that refreshes the points display
 */
public final class ReloadCallback implements Function1 {

    public final BrabeToFragment fragment;

    public ReloadCallback(BrabeToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast still throws ClassCastException if a value of another type arrives.
        CutoutPointsInfo pointsInfo = (CutoutPointsInfo)value;
        this.fragment.updatePointsDisplay();
        return Unit.INSTANCE;
    }
}
