/*
 * Binds the save-image bottom sheet's view tree to typed fields and tracks whether a rebind is
 * pending. The public constructor has mapBindings walk the root into a 24-slot array, with slot 0
 * the root and slots 1 to 23 taken from the id table below. The private constructor casts those
 * slots into the base class, tags the root and marks the binding dirty. No variables are declared,
 * so a rebind only clears the dirty flag and pushes no data into the views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShareIconView;
import com.melvovan.drararix.module.cutout.R;

public class CutoutBottomSheetSaveImageNew1BindingImpl extends CutoutBottomSheetSaveImageNew1Binding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.closeIv, 1);
      sViewsWithIds.put(R.id.pointsTv, 2);
      sViewsWithIds.put(R.id.homeIv, 3);
      sViewsWithIds.put(R.id.imageView, 4);
      sViewsWithIds.put(R.id.imageNameLayout, 5);
      sViewsWithIds.put(R.id.imageNameTv, 6);
      sViewsWithIds.put(R.id.settingIv, 7);
      sViewsWithIds.put(R.id.savedTipsTv, 8);
      sViewsWithIds.put(R.id.removeLogoBtn, 9);
      sViewsWithIds.put(R.id.editMoreOutlineBtn, 10);
      sViewsWithIds.put(R.id.editMoreBtn, 11);
      sViewsWithIds.put(R.id.uploadNewBtn, 12);
      sViewsWithIds.put(R.id.shareLayout, 13);
      sViewsWithIds.put(R.id.shareXhsLayout, 14);
      sViewsWithIds.put(R.id.shareXhsView, 15);
      sViewsWithIds.put(R.id.xiaoHongShuTv, 16);
      sViewsWithIds.put(R.id.shareWechatLayout, 17);
      sViewsWithIds.put(R.id.shareWechatView, 18);
      sViewsWithIds.put(R.id.wechatTv, 19);
      sViewsWithIds.put(R.id.shareDyLayout, 20);
      sViewsWithIds.put(R.id.shareDyView, 21);
      sViewsWithIds.put(R.id.douyinTv, 22);
      sViewsWithIds.put(R.id.shareMoreView, 23);
   }

   public CutoutBottomSheetSaveImageNew1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
   }

   private CutoutBottomSheetSaveImageNew1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each slot is cast to the widget type the base constructor expects, with slot 0, the root,
      // arriving as the ConstraintLayout; if the layout and these casts disagree, construction
      // fails with ClassCastException.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[22], (MaterialButton)bindings[11], (MaterialButton)bindings[10], (AppCompatImageView)bindings[3], (LinearLayoutCompat)bindings[5], (AppCompatTextView)bindings[6], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[2], (MaterialButton)bindings[9], (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[8], (AppCompatImageView)bindings[7], (LinearLayout)bindings[20], (ShareIconView)bindings[21], (LinearLayoutCompat)bindings[13], (ShareIconView)bindings[23], (LinearLayout)bindings[17], (ShareIconView)bindings[18], (LinearLayout)bindings[14], (ShareIconView)bindings[15], (MaterialButton)bindings[12], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[16]);
      // Clears the root's tag that mapBindings read, then setRootTag stores this binding on the
      // root so later lookups on that view return it.
      this.rootView.setTag((Object)null);
      this.setRootTag(root);
      // Sets the dirty flag, so hasPendingBindings reports true until the first executeBindings.
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag this binding uses.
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
      // No variables exist, so every id is accepted and nothing is stored.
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
         // Clearing the flag under the lock makes hasPendingBindings return false afterwards;
         // there are no views to update.
         this.mDirtyFlags = 0L;
      }
   }
}
