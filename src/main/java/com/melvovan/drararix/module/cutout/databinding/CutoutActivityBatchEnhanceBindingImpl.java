/*
 * Concrete binding for the batch enhance layout: it locates the views, keeps the click listener's
 * dirty state and wires the listener onto the clickable views. The constructor runs mapBindings
 * over the inflated tree into a 26-slot array, hands the slots to the parent constructor, then
 * forces a full rebind. setClickListener and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and, if either is set, applies the
 * current listener to six views. Each method that touches the flags does so under the object's
 * lock.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ArrowLinearLayout;

import eightbitlab.com.blurview.BlurView;

public class CutoutActivityBatchEnhanceBindingImpl extends CutoutActivityBatchEnhanceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to array slots 7–25 for views found by id; slots 0–6 hold the views located
    // through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.titleLayout, 8);
    sViewsWithIds.put(R.id.vipIcon, 9);
    sViewsWithIds.put(R.id.processTipsFrame, 10);
    sViewsWithIds.put(R.id.processTipsTv, 11);
    sViewsWithIds.put(R.id.batchRecycler, 12);
    sViewsWithIds.put(R.id.customSizeBlurView, 13);
    sViewsWithIds.put(R.id.modelLayout, 14);
    sViewsWithIds.put(R.id.modelContainer, 15);
    sViewsWithIds.put(R.id.basicModelRg, 16);
    sViewsWithIds.put(R.id.universeRb, 17);
    sViewsWithIds.put(R.id.textRb, 18);
    sViewsWithIds.put(R.id.animeRb, 19);
    sViewsWithIds.put(R.id.advancedModelRg, 20);
    sViewsWithIds.put(R.id.superHdRb, 21);
    sViewsWithIds.put(R.id.hdRb, 22);
    sViewsWithIds.put(R.id.damageRepairRb, 23);
    sViewsWithIds.put(R.id.tipsLayout, 24);
    sViewsWithIds.put(R.id.modelDescTv, 25);
  }

  public CutoutActivityBatchEnhanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 26 must exceed the highest slot index used, 25, or mapBindings would have no room
    // for the last view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private CutoutActivityBatchEnhanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means the layout observes no fields, which is why onFieldChange always
    // returns false. Slots are cast in the parent's parameter order; for example, slot 20 becomes
    // advancedModelRg and slot 0 becomes the CoordinatorLayout root.
    super(bindingComponent, root, 0
        , (RadioGroup) bindings[20]
        , (AppCompatTextView) bindings[5]
        , (AppCompatRadioButton) bindings[19]
        , (AppCompatImageView) bindings[1]
        , (RadioGroup) bindings[16]
        , (AppCompatTextView) bindings[4]
        , (RecyclerView) bindings[12]
        , (ConstraintLayout) bindings[7]
        , (MaterialButton) bindings[3]
        , (BlurView) bindings[13]
        , (AppCompatRadioButton) bindings[23]
        , (AppCompatRadioButton) bindings[22]
        , (ClipTopLinearLayout) bindings[15]
        , (AppCompatTextView) bindings[25]
        , (FrameLayout) bindings[14]
        , (AIProcessButton) bindings[6]
        , (FrameLayout) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (CoordinatorLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (AppCompatRadioButton) bindings[21]
        , (AppCompatRadioButton) bindings[18]
        , (ArrowLinearLayout) bindings[24]
        , (ConstraintLayout) bindings[8]
        , (AppCompatRadioButton) bindings[17]
        , (AppCompatImageView) bindings[9]
        );
    // Clears the tags mapBindings used to find slots 0–6, so those views no longer carry binding
    // markers.
    this.advancedTabTv.setTag(null);
    this.backIv.setTag(null);
    this.basicTabTv.setTag(null);
    this.continueBtn.setTag(null);
    this.processBtn.setTag(null);
    this.rootView.setTag(null);
    this.saveIv.setTag(null);
    // Records this binding on the root so a later bind call on the same view finds it rather than
    // building another.
    setRootTag(root);
    // Schedules the first pass so the listener, still null here, is applied even if
    // setClickListener is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 is the invalidate-all bit, and the 0x3 mask in
        // executeBindings accepts it just as it accepts the listener bit 0x1.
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
    // Id 2 is the clickListener property, the same id passed to notifyPropertyChanged; any other
    // id is left unhandled and reported with false.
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
    // For example, with flags at 0, setting listener L makes them 0x1. The next executeBindings
    // sees 0x1 & 0x3 = 0x1, which is nonzero, and sets L on all six clickable views.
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
    // Taking and zeroing the flags in one locked step means a listener set while the views are
    // being updated leaves a fresh bit for the following pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Read after the lock is released, so it may already be newer than the snapshot; the
        // newest listener is applied and the next pass applies it again.
        android.view.View.OnClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0x3L) != 0) {
            this.advancedTabTv.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.basicTabTv.setOnClickListener(clickListener);
            this.continueBtn.setOnClickListener(clickListener);
            this.processBtn.setOnClickListener(clickListener);
            this.saveIv.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
