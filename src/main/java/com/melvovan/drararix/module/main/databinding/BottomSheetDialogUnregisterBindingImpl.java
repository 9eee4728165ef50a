/*
 * Maps the inflated layout's views into the fields of BottomSheetDialogUnregisterBinding and
 * attaches the click listener to three of them. The constructor collects views into a nine-slot
 * array through mapBindings and then calls invalidateAll. setClickListener and invalidateAll set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later reads
 * and clears the flags and, if either bit is set, gives the current listener to backIv, confirmBtn
 * and readLayout.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.common.view.CheckableImageView;
import com.melvovan.drararix.module.main.R$id;

import vc.a_2;

@SuppressWarnings("unused")
public class BottomSheetDialogUnregisterBindingImpl extends BottomSheetDialogUnregisterBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Assigns slots 4 to 8 to views located by id; slots 0 to 3 (root, backIv, readLayout,
   * confirmBtn) are not in this map.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R$id.accountText, 4);
    sViewsWithIds.put(R$id.hintTv, 5);
    sViewsWithIds.put(R$id.bottom, 6);
    sViewsWithIds.put(R$id.readCiv, 7);
    sViewsWithIds.put(R$id.readCtv, 8);
  }
  
  @NonNull
  private final ConstraintLayout mboundView0;
  
  /**
   * Bit 0x1 marks a new click listener and bit 0x2 comes from invalidateAll; starting at -1, with
   * every bit set, keeps hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  public BottomSheetDialogUnregisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array size: the root in slot 0 plus eight child views in slots 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BottomSheetDialogUnregisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observed local fields, which is why onFieldChange returns false. Each cast
    // picks a slot; for example, bindings[1] becomes backIv and bindings[2] becomes readLayout.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (LinearLayoutCompat) bindings[6]
        , (MaterialButton) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (CheckableImageView) bindings[7]
        , (CheckedTextView) bindings[8]
        , (LinearLayoutCompat) bindings[2]
        );
    // Tags are cleared on the root and on the three click targets after mapping; the views found
    // by id keep theirs.
    this.backIv.setTag(null);
    this.confirmBtn.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.readLayout.setTag(null);
    // Records this binding on the root view so that a later bind on the same view can look it up.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because executeBindings tests the mask 0x3, so this bit
        // alone triggers the listener update.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 2 is handled and cast to a_2; any other id returns false. An object of the wrong
    // type for id 2 throws ClassCastException.
    boolean variableSet = true;
    // variable id of clickListener
    if (2 == variableId) {
      setClickListener((a_2) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  
  @Override
  public void setClickListener(@Nullable a_2 ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 2 is the same id that setVariable accepts; property observers are notified before the
    // rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setClickListener call made during
      // this pass leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    a_2 clickListener = mClickListener;
    // With dirtyFlags 0x1 or 0x2, the mask 0x3 is non-zero and all three views get clickListener;
    // a null listener removes their click handlers.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backIv.setOnClickListener(clickListener);
      this.confirmBtn.setOnClickListener(clickListener);
      this.readLayout.setOnClickListener(clickListener);
    }
  }
}
