/*
 * Sends the fixed code 2 to the sticky adapter's click callback on each tap, whichever view was
 * tapped.
 */
package app.home.adapter;

import android.view.View;

public final class HolderClickListener2 implements View.OnClickListener {
    public final HomeStickyAdapter holder;

    public HolderClickListener2(HomeStickyAdapter homeStickyAdapter) {
        this.holder = homeStickyAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.onTorteTroClick.invoke(2);
    }
}
