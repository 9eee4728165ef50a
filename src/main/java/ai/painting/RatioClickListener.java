/*
 * Handles a tap on one painting ratio row. If the row is not already selected, the adapter's
 * selection moves there, the previous and new rows are refreshed, and the row's ratio data goes to
 * the adapter's listener.
 */
package ai.painting;

import android.view.View;

public final class RatioClickListener implements View.OnClickListener {
    public final AiPaintingRatioAdapter adapter;
    public final int position;
    public final PaintingRatioData ratioData;

    public RatioClickListener(AiPaintingRatioAdapter aiPaintingRatioAdapter, int position, PaintingRatioData paintingRatioData) {
        this.adapter = aiPaintingRatioAdapter;
        this.position = position;
        this.ratioData = paintingRatioData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AiPaintingRatioAdapter aiPaintingRatioAdapter = this.adapter;
        int previousIndex = aiPaintingRatioAdapter.getSelectedIndex();
        final int newIndex = this.position;
        // Tapping the selected ratio again returns early, so the listener never receives the same
        // choice twice in a row.
        if (previousIndex == newIndex) {
            return;
        }
        aiPaintingRatioAdapter.setSelectedIndex(newIndex);
        aiPaintingRatioAdapter.notifyItemChanged(previousIndex);
        aiPaintingRatioAdapter.notifyItemChanged(aiPaintingRatioAdapter.getSelectedIndex());
        aiPaintingRatioAdapter.getListener().invoke(this.ratioData);
    }
}
