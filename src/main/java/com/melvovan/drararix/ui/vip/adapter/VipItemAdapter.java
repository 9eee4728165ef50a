/*
 * Shows a list of ProductItem entries in a RecyclerView, inflating one ItemVipBinding row per
 * entry and binding the row at selectedPosition as checked. Callers fill the items list and set
 * selectedPosition directly. Each row's container gets a VipItemClickListener built from this
 * adapter, the row's position and its product, while itemClick holds the callback supplied at
 * construction.
 */
package com.melvovan.drararix.ui.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.payment.bean.ProductItem;
import com.melvovan.drararix.databinding.ItemVipBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.VipItemClickListener;

public final class VipItemAdapter extends RecyclerView.Adapter<VipItemAdapter.VipItemViewHolder> {
    @NotNull
    public final Function1<ProductItem, Unit> itemClick;
    @NotNull
    public final List<ProductItem> items;
    /**
     * Defaults to 0, so the first row is bound as checked until this changes. Changing it does not
     * redraw anything here, so rows must be rebound to show the new checked state.
     */
    public int selectedPosition;

    public VipItemAdapter(@NotNull Function1<? super ProductItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "itemClick");
        this.itemClick = (Function1<ProductItem, Unit>) function1;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(@NotNull VipItemViewHolder vipItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(vipItemViewHolder, "holder");
        ProductItem productItem = items.get(i);
        // A null entry leaves the holder's product, checked state and click listener as they were.
        if (productItem != null) {
            vipItemViewHolder.binding.setProduct(productItem);
            vipItemViewHolder.binding.setChecked(selectedPosition == i);
            vipItemViewHolder.binding.container.setOnClickListener(new VipItemClickListener(this, i, productItem));
        }
    }

    @NotNull
    public VipItemViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemVipBinding inflate = ItemVipBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new VipItemViewHolder(inflate);
    }

    public final class VipItemViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        @NotNull
        public final ItemVipBinding binding;

        public VipItemViewHolder(@NotNull ItemVipBinding itemVipBinding) {
            super(itemVipBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemVipBinding, "binding");
            this.binding = itemVipBinding;
        }
    }
}
