/*
 * Click listener that, on any click, invokes the owning sticky adapter's no-argument template
 * callback and ignores the clicked view.
 */
package app.home.adapter;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
    public final HomeStickyAdapter owner;

    public DefaultClickListener(HomeStickyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.templateListener.invoke();
    }
}
