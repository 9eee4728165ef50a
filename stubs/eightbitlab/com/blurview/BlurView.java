// Stand-in for BlurView (not served): a FrameLayout that draws a blurred, downscaled copy of the view it is set up with (the part behind it) under its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float SCALE = 6f;
    private static boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private ViewGroup root;
    Drawable frameClear;
    BlurAlgorithm algorithm;
    float radius = 16f;

    public BlurView(Context context) { super(context); }

    public BlurView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        root = rootView;
        setWillNotDraw(false);
        invalidate();
        return new BlurViewFacade(this);
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return;
        // The blur is made anew on each draw, unlike BlurView, which updates its blurred bitmap
        // from a pre-draw listener and only draws that bitmap here.
        if (root != null && getWidth() > 0 && getHeight() > 0) drawBlurred(canvas);
        super.draw(canvas);
    }

    private void drawBlurred(Canvas canvas) {
        int w = (int) Math.ceil(getWidth() / SCALE), h = (int) Math.ceil(getHeight() / SCALE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        int[] me = new int[2], r = new int[2];
        getLocationOnScreen(me);
        root.getLocationOnScreen(r);
        c.scale(1 / SCALE, 1 / SCALE);
        c.translate(r[0] - me[0], r[1] - me[1]);
        if (frameClear != null) {
            frameClear.setBounds(0, 0, root.getWidth(), root.getHeight());
            frameClear.draw(c);
        }
        capturing = true;
        try {
            root.draw(c);
        } finally {
            capturing = false;
        }
        Bitmap blurred = (algorithm != null ? algorithm : new RenderScriptBlur(getContext())).blur(bitmap, radius);
        canvas.save();
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(blurred, 0, 0, paint);
        canvas.restore();
    }
}
