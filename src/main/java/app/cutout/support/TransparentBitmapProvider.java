/*
 * Lazily decodes the cutout_transparent drawable with the ColorSelectionView's resources. Each
 * invoke decodes a new bitmap, and BitmapFactory.decodeResource returns null if the image cannot
 * be decoded.
 */
package app.cutout.support;

import android.graphics.BitmapFactory;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ColorSelectionView;

import kotlin.jvm.functions.Function0;

public final class TransparentBitmapProvider implements Function0 {

    public final ColorSelectionView view;

    public TransparentBitmapProvider(ColorSelectionView view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return BitmapFactory.decodeResource(((ColorSelectionView) view).getResources(), R.drawable.cutout_transparent);
    }
}
