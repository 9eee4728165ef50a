package cutout.ui;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo;

/**
 * Selects one font style row and reports it.
 */
public final class FontStyleClickListener implements View.OnClickListener {
    public final TextStyleAdapter owner;
    public final int index;
    public final TextStyleFontInfo fontInfo;

    public FontStyleClickListener(TextStyleAdapter textStyleAdapter, int i, TextStyleFontInfo textStyleFontInfo) {
        this.owner = textStyleAdapter;
        this.index = i;
        this.fontInfo = textStyleFontInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.owner.selectedIndex;
        int i2 = this.index;
        // Re-tapping the selected row does nothing and does not call the listener.
        if (i == i2) {
            return;
        }
        TextStyleAdapter textStyleAdapter = this.owner;
        textStyleAdapter.selectedIndex = i2;
        // The old row is notified first, then the new row, so both rebind with the updated
        // selection.
        textStyleAdapter.notifyItemChanged(i);
        this.owner.notifyItemChanged(this.index);
        this.owner.listener.invoke(this.fontInfo);
    }
}
