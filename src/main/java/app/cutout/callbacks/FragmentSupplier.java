/*
 * Factory callback whose type code, fixed at construction, chooses which object each invoke call
 * builds.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.photo.ui.MediaPreviewActivity;

import java.util.ArrayList;

import app.cutout.watermark.CalneMexFragment;
import app.photo.wall.PreviewItemBinder;

/**
 * Type 0 supplies a new CalneMexFragment; any other type supplies a new PreviewItemBinder.
 */
public final class FragmentSupplier implements cm.a_2 {
    public final int type;

    public FragmentSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Every type other than 0, negatives included, falls to the default branch; for example,
        // type 1 yields a PreviewItemBinder.
        switch (this.type) {
            case 0:
                int i = CutoutActivity.DEFAULT_FROM;
                return new CalneMexFragment();
            default:
                ArrayList arrayList = MediaPreviewActivity.pendingImages;
                return new PreviewItemBinder();
        }
    }
}
