/*
 * Once the first global layout finishes, stores the rect from g_3.a() on both the activity and
 * cropView, and, if cropView.f is set, rewrites matrix a so f is scaled evenly to cover that rect
 * and centred on it.
 */
package app.avatar;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.tencent.connect.avatar.ImageActivity;
import com.tencent.connect.avatar.c_2;

public final class AvatarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ImageActivity activity;

    public AvatarLayoutListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ImageActivity imageActivity = activity;
        // Removing the listener first makes this run only once; later layout passes would
        // otherwise reset the matrix.
        imageActivity.q.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        Rect rect = imageActivity.n = imageActivity.g_3.a();
        c_2 cropView = imageActivity.d;
        cropView.n = rect;
        if (cropView.f != null) {
            Matrix matrix = cropView.a;
            float[] values = new float[9];
            matrix.getValues(values);
            // The larger ratio makes f cover the rect on both axes: a 600x600 rect and a 1200x800
            // f give max(0.5, 0.75) = 0.75, so f becomes 900x600 and h is left minus 150.
            float max = Math.max(((float) cropView.n.width()) / ((float) cropView.f.getWidth()), ((float) cropView.n.height()) / ((float) cropView.f.getHeight()));
            cropView.h = ((float) cropView.n.left) - ((((float) cropView.f.getWidth()) * max) - ((float) cropView.n.width())) / 2.0f;
            float translateY = ((float) cropView.n.top) - ((((float) cropView.f.getHeight()) * max) - ((float) cropView.n.height())) / 2.0f;
            values[2] = cropView.h;
            values[5] = translateY;
            values[4] = max;
            values[0] = max;
            matrix.setValues(values);
            // For 1200x800 this gives min(1.707, 2.56) = 1.707; the check below keeps d from
            // ending under e.
            cropView.d = Math.min(2048.0f / ((float) cropView.f.getWidth()), 2048.0f / ((float) cropView.f.getHeight()));
            cropView.e = max;
            if (cropView.d < cropView.e) {
                cropView.d = cropView.e;
            }
            cropView.setImageMatrix(matrix);
        }
    }
}
