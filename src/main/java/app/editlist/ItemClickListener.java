/*
 * Forwards a row click to the adapter's listener as onSelectClicked, using the position fixed when
 * this listener was built; nothing happens if no listener is set.
 */
package app.editlist;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter adapter;
    public final int position;

    public ItemClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdapterCallback callback = this.adapter.listener;
        if (callback != null) {
            callback.onSelectClicked(this.position);
        }
    }
}
