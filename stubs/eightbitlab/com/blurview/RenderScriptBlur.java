// Stand-in for BlurView's RenderScriptBlur (not served): a Gaussian blur through the Toolkit stand-in, radius 1..25.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.renderscript.Toolkit;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {}

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return Toolkit.INSTANCE.blur(bitmap, Math.max(1, Math.min(25, Math.round(blurRadius))), null);
    }
}
