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
        FeedbackImageAdapter feedbackImageAdapter = this.adapter;
        // position was fixed at bind time. If it is out of range, removal is skipped, but
        // onRemoveClicked still fires.
        if (this.position >= 0 && this.position < feedbackImageAdapter.images.size()) {
            int countBefore = feedbackImageAdapter.getItemCount();
            feedbackImageAdapter.images.remove(this.position);
            if (feedbackImageAdapter.getItemCount() < countBefore) {
                feedbackImageAdapter.notifyItemRemoved(this.position);
            }
            // Rows after the removed one shift up and are rebound. Removing index 1 with
            // getItemCount then 3 rebinds 2 items from index 1.
            feedbackImageAdapter.notifyItemRangeChanged(this.position, feedbackImageAdapter.getItemCount() - this.position);
        }
        AdapterCallback callback = feedbackImageAdapter.listener;
        if (callback != null) {
            callback.onRemoveClicked();
        }
    }
}
