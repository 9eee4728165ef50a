/*
 * Hands the captured home template data to the template adapter's onMoreClick callback on tap; the
 * whole data object is passed, not an index.
 */
package app.home.adapter;

import android.view.View;

import app.main.export.HomeTemplateData;

public final class ItemSelectListener implements View.OnClickListener {
    public final HomeTemplateAdapter holder;
    public final HomeTemplateData item;

    public ItemSelectListener(HomeTemplateAdapter homeTemplateAdapter, HomeTemplateData homeTemplateData) {
        this.holder = homeTemplateAdapter;
        this.item = homeTemplateData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeTemplateData homeTemplateData = this.item;
        this.holder.onMoreClick.invoke(homeTemplateData);
    }
}
