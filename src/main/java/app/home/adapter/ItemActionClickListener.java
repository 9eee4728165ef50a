/*
 * Click listener that passes its stored home template to the owning template adapter's callback
 * and ignores the clicked view.
 */
package app.home.adapter;

import android.view.View;

import template.HomeTemplate;

public final class ItemActionClickListener implements View.OnClickListener {
    public final HomeTemplateAdapter owner;
    public final HomeTemplate item;

    public ItemActionClickListener(HomeTemplateAdapter owner, HomeTemplate item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.owner.templateListener.invoke(this.item);
    }
}
