package app.cutout.enhance;

import android.content.Context;

import app.cutout.support.LoadingOverlay;
import app.permission2.ViewModelExt;
import app.vip.VipManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The points gate of a save: VIP users, users without points to spend and hosts that allow it
 * save at once; otherwise the save's points are deducted first and the save runs once the server
 * answers.
 */
public final class SavePointsGate implements Function0<Unit> {
    public final SaveDialogFragment fragment;

    public SavePointsGate(SaveDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        SaveDialogFragment saveDialogFragment = fragment;
        VipManager.Companion companion = VipManager.Companion;
        // The image is saved directly when the user has no points to spend or is VIP.
        if (!companion.getInstance().hasQuota(0) || companion.getInstance().isVip()) {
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
        SaveImageBase saveImageBase = saveDialogFragment.getViewModel();
        PointsDeductedHandler onSuccess = new PointsDeductedHandler(saveDialogFragment);
        DeductErrorHandler onError = new DeductErrorHandler(saveDialogFragment);
        ViewModelExt.launchTask(saveImageBase, new DeductPointsRequest(saveCount),
                new SaveBlockResultHandler(onSuccess, onError));
        return kotlin.Unit.INSTANCE;
    }
}
