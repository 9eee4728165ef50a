/*
 * Opens BackgroundImagePreviewActivity for a chosen position: it builds an intent with the
 * adapter's non-empty items, the position, the track name and the function type, launches it
 * through the activity's result launcher and sets a slide transition.
 */
package taltalix;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.melvovan.drararix.lib.common.R;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity;

import java.util.ArrayList;

public final class PreviewLauncher implements cm.l_2 {
    public final TaltaLixListActivity previewLauncher;

    public PreviewLauncher(TaltaLixListActivity activity) {
        this.previewLauncher = activity;
    }

    @Override
    public final Object invoke(Object position) {
        int p = ((Integer) position);
        TaltaLixListActivity activity = this.previewLauncher;
        ActivityResultLauncher<Intent> mActivityLauncher = activity.activityLauncher;
        Intent intent = new Intent(activity, BackgroundImagePreviewActivity.class);
        // The items are copied into a new ArrayList, which is Serializable, so putExtra stores it
        // as a serializable extra that the preview reads under key_ai_background_images.
        intent.putExtra("key_ai_background_images", new ArrayList(activity.getAdapter().getNonEmptyItems()));
        intent.putExtra("key_image_position", p);
        intent.putExtra("key_track_name", activity.trackName);
        intent.putExtra("key_function", activity.functionType);
        mActivityLauncher.launch(intent);
        // Called right after launch so that the slide-in-right and slide-out-left animations apply
        // to this page change.
        activity.overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left);
        return kotlin.Unit.INSTANCE;
    }
}
