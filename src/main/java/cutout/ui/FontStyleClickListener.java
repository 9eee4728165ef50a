/*
 * Click handler for a text style row. It moves the adapter's single selection to its index,
 * redraws the previous and new rows, and reports the bound font info to the listener.
 */
package cutout.ui;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo;

public final class FontStyleClickListener implements View.OnClickListener {
    public final TextStyleAdapter owner;
    public final int index;
    public final TextStyleFontInfo fontInfo;

    public FontStyleClickListener(TextStyleAdapter adapter, int index, TextStyleFontInfo fontInfo) {
        this.owner = adapter;
        this.index = index;
        this.fontInfo = fontInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int previousIndex = this.owner.selectedIndex;
        int index = this.index;
        // Clicking the row that is already selected is a no-op.
        if (previousIndex == index) {
            return;
        }
        TextStyleAdapter textStyleAdapter = this.owner;
        textStyleAdapter.selectedIndex = index;
        // Redrawing the old index clears its highlight, because selectedIndex now points
        // elsewhere.
        textStyleAdapter.notifyItemChanged(previousIndex);
        this.owner.notifyItemChanged(this.index);
        this.owner.listener.invoke(this.fontInfo);
    }
}
