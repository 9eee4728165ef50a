/*
 * Lays out the size description again when the size label wraps onto more than one line.
 */
package app.cutout;

public final class TextLayoutRunnable implements Runnable {
    public final SizeAdapter.SizeViewHolder holder;

    public TextLayoutRunnable(SizeAdapter.SizeViewHolder sizeViewHolder) {
        this.holder = sizeViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SizeAdapter.SizeViewHolder sizeViewHolder = this.holder;
        // getLineCount reflects the last layout pass and returns 0 before sizeTv is laid out, so
        // this check only works after that layout.
        if (sizeViewHolder.binding.sizeTv.getLineCount() > 1) {
            sizeViewHolder.binding.sizeDescTv.requestLayout();
        }
    }
}
