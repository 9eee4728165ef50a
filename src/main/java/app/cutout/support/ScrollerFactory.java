/*
 * Runs one of three actions by type using the stored context. Type 0 builds a Scroller, type 1
 * clears a CutoutActivity's pendingAction and returns Unit, and other types build a BannerAdapter
 * with an event handler bound to a NewVipActivity. For types 1 and above, the context must be the
 * activity its branch casts to.
 */
package app.cutout.support;

import android.content.Context;
import android.widget.Scroller;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.vip.ui.NewVipActivity;

import kk.BannerAdapter;
import ui.callbacks.UiEventHandler;
import kotlin.Unit;

public final class ScrollerFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Context context;

    public ScrollerFactory(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                return new Scroller(this.context);
            case 1:
                ((CutoutActivity) this.context).pendingAction = null;
                return Unit.INSTANCE;
            default:
                return new BannerAdapter(new UiEventHandler((NewVipActivity) this.context, 2));
        }
    }
}
