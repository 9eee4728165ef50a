/*
 * Click listener bound to one cutout template; on click it fetches the delegate's current listener
 * and passes the template to it, ignoring the view.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class TemplateActionClickListener implements View.OnClickListener {
    public final TemplateListAdapterDelegate owner;
    public final CutoutTemplate template;

    public TemplateActionClickListener(TemplateListAdapterDelegate owner, CutoutTemplate template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getListener().invoke(this.template);
    }
}
