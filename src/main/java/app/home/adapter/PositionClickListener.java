/*
 * Click listener that reports the position given at construction to the banner adapter's listener.
 */
package app.home.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final BannerAdapter owner;
    public final int position;

    public PositionClickListener(BannerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.invoke((position));
    }
}
