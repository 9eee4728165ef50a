/*
 * Forwards a tap to the template adapter's callback with the captured template and a flag derived
 * from the captured position.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class TemplatePositionListener implements View.OnClickListener {
    public final TemplateAdapter holder;
    public final CutoutTemplate template;
    public final int position;

    public TemplatePositionListener(TemplateAdapter templateAdapter, CutoutTemplate cutoutTemplate, int i) {
        this.holder = templateAdapter;
        this.template = cutoutTemplate;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateClickHandler templateClickHandler = this.holder.callback;
        CutoutTemplate cutoutTemplate = this.template;
        // The flag is true from position 7 upward, so position 6 sends false and position 7 sends
        // true, the same cutoff the sub-template listener uses.
        templateClickHandler.invoke(cutoutTemplate, Boolean.valueOf(this.position >= 7));
    }
}
