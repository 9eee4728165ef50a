/*
 * Click listener tied to one cutout template; each click hands that template to the delegate's
 * click handler, which is read from the delegate at the moment of the click.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class TemplateSelectClickListener implements View.OnClickListener {
    public final SubCreativeAdapterDelegate owner;
    public final CutoutTemplate template;

    public TemplateSelectClickListener(SubCreativeAdapterDelegate owner, CutoutTemplate template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public final void onClick(View view) {
        CutoutTemplate cutoutTemplate = this.template;
        this.owner.clickHandler.invoke(cutoutTemplate);
    }
}
