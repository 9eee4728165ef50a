/*
 * Builds a paint for the result view by calling ShapeFactory.createShape with 1 and two true flags
 * each time invoke runs.
 */
package app.account.view;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

import app.support.ShapeFactory;
import kotlin.jvm.functions.Function0;

public final class RaldeRaFirstProvider implements Function0<Paint> {
    @Override
    public Paint invoke() {
        final int DEFAULT_VALUE = RaldeRaResultView.DEFAULT_VALUE;
        Paint paint = ShapeFactory.createShape(1, true, true);
        return paint;
    }
}
