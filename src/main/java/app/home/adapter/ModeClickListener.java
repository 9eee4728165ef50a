/*
 * Opens a template list for a creative category on tap by calling the adapter's launcher with
 * three arguments built from the captured data.
 */
package app.home.adapter;

import android.view.View;

import app.main.export.TaltaLixTemplateData;

import app.studio.TemplateListLauncher;

public final class ModeClickListener implements View.OnClickListener {
    public final CreativeTemplateAdapter holder;
    public final TaltaLixTemplateData item;

    public ModeClickListener(CreativeTemplateAdapter creativeTemplateAdapter, TaltaLixTemplateData taltaLixTemplateData) {
        this.holder = creativeTemplateAdapter;
        this.item = taltaLixTemplateData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateListLauncher templateListLauncher = this.holder.templateSelectListener;
        Integer num = 2;
        TaltaLixTemplateData taltaLixTemplateData = this.item;
        // The first argument is always 2. The second is 1 when the category id equals 2 and 0
        // otherwise, so id 5 gives 0. The third is the category name.
        templateListLauncher.invoke(num, taltaLixTemplateData.getCategoryId() == 2 ? 1 : 0, taltaLixTemplateData.getCategoryName());
    }
}
