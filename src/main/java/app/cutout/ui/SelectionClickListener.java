/*
 * On click, moves the adapter's selection to this row's position and refreshes both the old and
 * the new row. It then stores the chosen color and reports the row's root view and that color to
 * onColorSelected.
 */
package app.cutout.ui;

import android.view.View;

import app.cutout4.IDPhotoBgColor;

/**
 * 选择背景颜色的点击事件处理
 */
public final class SelectionClickListener implements View.OnClickListener {

    public final ColorAdapter adapter;
    public final int position;
    public final IDPhotoBgColor item;
    public final ColorAdapter.ColorViewHolder callback;


    public SelectionClickListener(
            ColorAdapter adapter,
            int position,
            IDPhotoBgColor item,
            ColorAdapter.ColorViewHolder callback) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        ColorAdapter adapter = this.adapter;
        int curr = adapter.selectedIndex;
        // Clicking the row that is already selected returns early, so no row refreshes and the
        // callback does not fire again.
        if (curr == position) return;
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(curr);
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.selectedColor = item;
        adapter.onColorSelected.invoke(callback.binding.getRoot(), item);
    }
}
