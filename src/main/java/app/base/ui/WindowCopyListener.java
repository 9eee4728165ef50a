/*
 * Handles the end of a PixelCopy of a window into a bitmap. On success it flattens the copied
 * pixels onto an opaque white base, overlays a tint color, releases the source bitmap and hands
 * the new bitmap to the callback.
 */
package app.base.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.PixelCopy;

public final class WindowCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final BaseBottomSheetDialogFragment owner;
    public final int color;
    public final BlurWindowBackground callback;
    public final Bitmap bitmap;

    public WindowCopyListener(Bitmap bitmap, int color, BlurWindowBackground callback, BaseBottomSheetDialogFragment owner) {
        this.bitmap = bitmap;
        this.color = color;
        this.callback = callback;
        this.owner = owner;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int result) {
        // Any result other than PixelCopy.SUCCESS is logged under the owner's tag, and the
        // callback is not invoked.
        if (result != PixelCopy.SUCCESS) {
            Log.e(owner.getSimpleName(), "Failed to copy window bitmap");
            return;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // White is drawn first so that transparent copied pixels end up opaque in the ARGB_8888
        // result.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // The tint is drawn last, over both layers, so a translucent color leaves the copy visible
        // beneath it.
        canvas.drawColor(color);
        // The source is recycled only after it has been drawn into the output, and it must not be
        // used afterwards.
        bitmap.recycle();
        callback.invoke(output);
    }
}
