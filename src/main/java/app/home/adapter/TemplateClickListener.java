/*
 * Click listener that sends the bound menu entry's function type to the menu item adapter's menu
 * callback.
 */
package app.home.adapter;

import android.view.View;

public final class TemplateClickListener implements View.OnClickListener {
    public final MenuItemAdapter owner;
    public final MenuData data;

    public TemplateClickListener(MenuItemAdapter owner, MenuData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onMenuClick.invoke(data.funType);
    }
}
