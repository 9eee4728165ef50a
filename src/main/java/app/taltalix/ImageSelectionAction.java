package app.taltalix;

import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;

import taltalix.BackgroundGeneratorViewModel;

import hm.a_2;

import java.util.ArrayList;

import sl.x_2;

/**
 * Starts the download of the selected background image through the view model.
 */
public final class ImageSelectionAction implements a_2 {
    public final TaltaLixListActivity activity;
    public final String imageUrl;

    public ImageSelectionAction(TaltaLixListActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke() {
        // Reading the view model here creates it on first use.
        ArrayList arrayList = TaltaLixListActivity.cachedItems;
        ((BackgroundGeneratorViewModel) activity.viewModel.getValue()).downloadImage(imageUrl);
        return x_2.a;
    }
}
