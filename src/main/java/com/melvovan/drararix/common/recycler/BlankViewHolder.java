/*
 * An empty ViewHolder subclass that passes no item view and adds no members.
 */
package com.melvovan.drararix.common.recycler;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClassMarker;

@ClassMarker
public final class BlankViewHolder extends RecyclerView.ViewHolder {
   protected BlankViewHolder() {
      super(null);
   }
}
