/*
 * Runs one of five zero-argument actions, chosen by the kind code given at construction, and casts
 * the stored target to what that action needs. The actions are: forwarding a Callable, creating a
 * Scroller, flagging an adapter, building mesh buffers, or forwarding an account activity.
 */
package androidx.room;

import android.content.Context;
import android.widget.Scroller;

import app.functional.Function0;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;
import com.melvovan.drararix.module.cutout.view.CropImageView;

import java.util.concurrent.Callable;

import cutout.ui.LorroVexAdapter;

import kotlin.Unit;

import app.texture.MeshBuffers;

import qd.EnhanceImageResult;

public final class l_2 implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.a;
        Object target = this.b;
        // Only 0 to 3 are matched, and any other kind, negative included, reaches the default
        // branch and needs an AccountWechatHomeActivity target.
        switch (kind) {
            case 0:
                return RoomDatabase.b((Callable) target);
            case 1:
                Context context = (Context) target;
                int defaultState = CropImageView.DEFAULT_STATE;
                return new Scroller(context);
            case 2:
                LorroVexActivity lorroVexActivity = (LorroVexActivity) target;
                int activityState = LorroVexActivity.DEFAULT_STATE;
                LorroVexAdapter adapter = lorroVexActivity.getAdapter();
                // The flag is set before the change notification, so anything the notification
                // reaches already sees limitReached as true.
                adapter.limitReached = true;
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 3:
                EnhanceImageResult enhanceImageResult = (EnhanceImageResult) target;
                // Each call wraps the result's vertex and texture data in a new MeshBuffers, and
                // these fields are read at invoke time, not at construction.
                return new MeshBuffers(enhanceImageResult.vertexData, enhanceImageResult.textureData);
            default:
                return AccountWechatHomeActivity.onWechatLoginConfirmed((AccountWechatHomeActivity) target);
        }
    }

    public final int a;
    public final Object b;

    public l_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
