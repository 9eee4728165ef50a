/*
 * Shares one tap handler between crop ratio items and goods items and picks the branch by a mode
 * fixed at construction. Each constructor sets the mode together with the matching host and data
 * types, so the casts in onClick always match what was stored.
 */
package app.cutout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.GoodsListAdapter;

import com.pelnemex.payment.bean.GoodsData;

public final class ModeClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter host;
    public final Object data;
    public final int position;
    /**
     * 0 for the crop ratio constructor; 1 for the goods list constructor.
     */
    public final int mode;

    public ModeClickListener(CropRatioAdapter host, CropItem data, int position) {
        this.mode = 0;
        this.host = host;
        this.data = data;
        this.position = position;
    }

    public ModeClickListener(GoodsListAdapter host, int position, GoodsData data) {
        this.mode = 1;
        this.host = host;
        this.position = position;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CropRatioAdapter cropRatioAdapter = (CropRatioAdapter) host;
                CropItem cropItem = (CropItem) data;
                // The crop listener is called first, and this branch does not check for the same
                // position. A repeated tap therefore reports the crop mode again and rebinds the
                // row.
                cropRatioAdapter.listener.invoke(cropItem.cropMode);
                int previousIndex = cropRatioAdapter.selectedIndex;
                cropRatioAdapter.selectedIndex = position;
                cropRatioAdapter.notifyItemChanged(previousIndex);
                cropRatioAdapter.notifyItemChanged(cropRatioAdapter.selectedIndex);
                break;
            default:
                GoodsListAdapter goodsListAdapter = (GoodsListAdapter) host;
                GoodsData goodsData = (GoodsData) data;
                final int previousPosition = goodsListAdapter.selectedPosition;
                final int clickedPosition = position;
                // The goods selection changes only when a different position is tapped. For
                // example, with position 0 selected, tapping 2 rebinds rows 0 and 2 and reports
                // goods item 2.
                if (previousPosition != clickedPosition) {
                    goodsListAdapter.selectedPosition = clickedPosition;
                    goodsListAdapter.notifyItemChanged(previousPosition);
                    goodsListAdapter.notifyItemChanged(goodsListAdapter.selectedPosition);
                    goodsListAdapter.onGoodsSelected.invoke(goodsData);
                    break;
                }
                break;
        }
    }
}
