/*
 * Reports the banner position captured at construction, boxed as an Integer, to the banner
 * adapter's listener each time the view is tapped.
 */
package app.home.adapter;

import android.view.View;

public final class IntClickListener implements View.OnClickListener {
    public final HomeBannerAdapter holder;
    public final int position;

    public IntClickListener(HomeBannerAdapter homeBannerAdapter, int i) {
        this.holder = homeBannerAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.listener.invoke(Integer.valueOf(this.position));
    }
}
