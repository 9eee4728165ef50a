/*
 * Passes the captured cutout template to the item binder's clickListener callback when tapped. The
 * template is fixed at construction, so the callback sees the item this listener was built for.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class TemplateDeleteListener implements View.OnClickListener {
    public final TemplateListItemBinder holder;
    public final CutoutTemplate template;

    public TemplateDeleteListener(TemplateListItemBinder templateListItemBinder, CutoutTemplate cutoutTemplate) {
        this.holder = templateListItemBinder;
        this.template = cutoutTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CutoutTemplate cutoutTemplate = this.template;
        this.holder.clickListener.invoke(cutoutTemplate);
    }
}
