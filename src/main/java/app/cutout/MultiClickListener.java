/*
 * Shares one tap handler between filter items and palette goods items, chosen by the mode the
 * caller supplies. Both branches keep a single selected position, rebind the previous and new
 * rows, and report the tapped item only when the position actually changes.
 */
package app.cutout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cutout.model.AdjustParam;
import app.payment.PaletteAdapter;

import com.pelnemex.payment.bean.GoodsData;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 selects the filter branch; every other value selects the palette branch.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    /**
     * The adapter and item must match the mode: FilterAdapter with AdjustParam for 0, and
     * PaletteAdapter with GoodsData for any other value. Otherwise the casts in onClick throw
     * ClassCastException.
     */
    public MultiClickListener(RecyclerView.Adapter adapter, int position, Object item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
                AdjustParam adjustParam = (AdjustParam) this.item;
                int previousPosition = filterAdapter.selectedPosition;
                final int newPosition = this.position;
                // For example, with the filter at position 1 selected, tapping 3 sets
                // selectedPosition to 3, rebinds rows 1 and 3 and reports the AdjustParam at
                // position 3.
                if (previousPosition != newPosition) {
                    filterAdapter.selectedPosition = newPosition;
                    filterAdapter.notifyItemChanged(previousPosition);
                    filterAdapter.notifyItemChanged(filterAdapter.selectedPosition);
                    filterAdapter.onItemSelected.invoke(adjustParam);
                    return;
                }
                return;
            default:
                PaletteAdapter paletteAdapter = (PaletteAdapter) this.adapter;
                GoodsData goodsData = (GoodsData) this.item;
                int lastPosition = paletteAdapter.selectedPosition;
                final int clickedPosition = this.position;
                if (lastPosition != clickedPosition) {
                    paletteAdapter.selectedPosition = clickedPosition;
                    paletteAdapter.notifyItemChanged(lastPosition);
                    paletteAdapter.notifyItemChanged(paletteAdapter.selectedPosition);
                    paletteAdapter.onGoodsSelected.invoke(goodsData);
                    return;
                }
                return;
        }
    }
}
