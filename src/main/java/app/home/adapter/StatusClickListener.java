/*
 * Click listener that passes a background template's details to the layout's item-click starter.
 */
package app.home.adapter;

import android.view.View;

import app.home.model.BackgroundTemplateData;

import home.TemplateListStarter;

public final class StatusClickListener implements View.OnClickListener {
    public final CutoutBeautyLayout owner;
    public final BackgroundTemplateData data;

    public StatusClickListener(CutoutBeautyLayout owner, BackgroundTemplateData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        TemplateListStarter starter = this.owner.onItemClick;
        // The flag is 1 only for data of type 2 and 0 otherwise; the first argument is the fixed
        // type 2 and the last is the data key.
        int flag = data.getType() == 2 ? 1 : 0;
        Integer type = 2;
        BackgroundTemplateData templateData = this.data;
        String key = templateData.getKey();
        starter.invoke(type, flag, key);
    }
}
