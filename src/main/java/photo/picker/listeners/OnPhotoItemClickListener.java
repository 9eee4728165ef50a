/*
 * Receives a clicked view together with the photo item bound to it.
 */
package photo.picker.listeners;

import android.view.View;

import model.PhotoItem;

public interface OnPhotoItemClickListener {
    void onItemClick(View view, PhotoItem photoItem);
}
