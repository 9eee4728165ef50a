/*
 * Starts face detection for one bitmap. When invoked with a Bitmap, it wraps the bitmap as an ML
 * Kit InputImage, passes it to the view model's image processor, and attaches listeners that
 * report the outcome back to the view model. The coroutine returns Unit as soon as the listeners
 * are attached, so it never waits for detection. The result arrives later on the main thread
 * through DetectFaceSuccessListener or DetectFaceFailureListener. The image URI given at
 * construction travels with the bitmap to the success listener.
 */
package app.raldera;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;

import raldera.AiRaldeRaViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.swap_face.vm.AiRaldeRaViewModel$detectFace$3", f = "AiRaldeRaViewModel.kt", l = {}, m = "invokeSuspend")
public final class DetectFaceBitmapHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Uri imageUri;
    // Holds the value passed to invoke. It is typed Object and cast to Bitmap only in
    // invokeSuspend, so a value of the wrong type fails there.
    public Object emittedBitmap;
    public final AiRaldeRaViewModel viewModel;

    public DetectFaceBitmapHandler(AiRaldeRaViewModel aiRaldeRaViewModel, Uri uri, kotlin.coroutines.Continuation<? super DetectFaceBitmapHandler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = aiRaldeRaViewModel;
        this.imageUri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        DetectFaceBitmapHandler detectFaceBitmapHandler = new DetectFaceBitmapHandler(this.viewModel, this.imageUri, (kotlin.coroutines.Continuation) continuation);
        detectFaceBitmapHandler.emittedBitmap = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) detectFaceBitmapHandler;
    }

    @Override
    public final Object invoke(Object bitmap, Object continuation) {
        return ((DetectFaceBitmapHandler) (Object) create(bitmap, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap bitmap = (Bitmap) this.emittedBitmap;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Rotation 0 tells ML Kit the bitmap is already upright; a sideways bitmap is analysed as
        // it is.
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        AiRaldeRaViewModel aiRaldeRaViewModel = this.viewModel;
        // Run face detection; success and failure are both reported back to the view model
        Task detectTask = aiRaldeRaViewModel.getImageProcessor().process(inputImage);
        DetectFaceSuccessListener detectFaceSuccessListener = new DetectFaceSuccessListener(this.imageUri, aiRaldeRaViewModel);
        detectTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, detectFaceSuccessListener);
        // With no executor given, the Play services Task runs this failure callback on the main
        // thread as well.
        detectTask.addOnFailureListener(new DetectFaceFailureListener(aiRaldeRaViewModel));
        return kotlin.Unit.INSTANCE;
    }
}
