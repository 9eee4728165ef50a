/*
 * Handles taps for a category list and a crop list, with the constructor overload fixing kind 0 or
 * 1. The category branch keeps one selected position on the adapter and reports the tapped
 * category's first child id with its position. The crop branch delegates to a newly built
 * CropItemClickListener.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.export.TemplateCategory;

import cutout.ui.CropAdapter;
import cutout.ui.CropItemClickListener;
import cutout.ui.CropItem;

public final class AdapterSelectListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object data;

    public AdapterSelectListener(CategoryAdapter categoryAdapter, int i, TemplateCategory templateCategory) {
        this.kind = 0;
        this.adapter = categoryAdapter;
        this.position = i;
        this.data = templateCategory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                TemplateCategory templateCategory = (TemplateCategory) this.data;
                int i = categoryAdapter.selectedPosition;
                int i2 = this.position;
                // A repeat tap on the selected category is ignored. Otherwise the previous and new
                // rows are both notified. For example, going from 0 to 3 redraws 0 and 3, then
                // onItemClick receives the first child id and 3.
                if (i != i2) {
                    categoryAdapter.selectedPosition = i2;
                    categoryAdapter.notifyItemChanged(i);
                    categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition);
                    categoryAdapter.onItemClick.invoke(Integer.valueOf(templateCategory.getFirstChildId()), Integer.valueOf(i2));
                    return;
                }
                return;
            default:
                // A fresh CropItemClickListener is built on each tap from the captured adapter,
                // item and position, and the tapped view is passed through.
                new CropItemClickListener((CropAdapter) this.adapter, (CropItem) this.data, this.position).onClick(view);
                return;
        }
    }

    public AdapterSelectListener(CropAdapter cropAdapter, CropItem cropItem, int i) {
        this.kind = 1;
        this.adapter = cropAdapter;
        this.data = cropItem;
        this.position = i;
    }
}
