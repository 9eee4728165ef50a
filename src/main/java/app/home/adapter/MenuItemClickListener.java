/*
 * Click listener that sends the stored menu entry's function type to the tools menu adapter's
 * click callback.
 */
package app.home.adapter;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    public final ToolsMenuAdapter owner;
    public final MenuData data;

    public MenuItemClickListener(ToolsMenuAdapter owner, MenuData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        this.owner.clickListener.invoke(data.funType);
    }
}
