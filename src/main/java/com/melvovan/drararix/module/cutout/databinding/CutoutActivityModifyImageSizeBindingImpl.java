/*
 * Concrete binding that locates the layout's views and then applies the click listener to the back
 * and save buttons in a deferred pass. setClickListener and invalidateAll only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later reads and clears those
 * bits, and calls setOnClickListener when either bit is set. No observable fields are tracked, so
 * the listener is the only state that triggers work.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ModifyImageSizeView;

import eightbitlab.com.blurview.BlurView;

public class CutoutActivityModifyImageSizeBindingImpl extends CutoutActivityModifyImageSizeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to their slot in the bindings array. Slots 0, 1 and 2 (root, back and save
   * buttons) have no entry here; they are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 3);
    sViewsWithIds.put(R.id.titleLayout, 4);
    sViewsWithIds.put(R.id.modifySizeView, 5);
    sViewsWithIds.put(R.id.actionLayout, 6);
    sViewsWithIds.put(R.id.sizeContainer, 7);
    sViewsWithIds.put(R.id.customSizeBlurView, 8);
  }

  public CutoutActivityModifyImageSizeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of nine slots, one per view field, and the private constructor
    // casts each slot by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CutoutActivityModifyImageSizeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ClipTopLinearLayout) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (BlurView) bindings[8]
        , (ModifyImageSizeView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (FrameLayout) bindings[7]
        , (StatusView) bindings[3]
        , (ConstraintLayout) bindings[4]
        );
    this.backIv.setTag(null);
    this.rootView.setTag(null);
    this.saveIv.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings attaches the current listener,
    // which is null until one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // 2 is the id of the clickListener variable, the same value passed to notifyPropertyChanged.
    // Any other id is rejected with false.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing inside the lock means any change made after this point sets fresh bits
    // and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // Mask 0x3 covers both the listener bit and the full-refresh bit. After setClickListener the
    // flags are 0x1, and 0x1 & 0x3 = 1, so both buttons get the listener. After invalidateAll the
    // flags are 0x2, and the listener is applied as well.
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
