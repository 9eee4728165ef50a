/*
 * Click handler that passes its bound font info straight to the adapter's listener. Unlike a
 * selecting handler, it keeps no selection index and refreshes no rows.
 */
package cutout.ui;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo;

public final class FontClickListener implements View.OnClickListener {
    public final TextStyleAdapter2 owner;
    public final TextStyleFontInfo fontInfo;

    public FontClickListener(TextStyleAdapter2 textStyleAdapter2, TextStyleFontInfo textStyleFontInfo) {
        this.owner = textStyleAdapter2;
        this.fontInfo = textStyleFontInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.listener.invoke(this.fontInfo);
    }
}
