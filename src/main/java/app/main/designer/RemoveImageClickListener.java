/*
 * Click handler that removes this slot's image from the adapter's list when the slot has data,
 * then redraws the whole list.
 */
package app.main.designer;

import android.view.View;

import com.melvovan.common.cutout.data.AddImageData;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final AddImageAdapter adapter;
    public final AddImageData data;
    public final int position;

    public RemoveImageClickListener(AddImageData data, AddImageAdapter adapter, int position) {
        this.data = data;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.data != null) {
            AddImageAdapter addImageAdapter = this.adapter;
            // Removes by the position captured at bind time; the full notifyDataSetChanged also
            // redraws the rows after it, which shift down by one.
            addImageAdapter.images.remove(this.position);
            addImageAdapter.notifyDataSetChanged();
        }
    }
}
