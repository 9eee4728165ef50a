/*
 * Handles taps in the watermark material list, where the first three positions are fixed actions
 * and later positions are selectable materials. Positions 0, 1 and 2 go to the host's first,
 * second and third action. Any other position reports the material's uri when that material is
 * newly chosen, then moves the single highlight to it.
 */
package app.cutout;

import android.net.Uri;
import android.view.View;

import app.cutout.model.WatermarkMaterial;

public final class ActionItemClickListener implements View.OnClickListener {
    public final int position;
    public final WatermarkMaterialAdapter2 adapter;
    public final WatermarkMaterial material;
    public final WatermarkMaterialAdapter2.WatermarkMaterialViewHolder holder;

    public ActionItemClickListener(int position, WatermarkMaterialAdapter2.WatermarkMaterialViewHolder watermarkMaterialViewHolder, WatermarkMaterialAdapter2 watermarkMaterialAdapter2, WatermarkMaterial watermarkMaterial) {
        this.adapter = watermarkMaterialAdapter2;
        this.position = position;
        this.material = watermarkMaterial;
        this.holder = watermarkMaterialViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WatermarkMaterialAdapter2 watermarkMaterialAdapter2 = this.adapter;
        // The host receives every outcome of a tap.
        MediaActionListener mediaActionListener = watermarkMaterialAdapter2.host;
        final int clickedPosition = this.position;
        if (clickedPosition != 0) {
            if (clickedPosition == 1) {
                mediaActionListener.onSecondAction();
                return;
            } else if (clickedPosition == 2) {
                mediaActionListener.onThirdAction();
                return;
            } else {
                // Tapping the selected material again, or tapping a material with no uri, reports
                // nothing, but the highlight below is still refreshed.
                if (watermarkMaterialAdapter2.selectedIndex != clickedPosition) {
                    WatermarkMaterial watermarkMaterial = this.material;
                    Uri uri = watermarkMaterial.uri;
                    if (uri != null) {
                        mediaActionListener.onUriSelected(uri, watermarkMaterial.id);
                    }
                }
                WatermarkMaterialAdapter2.WatermarkMaterialViewHolder watermarkMaterialViewHolder = this.holder;
                // The selection is updated through the holder's adapter; -1 means nothing was
                // selected.
                WatermarkMaterialAdapter2 ownerAdapter = watermarkMaterialViewHolder.adapter;
                int previousIndex = ownerAdapter.selectedIndex;
                ownerAdapter.selectedIndex = clickedPosition;
                // Skipping -1 avoids notifying a row that does not exist. For example, starting
                // from -1, tapping position 4 refreshes only row 4.
                if (previousIndex != -1) {
                    ownerAdapter.notifyItemChanged(previousIndex);
                }
                WatermarkMaterialAdapter2 updatedAdapter = watermarkMaterialViewHolder.adapter;
                if (updatedAdapter.selectedIndex != -1) {
                    updatedAdapter.notifyItemChanged(updatedAdapter.selectedIndex);
                    return;
                }
                return;
            }
        }
        // Reached only for position 0.
        mediaActionListener.onFirstAction();
    }
}
