/*
 * Reports the captured menu entry's funType to the home tools menu adapter's onMenuClick callback
 * on tap, reading the field when clicked.
 */
package app.home.adapter;

import android.view.View;

public final class ItemTapListener implements View.OnClickListener {
    public final HomeToolsMenuAdapter holder;
    public final MenuData item;

    public ItemTapListener(HomeToolsMenuAdapter homeToolsMenuAdapter, MenuData menuData) {
        this.holder = homeToolsMenuAdapter;
        this.item = menuData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuData menuData = this.item;
        this.holder.onMenuClick.invoke(Integer.valueOf(menuData.funType));
    }
}
