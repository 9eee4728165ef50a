/*
 * Keeps a data-binding object next to its root view, so that adapters can reach the binding's
 * views and variables when they bind a row.
 */
package com.melvovan.drararix.common.recycler;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClassMarker;
import unnamed.NullChecks;

@ClassMarker
public final class DataBindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
   public final V binding;

   public DataBindingViewHolder(V binding) {
      super(binding.getRoot());
      NullChecks.checkParameter(binding, "binding");
      this.binding = binding;
   }
}
