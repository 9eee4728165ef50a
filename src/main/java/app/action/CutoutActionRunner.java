/*
 * Runs one of three actions chosen by variant against a single held target whose real type depends
 * on that variant. A target of any other type makes the cast fail with ClassCastException.
 */
package app.action;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.pelnemex.account.base.R;
import com.pelnemex.common.util.ToastUtil;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;
import com.melvovan.drararix.module.cutout.view.ManualCutoutView;

import app.cutout.callbacks.PreviewRefineCloseCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 按 variant 对持有的目标执行不同的无参动作。
 */
public final class CutoutActionRunner implements Function0 {
    public final int variant;
    public final KeyEvent.Callback target;

    public CutoutActionRunner(KeyEvent.Callback target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variant 0 needs a FragmentActivity target and only shows the bind-failure toast.
                ToastUtil.showSafe((FragmentActivity) target, R.string.account_bind_fail);
                return Unit.INSTANCE;
            case 1:
                ManualCutoutView view = (ManualCutoutView) target;
                // The cast truncates: previewSize 300 over previewScaleFactor 2.5 gives a 120 by
                // 120 bitmap; a size of zero is rejected by createBitmap.
                int size = (int) (view.previewSize / view.previewScaleFactor);
                return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            default:
                // The preview branch: app.cutout.callbacks.PreviewRefineCloseCallback.
                new PreviewRefineCloseCallback((CutoutPreviewActivity) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
