/*
 * On click, hands the size bound to this row to the adapter's listener callback. The size is fixed
 * when the listener is created.
 */
package app.cutout.ui;

import android.view.View;

import com.melvovan.drararix.module.cutout.data.CutSize;

public final class CutSizeClickListener implements View.OnClickListener {

    public final SizeAdapter callback;
    public final CutSize size;

    public CutSizeClickListener(SizeAdapter callback, CutSize size) {
        this.callback = callback;
        this.size = size;
    }

    @Override
    public void onClick(View v) {
        this.callback.listener.invoke(this.size);
    }
}
