package cutout.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.melvovan.drararix.module.cutout.R;

import app.cutout.callbacks.CutoutActionHandler;
import app.cutout.enhance.DeductPointsRequest;
import app.cutout.enhance.DialogResultHandler;
import app.cutout.enhance.SaveActionListener;
import app.cutout.enhance.SaveBlockResultHandler;
import app.cutout.enhance.SaveDialogFragment;
import app.cutout.enhance.SaveImageBase;
import app.cutout.support.LoadingOverlay;
import app.permission2.ViewModelExt;
import app.vip.VipManager;

/**
 * The kind value picks the branch and decides how value is cast. Kind 0 expects a Context and any
 * other kind expects a SaveDialogFragment, so a mismatched pair throws ClassCastException.
 */
public final class DeferredAction implements cm.a_2 {
    public final int kind;
    public final Object value;

    public DeferredAction(Object value, int kind) {

        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) value;
                Resources resources = context.getResources();
                int cutout_bg = R.drawable.cutout_bg;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at half width and height, about a quarter of the pixels. For example,
                // 1080x1920 becomes 540x960.
                options.inSampleSize = 2;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return BitmapFactory.decodeResource(resources, cutout_bg, options);
            }
            default: {
                SaveDialogFragment saveDialogFragment = (SaveDialogFragment) value;
                VipManager.Companion companion = VipManager.Companion;
                // The image is saved directly when charging is off or the user is VIP.
                if (!companion.getInstance().isChargeEnabled(0) || companion.getInstance().isVip()) {
                    saveDialogFragment.saveImage(true);
                    return kotlin.Unit.INSTANCE;
                }
                SaveActionListener saveActionListener = saveDialogFragment.listener;
                if (saveActionListener != null ? saveActionListener.canSave() : false) {
                    saveDialogFragment.saveImage(true);
                    return kotlin.Unit.INSTANCE;
                }
                // Marks the dialog as busy before the asynchronous points deduction.
                saveDialogFragment.isSaving = true;
                LoadingOverlay loadingOverlay = saveDialogFragment.loadingDialog;
                if (loadingOverlay != null) {
                    // Detaches any previous overlay so that two overlays are never stacked.
                    loadingOverlay.rootView.removeView(loadingOverlay.binding.getRoot());
                }
                Context requireContext = saveDialogFragment.getContext();
                if (requireContext != null) {
                    saveDialogFragment.loadingDialog = saveDialogFragment.createLoadingDialog(requireContext);
                }
                SaveActionListener saveActionListener2 = saveDialogFragment.listener;
                // Charges for one save when there is no listener.
                int saveCount = saveActionListener2 != null ? saveActionListener2.getSaveCount() : 1;
                SaveImageBase saveImageBase = (SaveImageBase) saveDialogFragment.viewModel.getValue();
                CutoutActionHandler onSuccess = new CutoutActionHandler(saveDialogFragment, 1);
                DialogResultHandler onError = new DialogResultHandler(saveDialogFragment, 0);
                ViewModelExt.launchTask(saveImageBase, new DeductPointsRequest(saveCount, null), new SaveBlockResultHandler(onSuccess, onError));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
