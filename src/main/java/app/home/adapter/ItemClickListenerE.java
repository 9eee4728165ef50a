/*
 * Passes the captured template data to the product studio adapter's category-more callback on tap,
 * so the callback receives the item this listener was created for.
 */
package app.home.adapter;

import android.view.View;

import app.main.export.CutoutTemplateData;

public final class ItemClickListenerE implements View.OnClickListener {
    public final ProductStudioAdapter holder;
    public final CutoutTemplateData item;

    public ItemClickListenerE(ProductStudioAdapter productStudioAdapter, CutoutTemplateData cutoutTemplateData) {
        this.holder = productStudioAdapter;
        this.item = cutoutTemplateData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CutoutTemplateData cutoutTemplateData = this.item;
        this.holder.categoryMoreListener.invoke(cutoutTemplateData);
    }
}
