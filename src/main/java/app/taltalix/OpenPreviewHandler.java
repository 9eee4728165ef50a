/*
 * Opens the background image preview for a tapped position. It builds an intent with a copy of the
 * adapter's items, the position and the template name. It launches the intent through
 * imagePickerLauncher, so the result comes back through that launcher's callback, then sets a
 * slide transition.
 */
package app.taltalix;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.cutout.aistyle.TaltaLixAdapter;

import com.melvovan.drararix.lib.common.R;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

public final class OpenPreviewHandler implements Function1 {
    public final TaltaLixGeneratorActivity activity;

    public OpenPreviewHandler(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position) {
        // The argument must be an Integer; unboxing null throws NullPointerException.
        int pos = (Integer) position;
        TaltaLixGeneratorActivity activity = this.activity;
        ActivityResultLauncher<Intent> launcher = activity.imagePickerLauncher;

        Intent intent = new Intent(activity, BackgroundImagePreviewActivity.class);
        // Copying into a new ArrayList gives putExtra a Serializable list. Later changes to the
        // adapter's own list do not affect what was sent.
        intent.putExtra("key_ai_background_images", new ArrayList(((TaltaLixAdapter) activity.adapterLazy.getValue()).getItems()));
        intent.putExtra("key_image_position", pos);
        intent.putExtra("key_track_name", activity.templateName);

        launcher.launch(intent);
        // Calling overridePendingTransition right after launching applies the slide-in and
        // slide-out animations to this screen change.
        activity.overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left);
        return Unit.INSTANCE;
    }
}
