/*
 * Lazily produces a value for target, chosen by kind. Kind 0 decodes the color-wheel drawable with
 * the ColorSelectionView's resources and returns that bitmap. Any other kind launches an error-log
 * upload coroutine on a PhotoEnhancePreviewActivity's view model and returns Unit. Each branch
 * casts target, so it must be of the type that matches kind.
 */
package app.cutout.support;

import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;
import com.melvovan.drararix.module.cutout.view.ColorSelectionView;

import app.cutout.enhance2.ResultHandler;

import app.enhance.PhotoEnhanceViewModel;
import app.enhance.UploadErrorLogCoroutine;

import coroutine.LaunchUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorWheelProvider implements Function0 {

    public final int kind;
    public final KeyEvent.Callback target;

    public ColorWheelProvider(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BitmapFactory.decodeResource(((ColorSelectionView) target).getResources(), R.drawable.cutout_color_wheel);
            default:
                PhotoEnhancePreviewActivity activity = (PhotoEnhancePreviewActivity) target;
                // The view model is read from the activity's lazy holder, so this call may create
                // it on first use.
                PhotoEnhanceViewModel viewModel = (PhotoEnhanceViewModel) activity.viewModelLazy.getValue();
                // The coroutine receives both the view model and the activity, and
                // ResultHandler(activity, 1) is handed to the launch as the handler for its
                // outcome.
                LaunchUtils.launch(viewModel, new UploadErrorLogCoroutine(viewModel, activity, null), new ResultHandler(activity, 1));
                return Unit.INSTANCE;
        }
    }
}
