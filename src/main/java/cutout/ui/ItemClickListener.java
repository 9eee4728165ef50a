/*
 * Click handler that hands its bound watermark material item to the adapter's watermark callback,
 * which is fetched at click time. It changes no selection and refreshes no rows.
 */
package cutout.ui;

import android.view.View;

import app.cutout4.WatermarkMaterialData;

public final class ItemClickListener implements View.OnClickListener {
    public final WatermarkMaterialAdapter owner;
    public final WatermarkMaterialData item;

    public ItemClickListener(WatermarkMaterialAdapter watermarkMaterialAdapter, WatermarkMaterialData watermarkMaterialData) {
        this.owner = watermarkMaterialAdapter;
        this.item = watermarkMaterialData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.getWatermarkCallback().invoke(this.item);
    }
}
