/*
 * Hands the captured cutout template to the adapter's itemClick callback on each tap, using the
 * instance stored at construction.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class TemplateSelectListener implements View.OnClickListener {
    public final SubCreativeAdapter3 holder;
    public final CutoutTemplate template;

    public TemplateSelectListener(SubCreativeAdapter3 subCreativeAdapter3, CutoutTemplate cutoutTemplate) {
        this.holder = subCreativeAdapter3;
        this.template = cutoutTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CutoutTemplate cutoutTemplate = this.template;
        this.holder.itemClick.invoke(cutoutTemplate);
    }
}
