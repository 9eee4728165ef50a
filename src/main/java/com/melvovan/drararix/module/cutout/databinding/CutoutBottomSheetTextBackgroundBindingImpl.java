/*
 * Maps the text background bottom sheet's views into the base class fields and tracks a single
 * dirty flag. mapBindings fills a 4-slot array with the root at slot 0 and the ids from the table
 * at slots 1 to 3. The root, a ClipTopLinearLayout, is kept privately because the base class has
 * no field for it. No variables are bound, so executeBindings only clears the flag.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;

public class CutoutBottomSheetTextBackgroundBindingImpl extends CutoutBottomSheetTextBackgroundBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags = -1L;
   @NonNull
   private final ClipTopLinearLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.titleTv, 1);
      sViewsWithIds.put(R.id.confirmIv, 2);
      sViewsWithIds.put(R.id.colorRecycler, 3);
   }

   public CutoutBottomSheetTextBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private CutoutBottomSheetTextBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 3, 2 and 1 go to colorRecycler, confirmIv and titleTv, matching the indices put in
      // the table above.
      super(bindingComponent, root, 0, (RecyclerView)bindings[3], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[1]);
      this.mboundView0 = (ClipTopLinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      // Stores this binding on the root view so later lookups on that view return it.
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // A single bit; hasPendingBindings stays true until executeBindings zeroes it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for every id without storing anything, because the layout declares no
      // variables.
      return true;
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      default:
         return false;
      }
   }

   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
