/*
 * Click handler that opens the AI image history screen through the navigator. It passes 305 under
 * key_image_history_from in a bundle.
 */
package app.repair;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity;

import java.util.ArrayList;

import kotlin.Pair;

import app.util.ArouterNavigator;

public final class HistoryClickListener implements View.OnClickListener {
    public final NorneRenGeneratingActivity activity;

    public HistoryClickListener(NorneRenGeneratingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList count = NorneRenGeneratingActivity.imageList;
        // The boxed Integer is stored by bundleOf as an int extra under that key.
        Integer historyFrom = 305;
        Bundle bundle = BundleKt.bundleOf(new Pair("key_image_history_from", historyFrom));
        String path = "/cutout/AIImageHistoryActivity";
        ArouterNavigator.navigate(activity, path, bundle);
    }
}
