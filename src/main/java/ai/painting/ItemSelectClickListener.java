/*
 * Handles a tap on one AI painting style row by moving the adapter's single selection to that row
 * and reporting the chosen style. A tap on the row that is already selected is ignored, so the
 * listener fires only when the selection changes.
 */
package ai.painting;

import android.view.View;

import app.cutout.model.AiStyleData;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final AiPaintingStyleAdapter adapter;
    public final int position;
    public final AiStyleData styleData;

    public ItemSelectClickListener(AiPaintingStyleAdapter aiPaintingStyleAdapter, int position, AiStyleData aiStyleData) {
        this.adapter = aiPaintingStyleAdapter;
        this.position = position;
        this.styleData = aiStyleData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AiPaintingStyleAdapter aiPaintingStyleAdapter = this.adapter;
        // Both the old row and the new row are refreshed so that the old row loses its highlight.
        // For example, with row 2 selected, tapping row 5 rebinds rows 2 and 5 and reports the
        // style at row 5.
        int previousIndex = aiPaintingStyleAdapter.getSelectedIndex();
        final int newIndex = this.position;
        if (previousIndex == newIndex) {
            return;
        }
        aiPaintingStyleAdapter.setSelectedIndex(newIndex);
        aiPaintingStyleAdapter.notifyItemChanged(previousIndex);
        aiPaintingStyleAdapter.notifyItemChanged(aiPaintingStyleAdapter.getSelectedIndex());
        aiPaintingStyleAdapter.getListener().invoke(this.styleData);
    }
}
