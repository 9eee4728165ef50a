/*
 * Runnable that asks the holder's description view to lay itself out again when the size text
 * spans more than one line.
 */
package cutout.ui;

public final class SizeTextRelayoutRunnable implements Runnable {
    public final CutSizeAdapter.SizeViewHolder holder;

    public SizeTextRelayoutRunnable(CutSizeAdapter.SizeViewHolder sizeViewHolder) {
        this.holder = sizeViewHolder;
    }

    @Override
    public final void run() {
        if (this.holder.getBinding().sizeTv.getLineCount() > 1) {
            this.holder.getBinding().sizeDescTv.requestLayout();
        }
    }
}
