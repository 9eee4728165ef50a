package cutout.ui;

import android.net.Uri;
import android.view.View;

import app.cutout4.WatermarkMaterialData;

/**
 * Action 0 resets, 1 opens the gallery and 2 opens the camera. Any other value is treated as an
 * item position in the list.
 */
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
        int i = this.position;
        if (i == 0) {
            materialActionListener.onReset();
        } else if (i == 1) {
            materialActionListener.onGalleryOpen();
        } else if (i != 2) {
            // selectItem is called only when the position changes and the item has a uri. The
            // selection below moves even when the uri is null.
            if (this.owner.getSelectedIndex() != i) {
                Uri uri = this.item.getImageUri();
                if (uri != null) {
                    materialActionListener.onImageChosen(uri, this.item.getId());
                }
            }
            WatermarkMaterialAdapter2 watermarkMaterialAdapter2 = this.owner;
            int i2 = watermarkMaterialAdapter2.getSelectedIndex();
            watermarkMaterialAdapter2.setSelectedIndex(i);
            // -1 means nothing was selected, so there is no row to redraw.
            if (i2 != -1) {
                watermarkMaterialAdapter2.notifyItemChanged(i2);
            }
            WatermarkMaterialAdapter2 watermarkMaterialAdapter22 = this.owner;
            // This reads back the index that was just assigned, which redraws the newly selected
            // row.
            int i3 = watermarkMaterialAdapter22.getSelectedIndex();
            if (i3 != -1) {
                watermarkMaterialAdapter22.notifyItemChanged(i3);
            }
        } else {
            materialActionListener.onCameraOpen();
        }
    }
}
