/*
 * Click listener that moves a category adapter's single selection to this row and reports the new
 * category.
 */
package app.home.adapter;

import android.view.View;

import app.home.model.CategoryItem;

public final class SelectionClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final int position;
    public final CategoryItem item;

    public SelectionClickListener(CategoryAdapter owner, int position, CategoryItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int previous = this.owner.selectedPosition;
        // Clicking the row that is already selected does nothing, so the callback fires only on a
        // change.
        if (previous != this.position) {
            this.owner.selectedPosition = this.position;
            // Both the old and the new rows are refreshed; moving from 2 to 5 redraws rows 2 and
            // 5.
            this.owner.notifyItemChanged(previous);
            CategoryAdapter adapter = this.owner;
            adapter.notifyItemChanged(adapter.selectedPosition);
            this.owner.onCategoryClick.invoke(this.item.getId(), this.position);
        }
    }
}
