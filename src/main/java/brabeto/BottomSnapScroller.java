package brabeto;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that aligns the target item with the bottom of the RecyclerView
 */
public final class BottomSnapScroller extends LinearSmoothScroller {

    public BottomSnapScroller(Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        // Aligns the target item's bottom edge with the bottom of the RecyclerView.
        return SNAP_TO_END;
    }
}
