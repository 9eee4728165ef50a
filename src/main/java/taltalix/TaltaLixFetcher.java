/*
 * On invoke, passes the stored imageUrl to the list activity's TaltaLixGeneratorViewModel through
 * downloadImage and returns Unit.
 */
package taltalix;

import app.garrovex.TaltaLixGeneratorViewModel;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;

import java.util.ArrayList;

public final class TaltaLixFetcher implements cm.a_2 {

    public final TaltaLixListActivity activity;
    public final String imageUrl;

    public TaltaLixFetcher(TaltaLixListActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = TaltaLixListActivity.dataList;
        // The view model value is read on each call and cast to TaltaLixGeneratorViewModel; a
        // value of any other type throws ClassCastException.
        TaltaLixGeneratorViewModel viewModel = (TaltaLixGeneratorViewModel) this.activity.viewModel.getValue();
        viewModel.downloadImage(this.imageUrl);
        return kotlin.Unit.INSTANCE;
    }

}
