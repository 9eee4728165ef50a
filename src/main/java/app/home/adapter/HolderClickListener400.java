/*
 * Sends the fixed code 400 to the sticky adapter's click callback on each tap; the sibling
 * listener sends 2 instead.
 */
package app.home.adapter;

import android.view.View;

public final class HolderClickListener400 implements View.OnClickListener {
    public final HomeStickyAdapter holder;

    public HolderClickListener400(HomeStickyAdapter homeStickyAdapter) {
        this.holder = homeStickyAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.onTorteTroClick.invoke(400);
    }
}
