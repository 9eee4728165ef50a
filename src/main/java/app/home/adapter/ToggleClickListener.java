package app.home.adapter;

import android.view.View;

import app.home.model.FunctionItem;

public final class ToggleClickListener implements View.OnClickListener {
    public final PsFunctionAdapter owner;
    public final FunctionItem item;

    public ToggleClickListener(PsFunctionAdapter owner, FunctionItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> callback = this.owner.onFunctionClick;
        FunctionItem functionItem = this.item;
        // Sends the funType and whether status is exactly 1. Any other status sends false.
        callback.invoke(functionItem.getFunType(), (functionItem.getStatus() == 1));
    }
}
