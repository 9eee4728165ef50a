/*
 * Callback reporting an image result, with its original and result bitmaps, success flag and error
 * message, plus save outcomes.
 */
package app.cutout.support;

import android.graphics.Bitmap;

public interface ImageResultCallback {
   void onResultReady(Bitmap original, Bitmap result, boolean success, String errorMessage);

   void onSaveResult(boolean success, boolean saveAll, String message, boolean share, boolean silent);
}
