/*
 * Passes the captured cutout template to the item binder's callback on tap; only the template is
 * sent, not the view or a position.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class TemplateShareListener implements View.OnClickListener {
    public final SubCreativeItemBinder holder;
    public final CutoutTemplate template;

    public TemplateShareListener(SubCreativeItemBinder subCreativeItemBinder, CutoutTemplate cutoutTemplate) {
        this.holder = subCreativeItemBinder;
        this.template = cutoutTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CutoutTemplate cutoutTemplate = this.template;
        this.holder.callback.invoke(cutoutTemplate);
    }
}
