/*
 * Click listener bound to one cutout template item; a click passes that stored item to the owning
 * function-template adapter's more-click callback and ignores the clicked view.
 */
package app.home.adapter;

import android.view.View;

import app.home.model.CutoutTemplateData;

public final class EffectClickListener implements View.OnClickListener {
    public final FunctionTemplateAdapter owner;
    public final CutoutTemplateData item;

    public EffectClickListener(FunctionTemplateAdapter owner, CutoutTemplateData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CutoutTemplateData templateData = this.item;
        this.owner.moreClickListener.invoke(templateData);
    }
}
