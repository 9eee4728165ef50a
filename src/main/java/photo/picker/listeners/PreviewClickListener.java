/*
 * Opens a preview of the whole adapter list starting at the clicked position. All items are mapped
 * to content URIs in their adapter order, so the position passed to onPreview indexes the same
 * image in the URI list.
 */
package photo.picker.listeners;

import android.view.View;

import com.melvovan.drararix.module.photo.data.MediaStoreImage;

import java.util.ArrayList;

public final class PreviewClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter owner;
    public final int position;

    public PreviewClickListener(PhotoPickerAdapter photoPickerAdapter, int position) {
        this.owner = photoPickerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhotoPickerCallback photoPickerCallback = this.owner.callback;
        final PhotoPickerAdapter photoPickerAdapter = this.owner;
        ArrayList items = photoPickerAdapter.items;
        // A new list is built on each click, so the callback receives URIs that reflect the items
        // at click time.
        final ArrayList arrayList = new ArrayList(tl.o_2.l(items, 10));
        for (final Object item : items) {
            arrayList.add(((MediaStoreImage) item).getContentUri());
        }
        photoPickerCallback.onPreview(this.position, arrayList);
    }
}
