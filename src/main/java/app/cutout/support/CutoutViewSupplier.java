/*
 * Runs one of three deferred actions on an untyped target, chosen by type. Type 0 allocates an
 * ARGB_8888 bitmap the size of a CutoutGuideView, type 1 runs a BaseSaveFragment's save flow, and
 * any other type returns RealWebSocket.b applied to a WebSocketWriter. The target must be of the
 * class its type casts to, or invoke throws ClassCastException. In the save flow, quota and
 * presenter checks decide whether the fragment saves at once or first shows a loading view and
 * launches a points-deduction request through its SaveViewModel.
 */
package app.cutout.support;

import android.content.Context;
import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.view.CutoutGuideView;

import app.vip.VipManager;
import app.cutout.callbacks.DispatchCallback;
import cutout.save.BaseSaveFragment;
import cutout.save.DataRangeResultHandler;
import cutout.save.DeductPointsCoroutine;
import cutout.save.FragmentListener;
import cutout.save.IndexRangeFinder;
import cutout.save.SaveViewModel;
import re.LaunchUtils;
import kotlin.Unit;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

public final class CutoutViewSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Object target;

    public CutoutViewSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Width and height are read at invoke time, so before layout they can be 0, and
                // Bitmap.createBitmap throws IllegalArgumentException for a zero dimension.
                return Bitmap.createBitmap(((CutoutGuideView) this.target).getWidth(), ((CutoutGuideView) this.target).getHeight(), config);
            case 1:
                VipManager.InstanceHolder instanceHolder = VipManager.holder;
                // When hasQuota(0) is false the fragment saves at once. When it is true, the
                // fragment still saves at once if the instance is available or the presenter
                // allows a direct save, and otherwise deducts points first.
                boolean hasQuota = instanceHolder.getInstance().hasQuota(0);
                BaseSaveFragment baseSaveFragment = (BaseSaveFragment) this.target;
                if (hasQuota) {
                    if (instanceHolder.getInstance().isAvailable() || (baseSaveFragment.presenter != null && baseSaveFragment.presenter.canSaveDirectly())) {
                        ((BaseSaveFragment) this.target).doSaveAction(true);
                    } else {
                        ((BaseSaveFragment) this.target).isProcessing = true;
                        // Remove the previous loading view before showing a new one
                        LoadingViewHolder loadingView = baseSaveFragment.loadingView;
                        if (loadingView != null) {
                            loadingView.parent.removeView(loadingView.binding.getRoot());
                        }
                        Context context = ((BaseSaveFragment) this.target).getContext();
                        // Without an attached context no new loading view is created, but the
                        // deduction request below still launches.
                        if (context != null) {
                            ((BaseSaveFragment) this.target).loadingView = ((BaseSaveFragment) this.target).createLoadingView(context);
                        }
                        FragmentListener fragmentListener = baseSaveFragment.presenter;
                        // With no presenter the request deducts 1 point.
                        int s0 = fragmentListener != null ? fragmentListener.getDeductPoints() : 1;
                        SaveViewModel saveViewModel = (SaveViewModel) baseSaveFragment.viewModelDelegate.getValue();
                        IndexRangeFinder indexRangeFinder = new IndexRangeFinder(baseSaveFragment, 0);
                        DispatchCallback dispatchCallback = new DispatchCallback(baseSaveFragment, 2);
                        LaunchUtils.launchRequest(saveViewModel, new DeductPointsCoroutine(s0, null), new DataRangeResultHandler(indexRangeFinder, dispatchCallback));
                    }
                } else {
                    ((BaseSaveFragment) this.target).doSaveAction(true);
                }
                // The save branch returns Unit, so callers get no value from it.
                return Unit.INSTANCE;
            default:
                return RealWebSocket.b((WebSocketWriter) this.target);
        }
    }
}
