/*
 * Click listener that sends a cutout template and a size flag to the adapter's callback.
 */
package app.home.adapter;

import android.view.View;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;

public final class SizedClickListener implements View.OnClickListener {
    public final CutoutTemplateAdapter owner;
    public final CutoutTemplate template;
    public final int size;

    public SizedClickListener(CutoutTemplateAdapter owner, CutoutTemplate template, int size) {
        this.owner = owner;
        this.template = template;
        this.size = size;
    }

    @Override
    public final void onClick(View view) {
        // The flag is true for a size of 7 or more, so 7 sends true and 6 sends false.
        this.owner.clickCallback.invoke(this.template, (this.size >= 7));
    }
}
