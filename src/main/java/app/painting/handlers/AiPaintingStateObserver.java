/*
 * Reacts to result states on the AI painting screen. Code 0 returns the style and ratio selections
 * to their first entries, and code 1 passes the activity to ActivityNavigator.navigate; any other
 * code is ignored. Each reset follows the same steps on its adapter: set selectedIndex to 0,
 * refresh the old row and the new row, then hand the first item to the adapter's listener.
 */
package app.painting.handlers;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity;

import java.util.ArrayList;

import ai.painting.AiPaintingRatioAdapter;
import ai.painting.AiPaintingStyleAdapter;
import app.providers.ActivityNavigator;
import kotlin.jvm.functions.Function1;
import state.ResultState;

public final class AiPaintingStateObserver implements Observer {
    public final AiPaintingActivity activity;

    public AiPaintingStateObserver(final AiPaintingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object event) {
        ResultState state = (ResultState) event;
        int resultCode = state.code;
        AiPaintingActivity activity = this.activity;
        switch (resultCode) {
            case 0:
                // Resets both adapters to their first item.
                AiPaintingStyleAdapter styleAdapter = (AiPaintingStyleAdapter) activity.styleAdapter.getValue();
                ArrayList list = styleAdapter.items;
                int selectedIndex = styleAdapter.selectedIndex;
                // If the index is already 0, there is no refresh and no listener call. Example:
                // index 3 becomes 0, so rows 3 and 0 are redrawn and item 0 is reported.
                if (selectedIndex != 0) {
                    styleAdapter.selectedIndex = 0;
                    styleAdapter.notifyItemChanged(selectedIndex);
                    styleAdapter.notifyItemChanged(styleAdapter.selectedIndex);
                    // An empty list still gets the index reset but skips the listener, since
                    // get(0) on an empty ArrayList would throw IndexOutOfBoundsException.
                    if (!list.isEmpty()) {
                        Object selectedItem = list.get(0);
                        ((Function1) styleAdapter.listener).invoke(selectedItem);
                    }
                }

                AiPaintingRatioAdapter ratioAdapter = (AiPaintingRatioAdapter) activity.ratioAdapter.getValue();
                ArrayList ratioList = ratioAdapter.items;
                int ratioIndex = ratioAdapter.selectedIndex;
                // The ratio adapter follows the same rule, whether or not the style adapter
                // changed.
                if (ratioIndex != 0) {
                    ratioAdapter.selectedIndex = 0;
                    ratioAdapter.notifyItemChanged(ratioIndex);
                    ratioAdapter.notifyItemChanged(ratioAdapter.selectedIndex);
                    if (!ratioList.isEmpty()) {
                        Object selectedRatioItem = ratioList.get(0);
                        ((Function1) ratioAdapter.listener).invoke(selectedRatioItem);
                    }
                }
                break;
            case 1:
                ActivityNavigator.navigate(activity);
                break;
        }
    }
}
