/*
 * Handles taps on rows of two adapters, with the constructor overload fixing the branch. The home
 * sub-template constructor sets kind 0, and the VIP goods constructor sets kind 1. Kind 0 forwards
 * its template with a position flag. Kind 1 moves the adapter's single selection and reports the
 * chosen goods. Adapter, position and data are captured at creation, so a listener keeps the
 * position it was built with.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.export.HomeTemplate;

import app.vip.ui.VipOverseaAdapter;

import com.pelnemex.payment.bean.GoodsData;

public final class AdapterGoodsListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object data;

    public AdapterGoodsListener(HomeSubTemplateAdapter homeSubTemplateAdapter, HomeTemplate homeTemplate, int i) {
        this.kind = 0;
        this.adapter = homeSubTemplateAdapter;
        this.data = homeTemplate;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeSubTemplateAdapter homeSubTemplateAdapter = (HomeSubTemplateAdapter) this.adapter;
                HomeTemplate homeTemplate = (HomeTemplate) this.data;
                // The flag is true for positions 7 and above, so position 6 sends false and
                // position 7 sends true.
                homeSubTemplateAdapter.listener.invoke(homeTemplate, Boolean.valueOf(this.position >= 7));
                return;
            default:
                VipOverseaAdapter vipOverseaAdapter = (VipOverseaAdapter) this.adapter;
                GoodsData goodsData = (GoodsData) this.data;
                int i = vipOverseaAdapter.selectedPosition;
                int i2 = this.position;
                // Tapping the already selected item does nothing. Otherwise both the old and new
                // rows are notified so the old highlight clears, and only then is the host told.
                // For example, moving from 2 to 5 redraws 2, then 5.
                if (i != i2) {
                    vipOverseaAdapter.selectedPosition = i2;
                    vipOverseaAdapter.notifyItemChanged(i);
                    vipOverseaAdapter.notifyItemChanged(vipOverseaAdapter.selectedPosition);
                    vipOverseaAdapter.host.invoke(goodsData);
                    return;
                }
                return;
        }
    }

    public AdapterGoodsListener(VipOverseaAdapter vipOverseaAdapter, int i, GoodsData goodsData) {
        this.kind = 1;
        this.adapter = vipOverseaAdapter;
        this.position = i;
        this.data = goodsData;
    }
}
