/*
 * Binds a layout whose root is a ShadowLayout holding one image view and two text views, and
 * exposes those views as fields with no bound variables. mapBindings locates the views once, and
 * the dirty flag only records whether a rebind is pending.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.view.ShadowLayout;

public class LayoutPermissionDescriptionBindingImpl extends LayoutPermissionDescriptionBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewsWithIds;
   private long dirtyFlags;
   @NonNull
   private final ShadowLayout rootLayout;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      viewsWithIds = viewIds;
      // Slots start at 1 because mapBindings puts the root view in slot 0; viewIds and
      // viewsWithIds refer to the same array.
      viewIds.put(R.id.descriptionIv, 1);
      viewsWithIds.put(R.id.descriptionTv, 2);
      viewsWithIds.put(R.id.permissionDescTv, 3);
   }

   public LayoutPermissionDescriptionBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      // The count 4 covers the root plus the three id-mapped children.
      this(component, root, mapBindings(component, root, 4, includes, viewsWithIds));
   }

   private LayoutPermissionDescriptionBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (AppCompatImageView)views[1], (AppCompatTextView)views[2], (AppCompatTextView)views[3]);
      // Every bit starts set until invalidateAll below narrows the flags to the single value 1.
      this.dirtyFlags = -1L;
      this.rootLayout = (ShadowLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // No expressions are bound, so executing only clears the pending flag.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // Runs after the lock is released, so scheduling the rebind does not happen while holding
      // it.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
