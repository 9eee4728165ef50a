/*
 * Click listener that sends the fixed value 2 to the sticky adapter's listener on every click.
 */
package app.home.adapter;

import android.view.View;

public final class Option2ClickListener implements View.OnClickListener {
    public final HomeStickyAdapter owner;

    public Option2ClickListener(HomeStickyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
         this.owner.torteTroListener.invoke(2);
    }
}
