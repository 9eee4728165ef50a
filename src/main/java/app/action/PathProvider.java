/*
 * Variant 0 reads PrivacyFlags.tag and returns Unit; any other variant returns a new, empty Path
 * each call, so two callers never get the same Path.
 */
package app.action;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PathProvider implements Function0 {
    public final int variant;

    public PathProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String tag = PrivacyFlags.tag;
                return Unit.INSTANCE;
            default:
                return new Path();
        }
    }
}
