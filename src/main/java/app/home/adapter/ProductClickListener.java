/*
 * Click listener bound to one cutout template; a click passes that template to the owner's
 * item-click callback, and the clicked view plays no part.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class ProductClickListener implements View.OnClickListener {
    public final ConfirmListener owner;
    public final CutoutTemplate template;

    public ProductClickListener(ConfirmListener owner, CutoutTemplate template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public final void onClick(View view) {
        CutoutTemplate cutoutTemplate = this.template;
        this.owner.onItemClick.invoke(cutoutTemplate);
    }
}
