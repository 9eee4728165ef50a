/*
 * A deferred action bound to one image URL. When invoked, it passes that URL to downloadImage on
 * the list screen's BackgroundGeneratorViewModel, obtained through activity.viewModel.getValue(),
 * and returns Unit as a Kotlin function must.
 */
package app.taltalix;

import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;

import taltalix.BackgroundGeneratorViewModel;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

public final class ImageSelectionAction implements Function0 {
    public final TaltaLixListActivity activity;
    public final String imageUrl;

    public ImageSelectionAction(TaltaLixListActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = TaltaLixListActivity.cachedItems;
        ((BackgroundGeneratorViewModel) activity.viewModel.getValue()).downloadImage(imageUrl);
        return Unit.INSTANCE;
    }
}
