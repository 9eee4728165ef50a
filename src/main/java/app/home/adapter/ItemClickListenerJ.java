/*
 * Navigates from the tools menu by handing the captured entry's funType, boxed as an Integer, to
 * the adapter's navigator callback.
 */
package app.home.adapter;

import android.view.View;

public final class ItemClickListenerJ implements View.OnClickListener {
    public final ToolsMenuAdapter holder;
    public final MenuData item;

    public ItemClickListenerJ(ToolsMenuAdapter toolsMenuAdapter, MenuData menuData) {
        this.holder = toolsMenuAdapter;
        this.item = menuData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuData menuData = this.item;
        this.holder.navigator.invoke(Integer.valueOf(menuData.funType));
    }
}
