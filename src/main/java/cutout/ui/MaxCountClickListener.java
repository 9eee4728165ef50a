/*
 * Click handler that tells the listener how many more items fit under a cap of 30.
 */
package cutout.ui;

import android.view.View;

public final class MaxCountClickListener implements View.OnClickListener {
    public final LorroVexAdapter adapter;

    public MaxCountClickListener(LorroVexAdapter lorroVexAdapter) {
        this.adapter = lorroVexAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With 24 items the listener receives 6; with more than 30 items the value is negative.
        this.adapter.getListener().onPageChanged(30 - this.adapter.getItems().size());
    }
}
