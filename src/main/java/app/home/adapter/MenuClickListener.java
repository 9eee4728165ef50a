/*
 * Click listener for a cutout template menu entry that reports the entry to the owning layout's
 * item-click callback.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.lib.base.R$string;

import app.home.model.CutoutTemplateData;

public final class MenuClickListener implements View.OnClickListener {
    public final CutoutBeautyLayout owner;
    public final CutoutTemplateData data;
    public final CutoutBeautyLayout.ViewHolder holder;

    public MenuClickListener(CutoutBeautyLayout owner, CutoutTemplateData data, CutoutBeautyLayout.ViewHolder holder) {
        this.owner = owner;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Sends the fixed type 1, the template id, and the template key string, which is read from
        // the holder's root view context at click time.
        owner.onItemClick.invoke(1, data.getId(), this.holder.binding.getRoot().getContext().getString(R$string.key_template));
    }
}
