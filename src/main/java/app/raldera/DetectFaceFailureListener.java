/*
 * Passes a failed detection Task to the view model: the exception the Task reports is wrapped,
 * unchanged, in an Error result and set on faceState.
 */
package app.raldera;

import com.google.android.gms.tasks.OnFailureListener;

import raldera.AiRaldeRaViewModel;
import result.CutoutResult;

public final class DetectFaceFailureListener implements OnFailureListener {
    public final AiRaldeRaViewModel viewModel;

    public DetectFaceFailureListener(AiRaldeRaViewModel aiRaldeRaViewModel) {
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.viewModel.getFaceState().setValue(new CutoutResult.Error(exc));
    }
}
