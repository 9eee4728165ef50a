/*
 * Click handler that makes its position the adapter's selection, redraws the old and new rows, and
 * sends its value to the listener.
 */
package cutout.ui;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final TextColorAdapter2 owner;
    public final int position;
    public final int value;


    public ModeClickListener(TextColorAdapter2 textColorAdapter2, int i, int i2) {
        this.owner = textColorAdapter2;
        this.position = i;
        this.value = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextColorAdapter2 textColorAdapter2 = this.owner;
        // There is no early return for the row that is already selected, so a repeat click redraws
        // that row twice and reports the value again.
        int i = textColorAdapter2.selectedIndex;
        textColorAdapter2.selectedIndex = this.position;
        textColorAdapter2.notifyItemChanged(i);
        this.owner.notifyItemChanged(this.owner.selectedIndex);
        this.owner.listener.invoke(Integer.valueOf(this.value));
    }
}
