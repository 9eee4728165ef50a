/*
 * Base class for paged lists whose rows use data binding. PagingDataAdapter diffs incoming pages
 * with one shared callback. onCreateViewHolder wraps the subclass's createBinding result in a
 * DataBindingViewHolder, and onBindViewHolder passes the item and its position to the subclass's
 * bindItem.
 */
package com.melvovan.drararix.common.recycler;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClassMarker;
import unnamed.NullChecks;

@ClassMarker
public abstract class AbstractPagingAdapter<T, V extends ViewDataBinding> extends PagingDataAdapter {
   public abstract void bindItem(V binding, T obj, int position);

   public abstract V createBinding(ViewGroup parent);

   public DataBindingViewHolder createBindingViewHolder(ViewGroup parent) {
      NullChecks.checkParameter(parent, "parent");
      return new DataBindingViewHolder<>(this.createBinding(parent));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      NullChecks.checkParameter(holder, "holder");
      DataBindingViewHolder<V> bindingHolder = (DataBindingViewHolder<V>)holder;
      // PagingDataAdapter.getItem returns null for placeholders, so bindItem must accept a null
      // item.
      this.bindItem(bindingHolder.binding, (T)this.getItem(position), position);
      bindingHolder.binding.executePendingBindings();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createBindingViewHolder(parent);
   }

   /**
    * Uses equals for both identity and contents. An item whose fields change therefore counts as a
    * removal plus an insertion, not an in-place change.
    */
   private static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return oldItem.equals(newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return oldItem.equals(newItem);
      }
   };

   protected AbstractPagingAdapter() {
      super(DIFF_CALLBACK);
   }
}
