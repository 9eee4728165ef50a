// Stand-in for BlurView's BlurAlgorithm (BlurView is not served): blurs a downscaled bitmap.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
