/*
 * Callback that, when invoked, gathers the non-null image URLs from the history list captured at
 * construction and hands them to the activity's view model through syncImageUrls, together with
 * whether the app distribution is mainland.
 */
package app.cutout.raldera;

import com.pelnemex.common.business.api.AppConfig;
import com.melvovan.common.cutout.data.ImageHistoryData;
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import raldera.RaldeRaViewModel;

import app.functional.a_2;

public final class ImageHistoryUrlsTask implements a_2 {
    public final /* synthetic */ AIImageHistoryActivity activity;
    public final /* synthetic */ List historyList;

    public /* synthetic */ ImageHistoryUrlsTask(AIImageHistoryActivity aIImageHistoryActivity, ArrayList arrayList) {
        this.activity = aIImageHistoryActivity;
        this.historyList = arrayList;
    }

    @Override // cm.a_2
    public final Object invoke() {
        int i = AIImageHistoryActivity.INIT_FLAG;
        RaldeRaViewModel viewModel = this.activity.getRaldeRaViewModel();
        // Collect the image URLs of all history entries that have one.
        ArrayList imageUrls = new ArrayList<>();
        // Each element is cast to ImageHistoryData, so the list passed in must hold only that
        // type.
        for (ImageHistoryData data : (Iterable<ImageHistoryData>) this.historyList) {
            String imageUrl = data.getImageUrl();
            if (imageUrl != null) {
                imageUrls.add(imageUrl);
            }
        }
        // The mainland flag is read from AppConfig on each call rather than when the task is
        // built; an empty or all-null history still syncs an empty list.
        viewModel.syncImageUrls(imageUrls, AppConfig.distribution().isMainland());
        return Unit.INSTANCE;
    }
}
