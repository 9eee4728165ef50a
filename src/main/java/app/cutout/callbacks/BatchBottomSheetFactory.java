/*
 * Supplies one of two objects, chosen by kind, from a target held as a plain Object. Kind 0
 * returns the ViewPagerBottomSheetBehavior attached to the bottomLayout of a LorroVexActivity's
 * binding, and every other kind builds a new PhotoWallAdapter for a PhotoWallSheet. The target's
 * real type has to match its kind, or the cast in invoke throws ClassCastException.
 */
package app.cutout.callbacks;

import app.functional.Function0;
import app.photo.wall.PhotoWallAdapter;
import app.photowall.PhotoWallSheet;
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

public final class BatchBottomSheetFactory implements Function0 {

    public final int kind;
    public final Object target;

    public BatchBottomSheetFactory(final Object thisRef, final int kind) {
        this.kind = kind;
        this.target = thisRef;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a LorroVexActivity and returns the behavior of its bottomLayout.
        if (this.kind == 0) {
            LorroVexActivity lorroVexActivity = (LorroVexActivity) this.target;
            ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(((CutoutBatchActivityBinding) lorroVexActivity.getBinding()).bottomLayout);
            ViewPagerBottomSheetBehavior scrollViewBehavior = viewPagerBottomSheetBehavior;
            return scrollViewBehavior;
        } else {
            PhotoWallSheet photoWallAdapter = (PhotoWallSheet) this.target;
            // Multi-selection starts on only when the sheet both enables it and defaults to it;
            // maxSelectImages is passed through unchanged.
            PhotoWallAdapter photoWallAdapter2 = new PhotoWallAdapter(photoWallAdapter, photoWallAdapter.multiSelectEnabled && photoWallAdapter.defaultMultiSelection, photoWallAdapter.maxSelectImages);
            return photoWallAdapter2;
        }
    }
}
