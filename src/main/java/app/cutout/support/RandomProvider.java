/*
 * Makes an object per call, chosen by kind: a PaintFactory paint for 0, a new java.util.Random for
 * 1, a HistoryPreviewItem for the current user for 2, and a PaintFactory paint in STROKE style
 * otherwise.
 */
package app.cutout.support;

import android.graphics.Paint;

import app.bitmap.PaintFactory;
import app.functional.Function0;
import app.adapter.cutout.HistoryPreviewItem;
import app.user.UserManager;

import java.util.Random;

public final class RandomProvider implements Function0 {
    public final int kind;

    public RandomProvider(int i) {
        this.kind = i;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PaintFactory.create(1, true);
            case 1:
                return new Random();
            case 2:
                // currentUser is read at invoke time, so the item holds UserManager's user as of
                // that call.
                return new HistoryPreviewItem(UserManager.Companion.getInstance().currentUser);
            default: {
                Paint paint = PaintFactory.create(1, true);
                paint.setStyle(Paint.Style.STROKE);
                return paint;
            }
        }
    }
}
