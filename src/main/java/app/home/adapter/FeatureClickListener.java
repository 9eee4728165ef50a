/*
 * Click listener holding one info item; when clicked, it forwards that item to the owner's
 * item-click callback without using the view argument.
 */
package app.home.adapter;

import android.view.View;

import app.home.model.TaltaLixInfo;

public final class FeatureClickListener implements View.OnClickListener {
    public final ConfirmClickListener owner;
    public final TaltaLixInfo item;

    public FeatureClickListener(ConfirmClickListener owner, TaltaLixInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        TaltaLixInfo info = this.item;
        this.owner.onItemClick.invoke(info);
    }
}
