/*
 * Finishes a PixelCopy of a window. On success it draws the copied pixels over white, tints them
 * with an overlay color and passes the new bitmap to a callback. On failure it only logs.
 */
package app.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    /**
     * Destination bitmap that PixelCopy filled; it is read only after the copy reports success.
     */
    public final Bitmap bitmap;
    public final int finalOverlayColor;
    public final BitmapCallback callback;
    public final BaseBindingSheet sheet;

    public PixelCopyListener(Bitmap bitmap, int finalOverlayColor, BitmapCallback callback, BaseBindingSheet sheet) {
        this.bitmap = bitmap;
        this.finalOverlayColor = finalOverlayColor;
        this.callback = callback;
        this.sheet = sheet;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int copyResult) {
        Bitmap bitmap = this.bitmap;
        int overlayColor = this.finalOverlayColor;
        BitmapCallback bitmapCallback = this.callback;
        BaseBindingSheet baseBindingSheet = this.sheet;
        // 0 is PixelCopy.SUCCESS
        if (copyResult == 0) {
            // A new ARGB_8888 bitmap of the same size as the copy, so the copied bitmap itself is
            // not changed.
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // -1 is opaque white, which fills any transparent areas before the copy is drawn on
            // top.
            canvas.drawColor(-1);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            // Drawn last over the whole canvas, so a translucent overlay tints every pixel.
            canvas.drawColor(overlayColor);
            bitmapCallback.invoke(result);
            return;
        }
        // The callback is not invoked when the copy fails.
        Log.e(baseBindingSheet.tag, "Failed to copy window bitmap");
    }
}
