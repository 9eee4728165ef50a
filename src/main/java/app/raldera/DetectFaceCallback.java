package app.raldera;

import ld.CutoutResult;

/**
 * Failure listener for the detection task.
 */
public final class DetectFaceCallback implements g7.f_2 {
    public final AiRaldeRaViewModel viewModel;

    public DetectFaceCallback(AiRaldeRaViewModel aiRaldeRaViewModel) {
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final void e(Exception exc) {
        // The exception is passed on as is, keeping its type.
        this.viewModel.faceDetectState.j(null, new CutoutResult.Error<>(exc));
    }
}
