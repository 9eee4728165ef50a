/*
 * Reports a tapped watermark material to the listener stored on the given CancelClickListener.
 * This class uses that listener as it is and adds no state or filtering.
 */
package app.cutout;

import android.view.View;

import app.cutout.model.WatermarkMaterial;

public final class InvokeClickListener implements View.OnClickListener {
    public final WatermarkMaterial material;
    public final CancelClickListener handler;

    public InvokeClickListener(CancelClickListener cancelClickListener, WatermarkMaterial watermarkMaterial) {
        this.handler = cancelClickListener;
        this.material = watermarkMaterial;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final WatermarkMaterial watermarkMaterial = this.material;
        handler.listener.invoke(watermarkMaterial);
    }
}
