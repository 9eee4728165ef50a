/*
 * Base class for paging load-state rows that use a data-binding layout. Subclasses inflate the
 * layout in createBinding and fill it in bindItem. This class wraps each binding in a
 * DataBindingViewHolder and decides which states get a row at all.
 */
package com.melvovan.drararix.common.recycler;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClassMarker;
import unnamed.NullChecks;

@ClassMarker
public abstract class AbstractLoadStateAdapter<V extends ViewDataBinding> extends LoadStateAdapter {
   public abstract void bindItem(V binding, LoadState loadState);

   public abstract V createBinding(ViewGroup parent);

   @Override
   public boolean displayLoadStateAsItem(LoadState loadState) {
      NullChecks.checkParameter(loadState, "loadState");
      boolean displayed;
      // The library default already shows Loading and Error. NotLoading is shown too, but only
      // once the end of pagination has been reached, which lets a footer show an end-of-list row.
      if (!super.displayLoadStateAsItem(loadState)) {
         displayed = loadState instanceof LoadState.NotLoading;
         if (!displayed || !loadState.getEndOfPaginationReached()) {
            return false;
         }
      }

      displayed = true;
      return displayed;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
      NullChecks.checkParameter(holder, "holder");
      NullChecks.checkParameter(loadState, "loadState");
      DataBindingViewHolder<V> bindingHolder = (DataBindingViewHolder<V>)holder;
      this.bindItem(bindingHolder.binding, loadState);
      // Applies the binding now instead of on the next frame, so the row has its final size when
      // RecyclerView measures it.
      bindingHolder.binding.executePendingBindings();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
      NullChecks.checkParameter(parent, "parent");
      NullChecks.checkParameter(loadState, "loadState");
      return new DataBindingViewHolder<>(this.createBinding(parent));
   }
}
