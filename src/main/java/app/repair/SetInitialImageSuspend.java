/*
 * Coroutine body for a one-argument suspending callback that takes an EditedImage and puts it into
 * the activity's image view. create makes a fresh instance bound to the given continuation and
 * stores the image in it. invoke runs that instance at once. The body never suspends, so it
 * returns Unit.
 */
package app.repair;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenBinding;
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity;

import app.cutout.model.EditedImage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity$loadInitialImage$5",
        f = "NorneRenActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetInitialImageSuspend extends SuspendLambda implements Function2 {
    // Only create sets this field. invokeSuspend casts it to EditedImage, so it must hold one when
    // the body runs, or a ClassCastException follows.
    public Object image;
    public final NorneRenActivity activity;

    public SetInitialImageSuspend(NorneRenActivity activity, Continuation<? super SetInitialImageSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object image, Continuation<?> continuation) {
        SetInitialImageSuspend instance = new SetInitialImageSuspend(this.activity, (Continuation) continuation);
        instance.image = image;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object image, Object continuation) {
        return ((SetInitialImageSuspend) (Object) this.create((EditedImage) image, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EditedImage editedImage = (EditedImage) image;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value carries a failure, before the view is
        // touched.
        ResultKt.throwOnFailure(result);
        ((CutoutActivityNorneRenBinding)this.activity.getBinding()).torteTroImageView.setImageBitmap(editedImage);
        return Unit.INSTANCE;
    }
}
