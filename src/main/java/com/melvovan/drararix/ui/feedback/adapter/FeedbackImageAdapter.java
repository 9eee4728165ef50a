/*
 * Shows feedback attachment images in a grid, followed by an add-image tile. getItemCount adds one
 * extra slot while five or fewer images are held. onBindViewHolder shows the add tile for
 * positions past the list, and the image with a remove button otherwise. Each click is passed to a
 * listener class that takes this adapter and the bound position. The view holder makes every cell
 * a square one third of the usable screen width.
 */
package com.melvovan.drararix.ui.feedback.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.data.ImageBean;
import com.melvovan.drararix.databinding.ItemFeedbackImageBinding;

import java.util.ArrayList;

import unnamed.AddImageClickListener;
import unnamed.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import unnamed.OnImageActionListener;
import unnamed.PreviewImageClickListener;
import unnamed.RemoveImageClickListener;

/**
 * Feedback配图
 */
@Metadata
public final class FeedbackImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is null when the no-argument constructor is used.
     */
    public final OnImageActionListener listener;
    /**
     * Callers edit this list directly; nothing here notifies the RecyclerView, so the owner must
     * call a notify method after changes.
     */
    public final ArrayList<ImageBean> images = new ArrayList<>();

    public FeedbackImageAdapter() {
        this(null);
    }

    public FeedbackImageAdapter(OnImageActionListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // For example, 3 images give 4 items, the last being the add tile; 5 give 6; 6 give 6, so
        // the add tile disappears once more than five images are held.
        return images.size() <= 5 ? images.size() + 1 : images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackImageViewHolder viewHolder = (FeedbackImageViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        ImageBean imageBean = null;
        // Positions at or past images.size() have no image and bind as the add tile.
        if (position < images.size()) {
            imageBean = images.get(position);
        }

        ItemFeedbackImageBinding binding = viewHolder.binding;
        if (imageBean == null) {
            binding.addImageRl.setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.GONE);
            binding.removeIv.setVisibility(View.GONE);
        } else {
            binding.addImageRl.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);
            binding.removeIv.setVisibility(View.VISIBLE);

            DimensionUtils.with(binding.image).load(imageBean.uri).into(binding.image);
        }
        // All three listeners are reset on every bind, because a holder can be recycled between
        // image and add-tile positions; each one captures the position as it stood at bind time.
        binding.addImageRl.setOnClickListener(new AddImageClickListener(FeedbackImageAdapter.this));

        binding.removeIv.setOnClickListener(new RemoveImageClickListener(FeedbackImageAdapter.this, position));

        binding.image.setOnClickListener(new PreviewImageClickListener(FeedbackImageAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFeedbackImageBinding binding = ItemFeedbackImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FeedbackImageViewHolder(binding);
    }

    public final class FeedbackImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemFeedbackImageBinding binding;
        public static final int viewType = 0;

        public FeedbackImageViewHolder(ItemFeedbackImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Three items per row: screen width minus 16dp outer and 11dp inner margins on each side
            int itemSize = (DimensionUtils.getScreenWidth() - ((int) (Resources.getSystem().getDisplayMetrics().density * 16 + 0.5f)) * 2 - ((int) (Resources.getSystem().getDisplayMetrics().density * 11 + 0.5f)) * 2) / 3;
            // For example, with a 1080px screen at density 3: 16dp gives 48px and 11dp gives 33px,
            // so (1080 - 96 - 66) / 3 = 306px per side.
            this.itemView.getLayoutParams().height = itemSize;
            this.itemView.getLayoutParams().width = itemSize;
        }
    }
}
