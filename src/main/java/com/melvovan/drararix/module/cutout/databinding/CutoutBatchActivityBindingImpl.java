/*
 * Concrete binding for cutout_batch_activity: one walk of the inflated tree fills nineteen slots,
 * and each rebind pushes the single click listener variable onto eight views. Two dirty bits track
 * the state, 0x1 for a new listener and 0x2 for a full invalidation. setClickListener and
 * invalidateAll set them and request a rebind, and executeBindings takes and clears them under the
 * lock before touching views. Because the listener is read after the lock is released, the value
 * applied is whatever mClickListener holds at that moment.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

import eightbitlab.com.blurview.BlurView;

public class CutoutBatchActivityBindingImpl extends CutoutBatchActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 8 hold the root and the views with click bindings, placed by their tags; these
    // id-only views fill slots 9 to 18.
    sViewsWithIds.put(R.id.contentLayout, 9);
    sViewsWithIds.put(R.id.titleLayout, 10);
    sViewsWithIds.put(R.id.vipIcon, 11);
    sViewsWithIds.put(R.id.processTipsFrame, 12);
    sViewsWithIds.put(R.id.processTipsTv, 13);
    sViewsWithIds.put(R.id.batchRecycler, 14);
    sViewsWithIds.put(R.id.actionLayout, 15);
    sViewsWithIds.put(R.id.menuContainer, 16);
    sViewsWithIds.put(R.id.customSizeBlurView, 17);
    sViewsWithIds.put(R.id.cutoutView, 18);
  }

  private long mDirtyFlags = -1L;

  public CutoutBatchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 covers slot 0, the eight bound views and the ten id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
    sIncludes, sViewsWithIds));
  }
  private CutoutBatchActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ClipTopLinearLayout) bindings[15]
        , (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[14]
        , (LinearLayoutCompat) bindings[8]
        , (LinearLayoutCompat) bindings[3]
        , (LinearLayoutCompat) bindings[4]
        , (ConstraintLayout) bindings[9]
        , (MaterialButton) bindings[7]
        , (BlurView) bindings[17]
        , (LorroVexView) bindings[18]
        , (LinearLayoutCompat) bindings[5]
        , (ClipTopLinearLayout) bindings[16]
        , (FrameLayout) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (CoordinatorLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (LinearLayoutCompat) bindings[6]
        , (ConstraintLayout) bindings[10]
        , (AppCompatImageView) bindings[11]
        );
    // Each view placed by a tag, the root at slot 0 included, has that tag cleared; the id-only
    // views keep theirs.
    this.backIv.setTag(null);
    this.bottomLayout.setTag(null);
    this.changeBgLl.setTag(null);
    this.changeSizeLl.setTag(null);
    this.continueBtn.setTag(null);
    this.marginLl.setTag(null);
    this.rootView.setTag(null);
    this.saveIv.setTag(null);
    this.shadowLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit; executeBindings tests both bits, so this still reattaches
        // the listener.
        mDirtyFlags = 2L;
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
    // Id 2 is the same id setClickListener passes to notifyPropertyChanged; any other id is
    // reported as not set.
    if (2 == variableId) {
      // A value that is not an OnClickListener makes this cast throw ClassCastException.
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // OR keeps an invalidate bit that is already pending instead of replacing it.
      mDirtyFlags |= 1L;
    }
    // Property observers are told before the views are updated, which happens later in
    // executeBindings.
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
      // Copying and clearing under the lock means a change made while views are being updated sets
      // fresh bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // 0x3 covers both bits, so either a new listener or an invalidation attaches the current
    // listener, possibly null, to all eight views.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backIv.setOnClickListener(clickListener);
      this.bottomLayout.setOnClickListener(clickListener);
      this.changeBgLl.setOnClickListener(clickListener);
      this.changeSizeLl.setOnClickListener(clickListener);
      this.continueBtn.setOnClickListener(clickListener);
      this.marginLl.setOnClickListener(clickListener);
      this.saveIv.setOnClickListener(clickListener);
      this.shadowLl.setOnClickListener(clickListener);
    }
  }
}
