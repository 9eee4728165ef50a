/*
 * Click listener for one tools menu entry that reports the entry to the function adapter's
 * two-argument callback.
 */
package app.home.adapter;

import android.view.View;

import app.main.export.ToolsMenuData;

public final class FunctionClickListener implements View.OnClickListener {
    public final PsFunctionAdapter owner;
    public final ToolsMenuData item;

    public FunctionClickListener(PsFunctionAdapter owner, ToolsMenuData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at click time, so a callback replaced after this
        // listener was built is the one invoked.
        kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> callback = this.owner.getOnFunctionClick();
        // Sends the function id and whether its vip tag is exactly 1.
        callback.invoke(this.item.getFunctionId(), (this.item.getVipTag() == 1));
    }
}
