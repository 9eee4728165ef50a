/*
 * Shows feedback images one per item on the preview screen, loading each ImageBean's uri into the
 * item's image view through ImageLoader. onCreateViewHolder inflates item_image_perview by hand
 * and builds the binding, throwing if the required image view is missing. The view holder keeps
 * that binding for onBindViewHolder.
 */
package com.melvovan.drararix.ui.feedback.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.R;
import com.melvovan.drararix.data.ImageBean;
import com.melvovan.drararix.databinding.ItemImagePerviewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

/**
 * 反馈页面图片预览
 */
@Metadata
public final class ImagePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller fills this list; the item count equals its size, with no extra tile.
     */
    public final List<ImageBean> images = new ArrayList<>();

    public ImagePreviewAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImagePreviewViewHolder viewHolder = (ImagePreviewViewHolder) holder;
        ImageBean imageBean = images.get(position);
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(imageBean, "imageBean");
        // The load request is tied to the same view it draws into.
        ImageLoader.with(viewHolder.binding.imageView).load(imageBean.uri).into(viewHolder.binding.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Passing the parent with false picks up its layout params without attaching the view,
        // since RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_perview, parent, false);
        AppCompatImageView previewImage = view.findViewById(R.id.previewImage);
        // This fails at creation with the resource name in the message, rather than later during a
        // bind.
        if (previewImage == null) {
            var ExceptionString = "Missing required view with ID: ";
            throw new NullPointerException(ExceptionString.concat(view.getResources().getResourceName(R.id.previewImage)));
        }
        // The cast needs the layout root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        ItemImagePerviewBinding binding = new ItemImagePerviewBinding((FrameLayout)view, previewImage);
        return new ImagePreviewViewHolder(binding);
    }

    public final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
        public final ItemImagePerviewBinding binding;

        public ImagePreviewViewHolder(ItemImagePerviewBinding binding) {
            // The binding's root layout becomes this holder's itemView.
            super(binding.rootLayout);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
