package app.raldera;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;

import java.util.List;

import raldera.AiRaldeRaViewModel;
import result.CutoutResult;

/**
 * Success listener for the detection task.
 */
public final class DetectFaceSuccessListener implements OnSuccessListener<List<Face>> {
    public final Uri imageUri;
    public final AiRaldeRaViewModel viewModel;

    public DetectFaceSuccessListener(Uri uri, AiRaldeRaViewModel aiRaldeRaViewModel) {
        this.imageUri = uri;
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final void onSuccess(List<Face> faces) {
        // No face found is still a Success, but it carries a null Uri instead of the picture.
        this.viewModel.getFaceState().setValue(new CutoutResult.Success<>(faces.isEmpty() ? null : this.imageUri));
    }
}
