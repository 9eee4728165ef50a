/*
 * Completion callback for one item that, once loading finishes, passes the item's image URL to the
 * adapter's onImageLoaded callback.
 */
package app.cutout.aistyle;

import com.melvovan.drararix.module.cutout.data.TaltaLixItem;

import app.cutout.support.CompletionListener;

public final class TaltaLixCompletionListener implements CompletionListener {
    public final TaltaLixItem item;
    public final TaltaLixAdapter callbacks;

    public TaltaLixCompletionListener(TaltaLixItem taltaLixItem, TaltaLixAdapter taltaLixAdapter) {

        this.item = taltaLixItem;
        this.callbacks = taltaLixAdapter;
    }

    @Override
    public final void onComplete() {
        // The URL is read at completion time, and a null URL skips the callback.
        String imageUrl = this.item.getImageUrl();
        if (imageUrl != null) {
            this.callbacks.onImageLoaded.invoke(imageUrl);
        }
    }
}
