/*
 * Handles a tap on a font row in a single-selection list. When the tapped position differs from
 * the adapter's selectedPosition, it stores the new position and rebinds the old and new rows so
 * only one shows as selected. It then passes the font info to the adapter's listener.
 */
package app.cutout;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo;

public final class FontSelectClickListener implements View.OnClickListener {
    public final TextStyleAdapter2 adapter;
    public final int position;
    public final TextStyleFontInfo fontInfo;

    public FontSelectClickListener(TextStyleAdapter2 textStyleAdapter2, int position, TextStyleFontInfo textStyleFontInfo) {
        this.adapter = textStyleAdapter2;
        this.position = position;
        this.fontInfo = textStyleFontInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextStyleAdapter2 textStyleAdapter2 = this.adapter;
        final int previousPosition = textStyleAdapter2.selectedPosition;
        final int newPosition = this.position;
        // Tapping the current font does nothing.
        if (previousPosition != newPosition) {
            textStyleAdapter2.selectedPosition = newPosition;
            textStyleAdapter2.notifyItemChanged(previousPosition);
            textStyleAdapter2.notifyItemChanged(textStyleAdapter2.selectedPosition);
            textStyleAdapter2.listener.invoke(this.fontInfo);
        }
    }
}
