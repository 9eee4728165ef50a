/*
 * Concrete binding for the edit layout. A static table gives each view ID a slot, mapBindings
 * fills a twelve-slot array, and the private constructor casts those slots into the base-class
 * fields. Dirty bits record pending work: bit 0 means a new click listener and bit 1 means full
 * invalidation. executeBindings reads and clears the bits under the lock, then sets the listener
 * on the back and save views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityEditIdphotoBindingImpl extends CutoutActivityEditIdphotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 3);
    sViewsWithIds.put(R.id.titleLayout, 4);
    sViewsWithIds.put(R.id.vipIcon, 5);
    sViewsWithIds.put(R.id.idPhotoView, 6);
    sViewsWithIds.put(R.id.actionLayout, 7);
    sViewsWithIds.put(R.id.customSizeBlurView, 8);
    sViewsWithIds.put(R.id.enhanceSwitchBtn, 9);
    sViewsWithIds.put(R.id.enhanceTv, 10);
    sViewsWithIds.put(R.id.menuSheetLayout, 11);
  }

  public CutoutActivityEditIdphotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 must stay above the highest slot index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CutoutActivityEditIdphotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (eightbitlab.com.blurview.BlurView) bindings[8]
        , (com.melvovan.drararix.module.cutout.view.EditIDPhotoView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.melvovan.drararix.lib.common.view.StatusView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.melvovan.drararix.lib.common.view.SwitchButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        );
    this.backIv.setTag(null);
    this.rootView.setTag(null);
    this.saveIv.setTag(null);
    // Ties this binding to the root view so a later bind call on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so any pending bit is replaced by bit 1, which
        // executeBindings' 0x3 mask still treats as a reason to apply the listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ID 2 is the clickListener property; any other ID returns false and leaves the
    // binding unchanged.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener Listener) {
    this.mClickListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so a field change never triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A listener set while bindings run ORs its bit into the cleared flags and is applied on the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both views
    // receive the current listener, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backIv.setOnClickListener(clickListener);
      this.saveIv.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
