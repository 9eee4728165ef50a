/*
 * Removes the captured position from the adapter's images, refreshes the affected rows and then
 * tells the adapter's listener, if any.
 */
package app.editlist;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter adapter;
    public final int position;

    public RemoveClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.position >= 0 && this.position < adapter.images.size()) {
            int countBefore = adapter.getItemCount();
            adapter.images.remove(this.position);
            // notifyItemRemoved is sent only if getItemCount really dropped; the range update
            // rebinds rows after the gap, e.g. five rows minus position 1 leaves four and
            // refreshes positions 1 to 3.
            if (adapter.getItemCount() < countBefore) {
                adapter.notifyItemRemoved(this.position);
            }
            adapter.notifyItemRangeChanged(this.position, adapter.getItemCount() - this.position);
        }
        // onRemoveClicked fires even when the position was out of range and nothing was removed.
        AdapterCallback callback = adapter.listener;
        if (callback != null) {
            callback.onRemoveClicked();
        }
    }
}
