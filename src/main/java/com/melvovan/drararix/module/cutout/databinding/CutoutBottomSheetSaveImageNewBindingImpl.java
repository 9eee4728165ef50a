/*
 * Connects the save-image bottom sheet layout to its views and keeps one click listener attached
 * to thirteen of them. mapBindings fills a 24-slot array: slot 0 is the root, slots 1 to 13 are
 * views the layout tags for binding, and slots 14 to 23 come from the id table. setClickListener
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * those bits under the lock and, if either bit is set, assigns the current listener to every
 * clickable view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.GradientMenuView;
import com.melvovan.drararix.module.cutout.R$id;
import com.melvovan.drararix.module.cutout.view.SaveLoadingView;
import com.melvovan.drararix.module.cutout.view.SavedPreviewImageView;

public class CutoutBottomSheetSaveImageNewBindingImpl extends CutoutBottomSheetSaveImageNewBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 means the listener changed and bit 2 means invalidate all; the -1 start value is
    * replaced when the constructor calls invalidateAll.
    */
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R$id.contentLayout, 14);
      sViewsWithIds.put(R$id.previewImage, 15);
      sViewsWithIds.put(R$id.actionLayout, 16);
      sViewsWithIds.put(R$id.imageNameLayout, 17);
      sViewsWithIds.put(R$id.saveGalleryLayout, 18);
      sViewsWithIds.put(R$id.saveFileTv, 19);
      sViewsWithIds.put(R$id.processAgainTv, 20);
      sViewsWithIds.put(R$id.moreFuncTv, 21);
      sViewsWithIds.put(R$id.functionLayout, 22);
      sViewsWithIds.put(R$id.cutoutTv, 23);
   }

   public CutoutBottomSheetSaveImageNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
   }

   private CutoutBottomSheetSaveImageNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 1 to 13 are the views whose tags are cleared below and which receive the listener;
      // the other slots are only exposed as fields.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[16], (AppCompatImageView)bindings[1], (LinearLayoutCompat)bindings[14], (GradientMenuView)bindings[10], (AppCompatTextView)bindings[23], (GradientMenuView)bindings[11], (LinearLayoutCompat)bindings[22], (AppCompatImageView)bindings[3], (LinearLayoutCompat)bindings[17], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[2], (SavedPreviewImageView)bindings[15], (AppCompatTextView)bindings[20], (SaveLoadingView)bindings[9], (GradientMenuView)bindings[13], (GradientMenuView)bindings[12], (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[19], (LinearLayoutCompat)bindings[18], (SaveLoadingView)bindings[7], (MaterialButton)bindings[6], (AppCompatImageView)bindings[5], (SaveLoadingView)bindings[8]);
      // Each view that mapBindings found by its tag has that tag cleared once its slot is filled;
      // the root's tag is then replaced by this binding through setRootTag.
      this.closeIv.setTag((Object)null);
      this.cutoutMenuView.setTag((Object)null);
      this.enhanceMenuView.setTag((Object)null);
      this.homeIv.setTag((Object)null);
      this.imageNameTv.setTag((Object)null);
      this.pointsTv.setTag((Object)null);
      this.processAgainView.setTag((Object)null);
      this.resizeMenuView.setTag((Object)null);
      this.retouchMenuView.setTag((Object)null);
      this.rootView.setTag((Object)null);
      this.saveGalleryView.setTag((Object)null);
      this.saveHDButton.setTag((Object)null);
      this.settingIv.setTag((Object)null);
      this.shareMoreView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Sets bit 2 alone; with mask 3 in executeBindings, 2 & 3 = 2, so the listener is applied
         // even if setClickListener was never called, in which case null is assigned.
         this.mDirtyFlags = 2L;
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
      // Id 2 is the same property id that setClickListener announces through
      // notifyPropertyChanged; any other id returns false, marking it as not handled.
      boolean variableSet = true;
      switch(variableId) {
      case 2:
         this.setClickListener((View.OnClickListener)variable);
         break;
      default:
         variableSet = false;
      }

      return variableSet;
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      default:
         return false;
      }
   }

   public void setClickListener(@Nullable View.OnClickListener ClickListener) {
      // Setting the listener does not touch the views; it ORs bit 1 into the flags, notifies
      // observers of property 2 and requests a rebind, and the rebind does the assignment.
      this.mClickListener = ClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and then zeroing under the lock means a setter that runs after this point
         // leaves its bit for the next pass instead of losing it.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      View.OnClickListener ClickListener = this.mClickListener;
      // Mask 3 covers both bits: the flags are 1 after setClickListener (1 & 3 = 1) and 2 after
      // invalidateAll. In either case all thirteen views get the same listener, so that listener
      // has to tell the clicked views apart itself.
      if ((dirtyFlags & 3L) != 0L) {
         this.closeIv.setOnClickListener(ClickListener);
         this.cutoutMenuView.setOnClickListener(ClickListener);
         this.enhanceMenuView.setOnClickListener(ClickListener);
         this.homeIv.setOnClickListener(ClickListener);
         this.imageNameTv.setOnClickListener(ClickListener);
         this.pointsTv.setOnClickListener(ClickListener);
         this.processAgainView.setOnClickListener(ClickListener);
         this.resizeMenuView.setOnClickListener(ClickListener);
         this.retouchMenuView.setOnClickListener(ClickListener);
         this.saveGalleryView.setOnClickListener(ClickListener);
         this.saveHDButton.setOnClickListener(ClickListener);
         this.settingIv.setOnClickListener(ClickListener);
         this.shareMoreView.setOnClickListener(ClickListener);
      }

   }
}
