/*
 * Returns one of two results by kind. Kind 0 casts the target to PaintResultListActivity and
 * builds a PaintResultAdapter whose callback is an ApplyFilterToBitmapSuspend for that activity
 * with argument 0. Any other kind casts the target to a List, hands it to b on Handshake.Companion
 * and returns what b gives.
 */
package app.cutout.painting;

import app.cutout.adapter.PaintResultAdapter;
import app.functional.Function0;
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity;
import okhttp3.Handshake;

import java.util.List;

public final class PaintResultFactory implements Function0 {

    public final int kind;
    public final Object target;

    public PaintResultFactory(final Object thisRef, final int kind) {
        this.kind = kind;
        this.target = thisRef;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            PaintResultListActivity resultListActivity = (PaintResultListActivity) this.target;
            PaintResultAdapter recyclerViewAdapter = new PaintResultAdapter(new ApplyFilterToBitmapSuspend(resultListActivity, 0));
            return recyclerViewAdapter;
        } else {
            Object result = ((Handshake.Companion) null).b((List) this.target);
            return result;
        }
    }
}
