/*
 * Concrete binding that finds this layout's views, records pending work in the bit mask
 * mDirtyFlags, and attaches one click listener to five clickable views. The constructor fills a
 * view array, hands it to the superclass, clears tags and calls invalidateAll. setClickListener
 * sets bit 0 and requests a rebind. executeBindings then takes and clears the mask and assigns the
 * listener if either bit was set. Every read or write of the mask holds this binding's monitor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityRaldeRaHistoryBindingImpl extends CutoutActivityRaldeRaHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 6 to 14. Slots 0 to 5 hold the root and the five clickable views,
   * whose tags are cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleLayout, 6);
    sViewsWithIds.put(R.id.raldeRaHistoryRv, 7);
    sViewsWithIds.put(R.id.bottomLayout, 8);
    sViewsWithIds.put(R.id.buttonLayout, 9);
    sViewsWithIds.put(R.id.tipsTv, 10);
    sViewsWithIds.put(R.id.emptyLayout, 11);
    sViewsWithIds.put(R.id.iconIv, 12);
    sViewsWithIds.put(R.id.messageTv, 13);
    sViewsWithIds.put(R.id.loadingView, 14);
  }

  // bit 0: click listener changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  public CutoutActivityRaldeRaHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private CutoutActivityRaldeRaHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 because no observable fields are watched, which matches onFieldChange. The slot
    // decides the field: for example, titleLayout goes to slot 6 in the id table and arrives here
    // as bindings[6].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (com.melvovan.drararix.lib.base.view.DotLoadingView) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    this.backIv.setTag(null);
    this.deleteAllBtn.setTag(null);
    this.loginBtn.setTag(null);
    this.manageTv.setTag(null);
    this.rootLayout.setTag(null);
    this.saveAllBtn.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so that the first executeBindings attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of OR-ing into it, because bit 1 on its own already covers the
        // listener.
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
    // Id 2 is the listener property, the same id that setClickListener reports. Any other id
    // returns false. A value that is not an OnClickListener throws ClassCastException.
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
      // OR keeps any pending full rebind, so invalidateAll followed by this call leaves 0x3.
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
      // Because the mask is taken and cleared together, a setter that runs during this pass sets
      // its bit again and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // 0x3 tests both bits. For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 is 2,
    // so the listener is assigned even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.backIv.setOnClickListener(clickListener);
      this.deleteAllBtn.setOnClickListener(clickListener);
      this.loginBtn.setOnClickListener(clickListener);
      this.manageTv.setOnClickListener(clickListener);
      this.saveAllBtn.setOnClickListener(clickListener);
    }
  }
}
