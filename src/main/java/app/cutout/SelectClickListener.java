/*
 * Selects a text color row and reports its color on every tap, without checking whether the row is
 * already selected.
 */
package app.cutout;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final TextColorAdapter adapter;
    public final int position;
    public final int color;

    public SelectClickListener(TextColorAdapter textColorAdapter, int position, int color) {
        this.adapter = textColorAdapter;
        this.position = position;
        this.color = color;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextColorAdapter textColorAdapter = this.adapter;
        int previousIndex = textColorAdapter.selectedIndex;
        final int newIndex = this.position;
        // Tapping the same row again keeps the same index, rebinds that row twice and sends the
        // color to the listener again.
        textColorAdapter.selectedIndex = newIndex;
        textColorAdapter.notifyItemChanged(previousIndex);
        textColorAdapter.notifyItemChanged(textColorAdapter.selectedIndex);
        textColorAdapter.listener.invoke(Integer.valueOf(this.color));
    }
}
