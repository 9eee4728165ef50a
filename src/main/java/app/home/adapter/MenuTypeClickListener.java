/*
 * Click listener that forwards the bound menu entry's function type to the menu adapter's listener
 * and ignores the view.
 */
package app.home.adapter;

import android.view.View;

public final class MenuTypeClickListener implements View.OnClickListener {
    public final MenuAdapter owner;
    public final MenuData data;

    public MenuTypeClickListener(MenuAdapter owner, MenuData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.invoke(data.funType);
    }
}
