/*
 * Deferred action that collects the image URLs from a list of history entries and asks the
 * activity's view model to save them, together with the distribution's mainland flag from
 * AppConfig.
 */
package app.cutout.raldera;

import com.pelnemex.common.business.api.AppConfig;
import com.melvovan.common.cutout.data.ImageHistoryData;
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import app.raldera.ImageHistoryViewModel;
import kotlin.Unit;

public final class RaldeRaHistoryUrlsAction implements kotlin.jvm.functions.Function0 {
    public final AIImageHistoryActivity activity;
    /**
     * Raw list; invoke treats every element as ImageHistoryData, so an element of another type
     * fails with ClassCastException inside the loop.
     */
    public final List historyItems;

    public RaldeRaHistoryUrlsAction(AIImageHistoryActivity activity, ArrayList historyItems) {
        this.activity = activity;
        this.historyItems = historyItems;
    }

    @Override
    public final Object invoke() {
        // Static field read; the value is not used.
        ImageHistoryViewModel viewModel = this.activity.getViewModel();
        Iterable<ImageHistoryData> iterable = (Iterable) this.historyItems;
        ArrayList imageUrls = new ArrayList();
        for (ImageHistoryData item : iterable) {
            String imageUrl = item.getImageUrl();
            // Entries without a URL are skipped, so the saved list can be shorter than
            // historyItems or even empty, e.g. 3 entries with one null URL save 2 URLs.
            if (imageUrl != null) {
                imageUrls.add(imageUrl);
            }
        }
        viewModel.saveImages(imageUrls, AppConfig.distribution().isMainland());
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
