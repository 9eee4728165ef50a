/*
 * Lists the lines of an update description, one text row per string in descriptions.
 * onCreateViewHolder inflates ItemUpdateDescBinding, the holder keeps it, and onBindViewHolder
 * writes the string at that position into descTv.
 */
package com.melvovan.drararix.ui.setting.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.databinding.ItemUpdateDescBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

/**
 * 版本更新功能描述
 */
@Metadata
public final class VersionDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller fills this list; the item count equals its size, so an empty list shows no rows.
     */
    public final List<String> descriptions = new ArrayList<>();

    @Override
    public int getItemCount() {
        return descriptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VersionDescViewHolder viewHolder = (VersionDescViewHolder) holder;
        String description = descriptions.get(position);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A null entry in the list fails here, with the parameter named "desc" in the error.
        Intrinsics.checkNotNullParameter(description, "desc");
        viewHolder.binding.descTv.setText(description);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to the parent here, because RecyclerView adds it itself.
        ItemUpdateDescBinding binding = ItemUpdateDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VersionDescViewHolder(binding);
    }

    public final class VersionDescViewHolder extends RecyclerView.ViewHolder {
        public final ItemUpdateDescBinding binding;

        public VersionDescViewHolder(ItemUpdateDescBinding binding) {
            super(binding.getRoot());
            // This check runs after super has already read binding.getRoot(), so a null binding
            // fails there first.
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
