/*
 * Toggles a photo's selection in multi-select mode and otherwise opens a preview of it. Selection
 * is kept twice in the owning adapter: selectedItems holds images in the order they were picked,
 * selectedPositions holds their adapter positions. Both are updated together here, and rows are
 * refreshed so order badges stay correct.
 */
package photo.picker.listeners;

import android.view.View;

import com.melvovan.drararix.module.photo.data.MediaStoreImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PhotoSelectClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter owner;

    public final MediaStoreImage item;
    public final int position;

    public PhotoSelectClickListener(PhotoPickerAdapter photoPickerAdapter, MediaStoreImage mediaStoreImage, int position) {
        this.owner = photoPickerAdapter;
        this.item = mediaStoreImage;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhotoPickerAdapter photoPickerAdapter = this.owner;
        boolean multiSelect = photoPickerAdapter.multiSelect;
        PhotoPickerCallback photoPickerCallback = photoPickerAdapter.callback;
        Set set = photoPickerAdapter.selectedPositions;
        ArrayList arrayList = photoPickerAdapter.selectedItems;
        MediaStoreImage mediaStoreImage = this.item;
        if (!multiSelect) {
            photoPickerCallback.onPreviewImage(mediaStoreImage.getContentUri());
            return;
        }
        // Deselect: the image is removed from the ordered list and its position from the set;
        // contains guards the set removal.
        if (arrayList.contains(mediaStoreImage)) {
            int indexOf = arrayList.indexOf(mediaStoreImage);
            arrayList.remove(indexOf);
            int position = this.position;
            if (set.contains(position)) {
                set.remove(position);
            }
            // Items after the removed one change their selection order
            final List subList = arrayList.subList(indexOf, arrayList.size());
            for (final Object selected : subList) {
                photoPickerAdapter.notifyItemChanged(photoPickerAdapter.items.indexOf((MediaStoreImage) selected));
            }
        } else {
            // At the maxCount limit a new pick is ignored with no refresh and no count callback.
            if (arrayList.size() >= photoPickerAdapter.maxCount) {
                return;
            }
            arrayList.add(mediaStoreImage);
            set.add(Integer.valueOf(this.position));
        }
        // Reached after both add and remove, so the clicked row is redrawn and the new count is
        // reported once.
        photoPickerAdapter.notifyItemChanged(this.position);
        photoPickerCallback.onSelectionCountChanged(arrayList.size());
    }
}
