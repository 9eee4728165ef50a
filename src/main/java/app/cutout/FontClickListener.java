/*
 * Passes a tapped text style font item directly to the adapter's onStyleClick callback with that
 * item's font info. This class keeps no selection state of its own.
 */
package app.cutout;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo;

public final class FontClickListener implements View.OnClickListener {
    public final TextStyleAdapter adapter;
    public final TextStyleFontInfo fontInfo;

    public FontClickListener(TextStyleAdapter textStyleAdapter, TextStyleFontInfo textStyleFontInfo) {
        this.adapter = textStyleAdapter;
        this.fontInfo = textStyleFontInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextStyleAdapter textStyleAdapter = this.adapter;
        final TextStyleFontInfo textStyleFontInfo = this.fontInfo;
        // Fires on every tap, including repeated taps on the same font.
        textStyleAdapter.onStyleClick.invoke(textStyleFontInfo);
    }
}
