/*
 * Click handler for a watermark material row whose position picks its role. Positions 0, 1 and 2
 * call the reset, gallery and camera actions. Every later position is a selectable material that
 * may report its image and then becomes the adapter's selection.
 */
package cutout.ui;

import android.net.Uri;
import android.view.View;

import app.cutout4.WatermarkMaterialData;

public final class WatermarkMaterialClickListener implements View.OnClickListener {
    public final int position;
    public final WatermarkMaterialAdapter2 owner;
    public final WatermarkMaterialData item;
    public final WatermarkMaterialAdapter2.WatermarkMaterialViewHolder viewHolder;

    public WatermarkMaterialClickListener(int position, WatermarkMaterialAdapter2.WatermarkMaterialViewHolder viewHolder, WatermarkMaterialAdapter2 adapter, WatermarkMaterialData item) {
        this.position = position;
        this.viewHolder = viewHolder;
        this.owner = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialActionListener materialActionListener = this.owner.getCallback();
        int position = this.position;
        // The first three positions are fixed actions and leave the adapter's selection unchanged.
        if (position == 0) {
            materialActionListener.onReset();
        } else if (position == 1) {
            materialActionListener.onGalleryOpen();
        } else if (position != 2) {
            // The image is reported only when this row was not already selected and its item has a
            // URI. A repeat click, or an item with no image, skips the callback but still runs the
            // redraw below.
            if (this.owner.getSelectedIndex() != position) {
                Uri uri = this.item.getImageUri();
                if (uri != null) {
                    materialActionListener.onImageChosen(uri, this.item.getId());
                }
            }
            WatermarkMaterialAdapter2 adapter = this.owner;
            int previousIndex = adapter.getSelectedIndex();
            adapter.setSelectedIndex(position);
            // A value of -1 means there was no prior selection, so there is no old row to redraw.
            if (previousIndex != -1) {
                adapter.notifyItemChanged(previousIndex);
            }
            WatermarkMaterialAdapter2 selectedAdapter = this.owner;
            // The selection is read back from the adapter, and -1 skips the redraw of the new row.
            int selectedIndex = selectedAdapter.getSelectedIndex();
            if (selectedIndex != -1) {
                selectedAdapter.notifyItemChanged(selectedIndex);
            }
        } else {
            materialActionListener.onCameraOpen();
        }
    }
}
