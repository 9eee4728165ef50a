/*
 * Callback for a cutout screen: hiding loading, a picked image with its width and height, layer
 * removal and update by index, reset, and messages.
 */
package app.cutout.support;

import android.net.Uri;

import com.melvovan.drararix.module.cutout.data.CutoutLayer;

public interface CutoutCallback {
   void hideLoading();

   void onImagePicked(Uri uri, int width, int height);

   void onLayerRemoved(int index);

   void onLayerUpdated(int index, CutoutLayer layer);

   void reset();

   void showMessage(String message);
}
