/*
 * Concrete binding that finds eight views, tracks pending work in the mask mDirtyFlags, and gives
 * one click listener to four clickable views. The constructor maps the views, clears tags and
 * calls invalidateAll. setClickListener sets bit 0 and requests a rebind. executeBindings takes
 * and clears the mask and assigns the listener when either bit is set. The mask is only touched
 * while holding this binding's monitor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityRaldeRaPreviewBindingImpl extends CutoutActivityRaldeRaPreviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 5 to 7. Slots 0 to 4 hold the root and the four clickable views, whose
   * tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleLayout, 5);
    sViewsWithIds.put(R.id.previewPager, 6);
    sViewsWithIds.put(R.id.guideline, 7);
  }

  // bit 0: click listener changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  public CutoutActivityRaldeRaPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count, indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CutoutActivityRaldeRaPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot feeds one field. For example, previewPager is at slot 6 in the id table and
    // arrives as bindings[6].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    this.backIv.setTag(null);
    this.deleteBtn.setTag(null);
    this.openInEditorTv.setTag(null);
    this.rootLayout.setTag(null);
    this.saveBtn.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so that the first pass assigns the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask, because bit 1 alone already covers the listener.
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
    // Id 2 matches the id that setClickListener reports. Other ids return false, and a value that
    // is not an OnClickListener throws ClassCastException.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // OR keeps a pending full rebind, so invalidateAll followed by this call gives 0x3.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the mask is taken and cleared together, a change made during this pass is kept for
      // the next one.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // 0x3 covers both bits. After invalidateAll the mask is 0x2, and 0x2 & 0x3 is 2, so the
    // listener, even null, is assigned.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backIv.setOnClickListener(clickListener);
      this.deleteBtn.setOnClickListener(clickListener);
      this.openInEditorTv.setOnClickListener(clickListener);
      this.saveBtn.setOnClickListener(clickListener);
    }
  }
}
